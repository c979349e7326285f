/*
 * Bundles the framework modules and launcher values into one Guice module that AppLauncher layers
 * over its base modules. It binds Ratpack's RequestId generator to the X-Request-Id header. It
 * exposes the launcher's ConfigLoader, LaunchInfo and ConfigParams as the actual values of
 * optional bindings, so they replace any default value set for those optionals.
 */
package com.torronix.ratpack.bootstrap;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.ProvidesIntoOptional;
import com.torronix.enterprise.config.ConfigLoader;
import com.torronix.enterprise.config.ConfigParams;
import com.torronix.endpoint.auth.EndpointAuthModule;
import com.torronix.ratpack.apppath.AppPathModule;
import com.torronix.ratpack.audience.AudienceModule;
import com.torronix.ratpack.featureoverride.FeatureControlModule;
import com.torronix.ratpack.launch.LaunchInfo;
import com.torronix.ratpack.launch.LaunchInfoModule;
import com.torronix.ratpack.confighealth.FailOnConfigBindingModule;
import com.torronix.ratpack.error.ErrorModule;
import com.torronix.ratpack.events.EventModule;
import com.torronix.ratpack.exec.completion.ExecutionCompletionModule;
import com.torronix.ratpack.exec.computing.ComputingModule;
import com.torronix.ratpack.exec.lifecycle.ExecutionModule;
import com.torronix.ratpack.exec.monitoring.ExecMonitoringModule;
import com.torronix.ratpack.exec.trace.TraceModule;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.servicemetrics.ServiceMetricsModule;

import ratpack.handling.RequestId;

final class RequestIdModule extends AbstractModule {

    /**
     * One shared constant serves as the fallback ID for every request without the header.
     */
    private static final RequestId EMPTY_REQUEST_ID = RequestId.of("");

    private final ConfigLoader binder;
    private final ConfigParams params;
    private final LaunchInfo invocation;

    RequestIdModule(ConfigLoader binder, ConfigParams params, LaunchInfo invocation) {
        this.binder = binder;
        this.params = params;
        this.invocation = invocation;
    }

    @Override
    protected void configure() {
        install(new LaunchInfoModule());
        install(new AppPathModule());
        install(new EventModule());
        install(new EndpointAuthModule());
        install(new TraceModule());
        install(new ExecMonitoringModule());
        install(new FailOnConfigBindingModule());
        install(new ExecutionCompletionModule());
        install(new ErrorModule());
        install(new AudienceModule());
        install(new FeatureControlModule());
        install(new ExecutionModule());
        install(new ComputingModule());
        install(new MetricsModule());
        install(new ServiceMetricsModule());

        // hook up the request ID generator from client header
        bind(RequestId.Generator.class).toInstance(
            RequestId.Generator.header("X-Request-Id", request -> EMPTY_REQUEST_ID)
        );
    }

    /**
     * ACTUAL marks this as the real value of the optional ConfigLoader binding, taking priority
     * over a default.
     */
    @ProvidesIntoOptional(ProvidesIntoOptional.Type.ACTUAL)
    ConfigLoader provideBinder() {
        return binder;
    }

    @ProvidesIntoOptional(ProvidesIntoOptional.Type.ACTUAL)
    LaunchInfo provideInvocation() {
        return invocation;
    }

    @ProvidesIntoOptional(ProvidesIntoOptional.Type.ACTUAL)
    ConfigParams provideParams() {
        return params;
    }
}

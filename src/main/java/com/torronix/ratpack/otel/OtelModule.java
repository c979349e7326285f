/*
 * Wires OpenTelemetry into the app and bridges it to Micrometer tracing. It declares the
 * OtelFeature toggle, collects span processors and propagators as multibinding sets, binds
 * OtelTracingConfig from configuration and registers a closer. When the feature is disabled the
 * bound OpenTelemetry is the noop instance and the SDK provider is never called. Otherwise the SDK
 * is built from the config and the sets. The Tracer built over whichever instance is bound fills
 * ObservationModule's optional Tracer binding.
 */
package com.torronix.ratpack.otel;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.multibindings.ProvidesIntoOptional;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;
import com.torronix.ratpack.appmeta.version.VersionModule;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.observation.ObservationModule;
import com.torronix.ratpack.otel.tracing.export.OtelTracingExportModule;
import com.torronix.ratpack.services.RatpackServicesModule;

import io.micrometer.tracing.Tracer;
import io.micrometer.tracing.otel.bridge.OtelBaggageManager;
import io.micrometer.tracing.otel.bridge.OtelCurrentTraceContext;
import io.micrometer.tracing.otel.bridge.OtelTracer;
import io.micrometer.tracing.otel.bridge.Slf4JEventListener;
import io.opentelemetry.api.OpenTelemetry;
import io.opentelemetry.context.propagation.ContextPropagators;
import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.sdk.OpenTelemetrySdk;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.resources.ResourceBuilder;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.samplers.Sampler;
import io.opentelemetry.semconv.ServiceAttributes;

import java.util.Collections;

public final class OtelModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        install(new ObservationModule());
        install(new VersionModule());
        install(new FeatureModule());

        // Routes SDK timestamps through JavaTimeClock, so an injected java.time.Clock controls
        // span times.
        bind(io.opentelemetry.sdk.common.Clock.class).to(JavaTimeClock.class);

        Feature2.of(OtelFeature.class, binder(), spec -> spec
            .optionalAlways()
            .neverEnabled()
        );

        MultibindingSet.bind(binder(), SpanProcessor.class);
        MultibindingSet.bind(binder(), TextMapPropagator.class);
        install(new OtelTracingExportModule());

        // Binds OtelTracingConfig to the /otel/tracing path declared on that interface.
        ConfigValue.bind(binder(), OtelTracingConfig.class);

        // The closer receives whichever OpenTelemetry is bound, so it closes the SDK only when the
        // feature is enabled.
        bindCloseable().to(OpenTelemetryCloser.class);
    }

    private final static class OpenTelemetryCloser implements AutoCloseable {

        private final OpenTelemetry otel;

        @Inject
        OpenTelemetryCloser(OpenTelemetry otel) {
            this.otel = otel;
        }

        @Override
        public void close() throws Exception {
            // The SDK case comes first so its own close shuts down the tracer provider. The noop
            // instance matches neither branch and nothing is closed.
            if (otel instanceof OpenTelemetrySdk sdk) {
                sdk.close();
            } else if(otel instanceof AutoCloseable closeable) {
                closeable.close();
            }
        }
    }

    @Provides
    @Singleton
    static OpenTelemetry openTelemetry(Provider<OpenTelemetrySdk> sdk, OtelFeature feature) {
        // Going through the Provider means a disabled feature never builds the SDK or its span
        // processors.
        if (feature.isDisabled()) {
            return OpenTelemetry.noop();
        } else {
            return sdk.get();
        }
    }

    @Provides
    @Singleton
    static OpenTelemetrySdk openTelemetrySdk(MultibindingSet<SpanProcessor> spanProcessors,
                                             io.opentelemetry.sdk.common.Clock clock,
                                             MultibindingSet<TextMapPropagator> propagators,
                                             OtelTracingConfig config,
                                             ApplicationIdentity applicationIdentity) {

        double ratio = config.getSamplingRatio();
        final Sampler sampler;
        // Ratios of 1 or more sample every trace and ratios of 0 or less sample none. Anything
        // between samples by trace id, so 0.25 keeps about a quarter of traces. The config default
        // of 1 picks alwaysOn.
        if (ratio >= 1.0) {
            sampler = Sampler.alwaysOn();
        } else if (ratio <= 0.0) {
            sampler = Sampler.alwaysOff();
        } else {
            sampler = Sampler.traceIdRatioBased(ratio);
        }

        SdkTracerProviderBuilder builder = SdkTracerProvider.builder()
            .setSampler(sampler);
        spanProcessors.forEach(builder::addSpanProcessor);
        builder.setClock(clock);

        // The configured service name wins; otherwise the application's metricsId is used. The
        // version attribute is added only when one is known.
        ResourceBuilder resourceBuilder = Resource.getDefault()
            .toBuilder()
                .put(ServiceAttributes.SERVICE_NAME, config.getServiceName().orElseGet(() -> applicationIdentity.metricsId));
        if (applicationIdentity.version != null) {
            resourceBuilder.put(ServiceAttributes.SERVICE_VERSION, applicationIdentity.version);
        }
        builder.addResource(resourceBuilder.build());

        // All bound propagators are combined into one composite, and an empty set yields a
        // composite that propagates nothing.
        return OpenTelemetrySdk.builder()
            .setTracerProvider(builder.build())
            .setPropagators(ContextPropagators.create(TextMapPropagator.composite(
                propagators.toArray(new TextMapPropagator[0])
            )))
            .build();
    }

    /**
     * ACTUAL overrides any default for the optional Tracer binding. The tracer is built even over
     * the noop instance, where its spans do nothing.
     */
    @ProvidesIntoOptional(ProvidesIntoOptional.Type.ACTUAL)
    @Singleton
    static Tracer tracer(OpenTelemetry otel) {
        var otelTracer = otel.getTracerProvider().get("io.micrometer.micrometer-tracing");
        OtelCurrentTraceContext currentTraceContext = new OtelCurrentTraceContext();
        Slf4JEventListener slf4JEventListener = new Slf4JEventListener();
        // The baggage manager gets empty field lists, so no baggage fields are configured.
        // Slf4JEventListener receives the tracer's scope events for SLF4J logging.
        return new OtelTracer(otelTracer, currentTraceContext,
            slf4JEventListener::onEvent,
            new OtelBaggageManager(currentTraceContext, Collections.emptyList(), Collections.emptyList()));
    }

}

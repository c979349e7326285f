/*
 * Gathers the Guice modules for the server's features, such as app paths, assets, browser
 * security, sessions, health, metrics, CSRF, HTTP client and tracing, into a single installable
 * module. The session storage type given to the constructor is passed straight to
 * SessionStorageModule.
 */
package com.torronix.ratpack.bootstrap;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.apppath.AppPathModule;
import com.torronix.ratpack.asset.AssetModule;
import com.torronix.ratpack.browsersecurity.BrowserSecurityModule;
import com.torronix.ratpack.browsersecurity.csp.ContentSecurityPolicyModule;
import com.torronix.ratpack.binding.BinderModule;
import com.torronix.ratpack.bytes.BufferAllocatorModule;
import com.torronix.ratpack.clientaddress.ClientAddressModule;
import com.torronix.ratpack.csrf.CsrfModule;
import com.torronix.ratpack.events.EventModule;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.health.info.HealthInfoModule;
import com.torronix.ratpack.http.CacheControlModule;
import com.torronix.ratpack.http.InvalidUriHandler;
import com.torronix.ratpack.http.SecureCookieModule;
import com.torronix.ratpack.http.client.HttpClientModule;
import com.torronix.ratpack.internalinfo.InternalInfoModule;
import com.torronix.ratpack.memmon.JvmMemoryMonitoringModule;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.metrics.reporter.MetricsReporterModule;
import com.torronix.ratpack.metrics.request.RequestTimingModule;
import com.torronix.ratpack.metrics.transactions.decorator.TransactionMetricsModule;
import com.torronix.ratpack.notfound.NotFoundModule;
import com.torronix.ratpack.otel.OtelModule;
import com.torronix.ratpack.services.RatpackServicesModule;
import com.torronix.ratpack.session.SessionStorageModule;
import com.torronix.ratpack.session.SessionStorageType;
import com.torronix.ratpack.syntherror.SyntheticErrorModule;

public final class ServerModule extends GuiceModule {

    private final SessionStorageType sessionStorageType;

    public ServerModule(SessionStorageType sessionStorageType) {
        this.sessionStorageType = sessionStorageType;
    }

    @Override
    protected void configure() {
        // An explicit binding puts InvalidUriHandler in the registry, where
        // chain.all(InvalidUriHandler.class) in RequestChainSetup looks it up.
        bind(InvalidUriHandler.class);

        install(new AppPathModule());
        install(new RatpackServicesModule());
        install(new AssetModule());
        install(new BrowserSecurityModule());
        install(new ContentSecurityPolicyModule());
        install(new SyntheticErrorModule());
        install(new SecureCookieModule());
        install(new CacheControlModule());
        install(new ClientAddressModule());
        // The storage type chosen by the caller picks the session storage this module sets up.
        install(new SessionStorageModule(sessionStorageType));
        install(new FeatureModule());
        install(new HealthInfoModule());
        install(new JvmMemoryMonitoringModule());
        install(new InternalInfoModule());
        install(new NotFoundModule());
        install(new MetricsReporterModule());
        install(new TransactionMetricsModule());
        install(new RequestTimingModule());
        install(new MetricsModule());
        install(new BufferAllocatorModule());
        install(new CsrfModule());
        install(new HttpClientModule());
        install(new BinderModule());

        install(new EventModule());
        install(new OtelModule());
    }
}

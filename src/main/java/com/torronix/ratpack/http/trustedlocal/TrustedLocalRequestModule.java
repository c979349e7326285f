/*
 * Provides the trusted-local request check and a hook that uses it. The check is chosen by whether
 * TrustedLocalRequestFeature is enabled: if it is, the loopback-plus-token check is used,
 * otherwise NEVER_TRUSTED. Both providers are singletons, so the feature state is read only once
 * per injector.
 */
package com.torronix.ratpack.http.trustedlocal;

import com.google.inject.Provider;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.multibindings.ProvidesIntoSet;
import com.torronix.develocity.managementapitoken.ManagementApiTokenFeature;
import com.torronix.develocity.managementapitoken.ManagementApiTokenModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.ApplicationModeModule;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.internalinfo.TrustedLocalRequestHook;

public final class TrustedLocalRequestModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ApplicationModeModule());
        install(new FeatureModule());
        install(new ManagementApiTokenModule());
        // The feature is declared in terms of ManagementApiTokenFeature and the DEV environment;
        // Feature.of decides what those settings mean.
        Feature.of(TrustedLocalRequestFeature.class, binder(), spec -> spec
            .enabledWhenEnabled(ManagementApiTokenFeature.class)
            .environments(Environment.DEV)
        );
    }


    @Provides
    @Singleton
    static TrustedLocalRequestCheck provideTrustedLocalRequestCheck(TrustedLocalRequestFeature feature, Provider<LoopbackTokenTrustedLocalRequest> loopbackTokenTrustedLocalRequest) {
        if (feature.isEnabled()) {
            // The Provider defers building the loopback check and its token dependency until the
            // feature is enabled.
            return loopbackTokenTrustedLocalRequest.get();
        }
        return TrustedLocalRequestCheck.NEVER_TRUSTED;
    }

    @Singleton
    @ProvidesIntoSet
    static TrustedLocalRequestHook provideTrustedLocalRequestHook(TrustedLocalRequestCheck detector) {
        // Each hook call goes to the singleton check chosen above.
        return detector::isTrustedLocalRequest;
    }
}

/*
 * Binds the feature and supplies the singleton ManagementApiToken that the decorator checks
 * requests against.
 */
package com.torronix.develocity.managementapitoken;

import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ManagementApiTokenModule extends GuiceModule {

    private static final Logger LOG = LoggerFactory.getLogger(ManagementApiTokenModule.class);

    @Override
    protected void configure() {
        // The feature is on by default only if isConfigured holds for its settings, so an absent
        // or blank token leaves it disabled unless enabled some other way.
        install(new FeatureModule());
        // Enabled by default only when a non-blank token is configured.
        Feature.of(ManagementApiTokenFeature.class, binder(), spec -> spec
            .defaultEnabledIf(context -> isConfigured(context.getByType(ManagementApiTokenFeature.Config.class)))
        );
    }

    /**
     * Whether a non-blank token is configured.
     */
    private static boolean isConfigured(ManagementApiTokenFeature.Config config) {
        // A token of only whitespace, such as "   ", counts as not configured.
        return config.token != null && !config.token.isBlank();
    }

    @Provides
    @Singleton
    static ManagementApiToken provideToken(ManagementApiTokenFeature feature) {
        // When disabled, the empty token is bound, and its matches method returns false for every
        // header value.
        if (feature.isDisabled()) {
            LOG.info("No management API token configured: the endpoints it guards will reject every request.");
            return ManagementApiToken.empty();
        }
        // requireNonNull makes an enabled feature with no token fail with NullPointerException. A
        // value such as "abc  " becomes "abc", and one left empty after stripping gives the empty
        // token.
        return ManagementApiToken.of(Objects.requireNonNull(feature.conf().token));
    }

}

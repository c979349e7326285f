/*
 * Guice wiring for the tracking integration. It installs the feature, config, HTTP client, Jackson
 * and validation modules and binds PardotConfig from the "/pardot" config path. It then declares
 * two private features whose enablement depends on which config values are filled in. The provider
 * methods choose a real or a no-op implementation at injection time, so callers can inject
 * CookieLinker and FormSubmitter without checking configuration themselves.
 */
package com.torronix.ratpack.usertracking.pardot;

import com.google.common.base.Strings;
import com.google.inject.Injector;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.guice.GuiceModule;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.ratpack.appmeta.mode.Audience;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.http.client.HttpClientModule;
import com.torronix.ratpack.json.JacksonGuiceModule;
import com.torronix.ratpack.validation.ValidationModule;

public final class PardotModule extends GuiceModule {

    @Override
    protected void configure() {
        // dependencies
        install(new FeatureModule());
        install(new ConfigModule());
        install(new HttpClientModule());
        install(new JacksonGuiceModule());
        install(new ValidationModule());

        // Maps the config subtree at "/pardot" onto PardotConfig, which both features and both
        // implementations read.
        ConfigValue.bind(binder(), "/pardot", PardotConfig.class);

        // Cookie linking is enabled only when the account id, campaign id and base URL are all
        // non-null and non-empty. A blank campaign id, for example, leaves it off.
        Feature.of(PardotCookieLinkingFeature.class, binder(), c -> c
                .audience(Audience.PRIVATE)
                .withDefaults()
                .enabledWhen((PardotConfig config) -> !Strings.isNullOrEmpty(config.trackingAccountId)
                        && !Strings.isNullOrEmpty(config.trackingCampaignId)
                        && !Strings.isNullOrEmpty(config.cookieLinkingBaseUrl)));
        // Form handling depends only on the handler base URL being set.
        Feature.of(PardotFormHandlerFeature.class, binder(), c -> c
                .audience(Audience.PRIVATE)
                .withDefaults()
                .enabledWhen((PardotConfig config) -> !Strings.isNullOrEmpty(config.formHandlerBaseUrl)));
    }

    @Provides
    @Singleton
    CookieLinker cookieLinker(PardotCookieLinkingFeature feature, Injector injector) {
        // The implementation is fetched through the Injector, so PardotCookieLinker, whose
        // constructor parses the URL, is only built when enabled. As a singleton provider, this
        // choice is made once per injector.
        return feature.isEnabled()
                ? injector.getInstance(PardotCookieLinker.class)
                : CookieLinker.NOOP;
    }

    @Provides
    @Singleton
    FormSubmitter formSubmitter(PardotFormHandlerFeature feature, Injector injector) {
        // Same pattern: with no handler URL the no-op submitter is returned, and
        // PardotFormSubmitter is not constructed by this provider.
        return feature.isEnabled()
                ? injector.getInstance(PardotFormSubmitter.class)
                : FormSubmitter.NOOP_SUBMITTER;
    }

}

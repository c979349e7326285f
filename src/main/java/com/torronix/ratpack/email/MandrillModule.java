/*
 * Declares the Mandrill feature for the private audience in the development environment. It is
 * enabled only when the config has a non-null, non-empty API key, the same test
 * MandrillConfig.hasApiKey applies.
 */
package com.torronix.ratpack.email;

import com.google.common.base.Strings;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.Audience;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;

public final class MandrillModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new FeatureModule());

        Feature.of(MandrillEmailSenderFeature.class, binder(), b -> b
            .forAudience(Audience.PRIVATE)
            .forEnvironments(new Environment[]{Environment.DEV})
            .enabledWhen(m -> !Strings.isNullOrEmpty(m.getApiKey()))
        );
    }
}

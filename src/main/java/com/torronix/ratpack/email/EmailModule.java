/*
 * Wires email sending into Guice. It installs the feature, config and Mandrill modules, binds the
 * "/smtp" config section to SmtpServerConfig, and declares the SMTP feature for production public
 * mode as configurable and enabled when that config isConfigured. A singleton provider then picks
 * one EmailSender.
 */
package com.torronix.ratpack.email;

import com.google.inject.Provider;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.enterprise.config.ConfigBindings;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.Audience;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;

public final class EmailModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new FeatureModule());
        install(new ConfigModule());

        install(new MandrillModule());
        ConfigBindings.bind(binder(), "/smtp", SmtpServerConfig.class);
        Feature.of(SmtpEmailSenderFeature.class, binder(), b -> b
            .forMode(Environment.PROD, Audience.PUBLIC).configurable()
            .enabledWhen(SmtpServerConfig::isConfigured)
        );
    }

    @Provides
    @Singleton
    static EmailSender provideEmailSender(
        MandrillEmailSenderFeature mandrill,
        Provider<MandrillEmailSender> mandrillEmailSender,
        SmtpEmailSenderFeature smtpServer,
        Provider<SmtpEmailSender> smtpServerEmailSender
    ) {
        // Mandrill wins over SMTP, and only the chosen Provider is called, so the other sender is
        // never built; with neither enabled a NoOpEmailSender is used.
        if (mandrill.isEnabled()) {
            return mandrillEmailSender.get();
        } else if (smtpServer.isEnabled()) {
            return smtpServerEmailSender.get();
        } else {
            return new NoOpEmailSender();
        }
    }
}

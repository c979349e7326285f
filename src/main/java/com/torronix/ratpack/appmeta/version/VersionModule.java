/*
 * Wires the version types into Guice. It installs configuration and start-time support, binds
 * ApplicationIdentity from configuration, and registers the version logger and the build stamp.
 */
package com.torronix.ratpack.appmeta.version;

import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.time.StartTimeModule;

public final class VersionModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ConfigModule());
        // BuildStamp injects StartTime, which supplies the build instant in development mode.
        install(new StartTimeModule());
        ConfigValue.bind(binder(), ApplicationIdentity.class);
        bind(VersionLogger.class);
        bind(BuildStamp.class);
    }

}

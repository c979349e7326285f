/*
 * Binding StartTime as an eager singleton makes the instant be taken when the injector is created
 * rather than on first use.
 */
package com.torronix.ratpack.appmeta.time;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class StartTimeModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        bind(StartTime.class).asEagerSingleton();
    }
}

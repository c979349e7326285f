/*
 * Guice module that installs the Ratpack services module and binds the cache registry for
 * injection.
 */
package com.torronix.ratpack.cache;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class CacheModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        bind(CacheRegistry.class);
    }

}

/*
 * Wires up client-address resolution: it installs the cache module that the handler takes its
 * cache from, and binds the resolver and the handler, both declared singletons.
 */
package com.torronix.ratpack.clientaddress;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.cache.CacheModule;

public final class ClientAddressModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new CacheModule());
        bind(FormattedIpAddressResolver.class);
        bind(ClientAddressHandler.class);
    }
}

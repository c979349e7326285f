package com.torronix.ratpack.clientaddress;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.cache.CacheRegistry;

import ratpack.handling.Context;
import ratpack.handling.Handler;

/**
 * This handler adds a {@link ClientAddress} object for the current request to the execution.
 * The address is read via {@link ClientAddress#getAddress()}; the handler is bound by {@link ClientAddressModule}.
 */
@Singleton
public final class ClientAddressHandler implements Handler {

    private final FormattedIpAddressResolver resolver;

    @Inject
    ClientAddressHandler(CacheRegistry cacheRegistry) {
        // Uses a cache built by the registry rather than the injected resolver's default, so this
        // cache is named and tied to this handler.
        this.resolver = new FormattedIpAddressResolver(cacheRegistry.newCache(builder -> builder
                .name("formattedIpAddressForClientAddressString")
                .location(ClientAddressHandler.class)
                .maximumSize(10_000)));
    }

    @Override
    public void handle(Context ctx) throws Exception {
        // The ClientAddress must be added before next(), so later handlers find it in the
        // execution. Its address may be null.
        ctx.getExecution().add(new ClientAddress(resolveAddress(ctx)));
        ctx.next();
    }

    private String resolveAddress(Context ctx) {
        return resolver.resolve(ctx).orElse(null);
    }
}

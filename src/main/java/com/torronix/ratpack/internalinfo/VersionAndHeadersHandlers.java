/*
 * Public info routes. "version" serves the file buildStamp.json, resolved through the context.
 * "headers" echoes the request's headers as JSON without the Cookie header, and is registered only
 * if InfoHeadersFeature is enabled when the routes are built.
 */
package com.torronix.ratpack.internalinfo;

import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import io.netty.handler.codec.http.HttpHeaderNames;

import ratpack.handling.Chain;
import ratpack.jackson.Jackson;
import ratpack.util.MultiValueMap;

@Singleton
final class VersionAndHeadersHandlers implements InfoProvider {

    private final InfoHeadersFeature infoHeadersFeature;

    @Inject
    VersionAndHeadersHandlers(InfoHeadersFeature infoHeadersFeature) {
        this.infoHeadersFeature = infoHeadersFeature;
    }

    public void registerRoutes(final Chain chain) {
        chain.get("version", ctx -> ctx.render(ctx.file("buildStamp.json")));
        if (infoHeadersFeature.isEnabled()) {
            chain.get("headers", ctx -> {
                final MultiValueMap<String, String> headers = ctx.getRequest().getHeaders().asMultiValueMap();
                final String cookieHeader = HttpHeaderNames.COOKIE.toString();
                // Keys are compared ignoring case, so "cookie" and "COOKIE" are both dropped.
                ctx.render(Jackson.json(
                    Maps.filterKeys(headers, it -> !it.equalsIgnoreCase(cookieHeader)))
                );
            });
        }
    }

    @Override
    public void execute(final Object chain) throws Exception {
        registerRoutes((Chain) chain);
    }
}

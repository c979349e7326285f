/*
 * Serves static assets under the configured prefix. Matching requests pass through the security
 * headers handler first. Then they are looked up in the asset manifest. Found assets are declared
 * public and rendered from disk. Fingerprinted assets get a year-long max-age, while other assets
 * and misses get no-cache.
 */
package com.torronix.ratpack.asset;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.endpoint.auth.AuthDeclaration;
import com.torronix.ratpack.browsersecurity.SecurityHeadersHandler;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.util.AsciiString;

import java.time.Duration;

import ratpack.func.Action;
import ratpack.handling.Chain;
import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.handling.Handlers;

/**
 * Serves the application's own static assets.
 */
@Singleton
public final class AssetHandler implements Action<Chain> {

    /**
     * 365 days is 31,536,000 seconds, so the header reads max-age=31536000.
     */
    private static final long MAX_AGE_SECONDS = Duration.ofDays(365).getSeconds();

    private static final AsciiString MAX_AGE_HEADER = AsciiString.of("max-age=" + MAX_AGE_SECONDS);

    private static final AsciiString NO_CACHE_HEADER = AsciiString.of("no-cache");

    private final Handler handler;

    private final AssetManifest manifest;

    @Inject
    AssetHandler(AssetsConfig config, SecurityHeadersHandler browserSecurityHandler, AssetManifest manifest) {
        this.manifest = manifest;
        // Requests outside the prefix skip both the security headers and the lookup.
        this.handler = Handlers.prefix(config.getPrefix(), Handlers.chain(browserSecurityHandler, this::handle));
    }

    private void handle(Context ctx) {
        String path = ctx.getRequest().getPath();
        // Ratpack request paths have no leading slash, so one is added before the lookup:
        // assets/app.js is looked up as /assets/app.js.
        manifest.find("/" + path).ifPresentOrElse(
            asset -> {
                // assets are public
                AuthDeclaration.UNAUTHENTICATED.declare(ctx);

                // A hashed name changes whenever its content does, so such files can be cached for
                // a year.
                if (asset.isFingerprinted()) {
                    setMaxAge(ctx);
                } else {
                    setNoCache(ctx);
                }
                ctx.render(asset.getPath());
            },
            () -> {
                // Misses also get no-cache, so a cache does not hold on to the 404.
                setNoCache(ctx);
                ctx.notFound();
            });
    }

    private static void setNoCache(Context ctx) {
        ctx.header(HttpHeaderNames.CACHE_CONTROL, NO_CACHE_HEADER);
    }

    private static void setMaxAge(Context ctx) {
        ctx.header(HttpHeaderNames.CACHE_CONTROL, MAX_AGE_HEADER);
        // Vary tells caches that the stored body depends on the request's Accept-Encoding.
        ctx.header(HttpHeaderNames.VARY, HttpHeaderNames.ACCEPT_ENCODING);
    }

    @Override
    public void execute(Chain chain) {
        // chain.all sends every request to the prefix handler, which passes non-matching paths to
        // the next handler.
        chain.all(handler);
    }

}

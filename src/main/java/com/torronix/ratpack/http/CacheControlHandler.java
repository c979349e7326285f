/*
 * Adds default caching headers to each response passing through, deciding at send time so handlers
 * further down can still set their own Cache-Control.
 */
package com.torronix.ratpack.http;

import com.google.inject.Singleton;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;

import ratpack.handling.Context;
import ratpack.handling.Handler;

@Singleton
public final class CacheControlHandler implements Handler {

    @Override
    public void handle(Context ctx) {
        ctx.getResponse().beforeSend(response -> {
            // Skipped when Cache-Control is present or the status is 304; a Last-Modified header
            // selects private caching, otherwise no-cache headers are set.
            if (!response.getHeaders().contains(HttpHeaderNames.CACHE_CONTROL)
                && response.getStatus().getCode() != HttpResponseStatus.NOT_MODIFIED.code()) {
                if (response.getHeaders().contains(HttpHeaderNames.LAST_MODIFIED)) {
                    HttpHeaderUtils.setPrivateCache(ctx);
                } else {
                    HttpHeaderUtils.setNoCache(ctx);
                }
            }
        });
        ctx.next();
    }
}

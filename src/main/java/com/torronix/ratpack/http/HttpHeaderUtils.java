/*
 * Sets and reads common HTTP headers through Ratpack contexts: cache policies, client address,
 * proxy buffering and cache tags, plus helpers to copy headers and print them on one line. Most
 * setters write response headers through Context.header.
 */
package com.torronix.ratpack.http;

import com.google.common.base.Strings;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.util.AsciiString;

import java.time.Duration;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import ratpack.handling.Context;
import ratpack.http.Headers;
import ratpack.http.MutableHeaders;
import ratpack.http.Request;
import ratpack.http.internal.NettyHeadersBackedHeaders;

public final class HttpHeaderUtils {
    public static final CharSequence AJAX_REQUEST_HEADER = AsciiString.of("X-Gradle-Enterprise-Ajax-Request");
    public static final CharSequence FORWARDED_FOR_HEADER = AsciiString.of("x-forwarded-for");
    private static final CharSequence CACHE_TAG_HEADER = AsciiString.of("cache-tag");
    public static final CharSequence ACCEL_BUFFERING_HEADER = AsciiString.of("x-accel-buffering");
    public static final CharSequence JWT_CONTENT_TYPE = AsciiString.of("application/jwt");
    public static final String NO_CACHE_CONTROL = HttpHeaderValues.NO_CACHE + ", " + HttpHeaderValues.NO_STORE + ", " + HttpHeaderValues.MUST_REVALIDATE;
    private static final String PRIVATE_CACHE_CONTROL = HttpHeaderValues.PRIVATE + ", " + HttpHeaderValues.MUST_REVALIDATE;
    private static final CharSequence TRUE_VALUE = AsciiString.of("true");
    public static final CharSequence NO_VALUE = AsciiString.of("no");

    private HttpHeaderUtils() {
    }

    /**
     * Package-private; CacheControlHandler uses it for responses that carry Last-Modified.
     */
    static void setPrivateCache(Context ctx) {
        ctx.header(HttpHeaderNames.CACHE_CONTROL, PRIVATE_CACHE_CONTROL);
    }

    public static void setNoCache(Context ctx) {
        ctx.header(HttpHeaderNames.CACHE_CONTROL, NO_CACHE_CONTROL)
            .header(HttpHeaderNames.PRAGMA, HttpHeaderValues.NO_CACHE)
            .header(HttpHeaderNames.EXPIRES, HttpHeaderValues.ZERO);
    }

    public static void setMaxAge(Context ctx, Duration cacheFor) {
        // Clamped to at least one second: a 500 ms duration has getSeconds 0 and becomes
        // max-age=1, as does any negative duration.
        ctx.header(HttpHeaderNames.CACHE_CONTROL, "max-age=" + Math.max(1, cacheFor.getSeconds()));
    }

    public static String getClientIp(Context ctx) {
        return getClientIp(ctx.getRequest());
    }

    public static String getClientIp(Request request) {
        // An empty or absent forwarded-for header falls back to the connection's remote host; a
        // present value is returned as it stands.
        return Optional.ofNullable(request.getHeaders().get(FORWARDED_FOR_HEADER))
            .map(Strings::emptyToNull)
            .orElseGet(() -> request.getRemoteAddress().getHost());
    }

    public static void disableAccelBuffering(Context ctx) {
        disableAccelBuffering(ctx.getResponse().getHeaders());
    }

    public static void disableAccelBuffering(MutableHeaders headers) {
        headers.set(ACCEL_BUFFERING_HEADER, NO_VALUE);
    }

    public static void setCacheTag(Context ctx, String tag) {
        ctx.header(CACHE_TAG_HEADER, tag);
        // Passes control on to the next handler, so this must be the last step of the calling
        // handler.
        ctx.next();
    }

    public static boolean isAccelBufferingDisabled(Headers headers) {
        // contains is checked first because get gives null for a missing header; the match is
        // exact, so only a value equal to NO_VALUE counts.
        return headers.contains(ACCEL_BUFFERING_HEADER) && headers.get(ACCEL_BUFFERING_HEADER).contentEquals(NO_VALUE);
    }

    public static boolean isAccelBufferingDisabled(java.net.http.HttpHeaders headers) {
        // Only the first value of the header is compared; a missing header gives false.
        return headers.firstValue(ACCEL_BUFFERING_HEADER.toString()).map(value -> value.contentEquals(NO_VALUE)).orElse(false);
    }

    @SuppressWarnings("SameParameterValue")
    public static Headers copyHeadersExcept(Headers headers, CharSequence... except) {
        // Works on a copy, so removing headers leaves the passed headers unchanged.
        io.netty.handler.codec.http.HttpHeaders nettyHeaders = headers.getNettyHeaders().copy();
        for (CharSequence removeHeader : except) {
            nettyHeaders.remove(removeHeader);
        }
        return new NettyHeadersBackedHeaders(nettyHeaders);
    }

    public static String headersToString(Headers headers) {
        Iterator<Map.Entry<String, String>> headerIterator = headers.getNettyHeaders().iteratorAsString();

        StringBuilder builder = new StringBuilder();
        while (headerIterator.hasNext()) {
            Map.Entry<String, String> header = headerIterator.next();
            builder.append(header.getKey())
                .append(": ")
                .append(header.getValue())
                .append(", ");
        }

        // Remove the last ", "
        if (builder.length() > 0) {
            // Drops the trailing separator: entries a: 1 and b: 2 give a: 1, b: 2; with no headers
            // the result is empty.
            builder.setLength(builder.length() - 2);
        }
        return builder.toString();
    }
}

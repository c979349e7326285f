package com.torronix.ratpack.http;

import com.google.common.base.Strings;
import com.torronix.annotations.Nullable2;

import io.netty.handler.codec.http.HttpHeaderNames;

import java.util.Locale;
import java.util.Optional;

import ratpack.handling.Context;
import ratpack.http.Response;
import ratpack.http.Status;

/**
 * Bearer auth
 */
public final class BearerAuth {
    /**
     * Lower case because callers lower-case the header before comparing, making the scheme match
     * case-insensitive ("Bearer", "BEARER").
     */
    public static final String BEARER_PREFIX = "bearer ";

    private BearerAuth() {
    }

    /**
     * Extract bearer token from the {@code Authorization} header.
     *
     * @param ctx Ratpack context
     * @return bearer token provided by the user agent or empty {@code Optional}
     * @throws IllegalArgumentException if a multiple {@code Authorization} headers are set
     */
    public static Optional<String> getBearerToken(Context ctx) throws IllegalArgumentException {
        // A non-empty header with another scheme maps to null and therefore to an empty Optional.
        return ctx.header(HttpHeaderNames.AUTHORIZATION)
                .map(Strings::emptyToNull)
                .map(BearerAuth::extractBearerToken);
    }

    /**
     * Check if the request has bearer token authentication.
     *
     * @param ctx Ratpack context
     * @return true if the request has bearer token authentication or false otherwise
     */
    public static boolean hasBearerToken(Context ctx) {
        // Unlike getBearerToken, an empty header is not special-cased; it simply fails the prefix
        // check.
        return ctx.header(HttpHeaderNames.AUTHORIZATION)
                .map(it -> it.toLowerCase(Locale.ROOT).startsWith(BEARER_PREFIX))
                .orElse(false);
    }

    /**
     * Send an appropriate challenge to the user-agent, respond with 401 Unauthorized.
     * The challenge consists of the "WWW-Authenticate" header and realm name.
     *
     * @param ctx   Ratpack context
     * @param realm optional realm to authorize in (optional, but highly recommended!)
     */
    public static void sendBearerChallenge(Context ctx, @Nullable2 String realm) {
        ctx.header(HttpHeaderNames.WWW_AUTHENTICATE, buildChallenge(realm))
                .clientError(Status.UNAUTHORIZED.getCode());
    }

    /**
     * Send an appropriate challenge to the user-agent, respond with 401 Unauthorized.
     * The challenge consists of the "WWW-Authenticate" header and realm name.
     *
     * @param response tx response
     * @param realm    optional realm to authorize in (optional, but highly recommended!)
     */
    public static void sendBearerChallenge(Response response, @Nullable2 String realm) {
        // Overload for code holding only a Response; it sets the header and sends the 401
        // directly.
        response.getHeaders().set(HttpHeaderNames.WWW_AUTHENTICATE, buildChallenge(realm));
        response.status(Status.UNAUTHORIZED).send();
    }

    private static String buildChallenge(@Nullable2 String realm) {
        return realm == null
                ? "Bearer"
                : "Bearer realm=\"" + realm + "\"";
    }

    /**
     * Parse the bearer token out of the field after "Bearer " in the "Authorization" header
     *
     * @param authHeader the value of the "Authorization" header
     */
    @Nullable2
    public static String extractBearerToken(String authHeader) throws IllegalArgumentException {
        // Lower-casing applies only to the prefix check; the token keeps its original case. A null
        // header throws here.
        if (!authHeader.toLowerCase(Locale.ROOT).startsWith(BEARER_PREFIX)) {
            return null;
        }
        // Everything after the seven-char prefix is returned untrimmed, so "Bearer  x" gives " x",
        // and "Bearer " gives an empty token.
        return authHeader.substring(BEARER_PREFIX.length());
    }
}

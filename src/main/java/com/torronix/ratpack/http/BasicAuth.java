package com.torronix.ratpack.http;

import com.google.common.base.Strings;
import com.torronix.annotations.Nullable2;
import com.torronix.ratpack.http.auth.basic.PasswordCredentials;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.util.CharsetUtil;

import java.util.Base64;
import java.util.Objects;
import java.util.Optional;

import ratpack.handling.Context;

/**
 * Basic auth
 */
public final class BasicAuth {

    private BasicAuth() { }

    /**
     * The different options of parsing User-level Basic Auth header.<br>
     * Implemented using sealed classes: switching over an instance of this class should be exhaustive.
     */
    @SuppressWarnings("SealedAbstractClass")
    public sealed static class AuthResult {
        /**
         * Private constructor, so only the nested result types can extend AuthResult.
         */
        private AuthResult() {
        }

        public static final class ProvidedCredentials extends AuthResult {
            public final PasswordCredentials credentials;

            public ProvidedCredentials(PasswordCredentials credentials) {
                this.credentials = credentials;
            }
        }

        public static final class NoAuthorization extends AuthResult {
            /**
             * Shared singletons: NoAuthorization and MalformedAuthorization carry no state, so
             * identity checks against INSTANCE work.
             */
            private static final NoAuthorization INSTANCE = new NoAuthorization();
        }

        public static final class MalformedAuthorization extends AuthResult {
            private static final MalformedAuthorization INSTANCE = new MalformedAuthorization();
        }
    }

    /**
     * Get {@code PasswordCredentials} (username/password pair) which were provided by the user-agent
     * via the {@code Authorization} header.
     * This method returns empty {@code Optional} if the header is malformed or no header was provided.
     *
     * @param ctx request context
     * @return {@code PasswordCredentials} provided by the user agent or empty {@code Optional}
     * @throws IllegalArgumentException if a multiple {@code Authorization} headers are set
     */
    public static Optional<PasswordCredentials> getCredentials(Context ctx) throws IllegalArgumentException {
        AuthResult authResult = resolveAuthResult(ctx);

        // Both NoAuthorization and MalformedAuthorization collapse to empty, so callers cannot
        // tell a bad header from a missing one.
        if (authResult instanceof AuthResult.ProvidedCredentials providedCredentials) {
            return Optional.of(providedCredentials.credentials);
        }

        return Optional.empty();
    }

    /**
     * Resolve {@link AuthResult} based on the incoming request headers.
     *
     * @param ctx request context
     * @return {@link AuthResult} result of parsing basic auth headers
     * @throws IllegalArgumentException if a multiple {@code Authorization} headers are set
     */
    public static AuthResult resolveAuthResult(Context ctx) throws IllegalArgumentException {
        // Empty header values are mapped to NoAuthorization, the same as an absent header, instead
        // of reaching the parser.
        return ctx.header(HttpHeaderNames.AUTHORIZATION).map(Strings::emptyToNull)
            .map(BasicAuth::parseAuthHeader)
            .orElse(AuthResult.NoAuthorization.INSTANCE);
    }

    /**
     * Send an appropriate challenge to the user-agent, respond with 401 Unauthorized.
     * The challenge consists of the "WWW-Authenticate" header and realm name.
     *
     * @param ctx   request context
     * @param realm realm to authorize in - optional (but highly recommended!)
     */
    public static void sendBasicChallenge(Context ctx, @Nullable2 String realm) {
        // The realm is inserted verbatim; a quote inside it would end the quoted string early.
        ctx.header(HttpHeaderNames.WWW_AUTHENTICATE,
                realm == null ? "Basic" : "Basic realm=\"" + realm + "\""
            )
            .clientError(HttpResponseStatus.UNAUTHORIZED.code());
    }

    /**
     * Parse {@code Authorization} header that has "Basic" scheme.
     *
     * @param authHeader header string value
     * @return the parse result; a malformed header yields {@link AuthResult.MalformedAuthorization}
     */
    public static AuthResult parseAuthHeader(@Nullable2 String authHeader) throws IllegalArgumentException {
        // Only the exact case-sensitive prefix "Basic " with one space counts; "basic " or a
        // missing space yields NoAuthorization, not MalformedAuthorization.
        final String prefix = "Basic ";
        if (authHeader == null || !authHeader.startsWith(prefix)) {
            // Header does not start with "Basic"
            return AuthResult.NoAuthorization.INSTANCE;
        }

        String base64Credentials = authHeader.substring(prefix.length());
        byte[] credDecoded;
        try {
            // The basic decoder rejects whitespace and URL-safe characters, so trailing spaces or
            // "-"/"_" make the header malformed.
            credDecoded = Base64.getDecoder().decode(base64Credentials);
        } catch (IllegalArgumentException e) {
            return AuthResult.MalformedAuthorization.INSTANCE;
        }

        // Decoded as ISO-8859-1, so each byte maps to one char and decoding never fails; UTF-8
        // credentials come out as mojibake rather than an error.
        String credentialsString = new String(credDecoded, CharsetUtil.ISO_8859_1);
        // Limit 2 splits on the first colon only, so the password may contain colons: "u:a:b"
        // gives username "u" and password "a:b".
        String[] credentialsArr = credentialsString.split(":", 2);
        // A token with no colon is malformed, while ":" yields an empty username and an empty
        // password.
        if (credentialsArr.length < 2) {
            return AuthResult.MalformedAuthorization.INSTANCE;
        }
        String username = credentialsArr[0];
        String password = credentialsArr[1];

        return new AuthResult.ProvidedCredentials(new PasswordCredentials(username, password));
    }

    /**
     * Encode credentials for {@code Authorization} header.
     *
     * @param username username
     * @param password password
     * @return string representing the full header with "Basic" scheme
     */
    public static String encodeCredentials(String username, String password) {
        // Null username or password becomes empty, so encodeCredentials(null, null) returns "Basic
        // Og==", the encoding of ":".
        var tokenByteString = Objects.requireNonNullElse(username, "") +
            ":" +
            Objects.requireNonNullElse(password, "");
        // Encoded with the same ISO-8859-1 charset that parseAuthHeader decodes with, so a round
        // trip preserves chars up to U+00FF; others become '?'.
        var base64Token = Base64.getEncoder().encodeToString(tokenByteString.getBytes(CharsetUtil.ISO_8859_1));
        return "Basic " + base64Token;
    }
}

package com.torronix.develocity.managementapitoken;

import com.torronix.annotations.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Optional;

/**
 * The configured management API token, or empty if none has been configured.
 */
public final class ManagementApiToken {

    /**
     * Name of the header carrying the management API token.
     */
    public static final String HEADER_NAME = "X-Develocity-Management-Api-Token";

    // null when no token has been configured
    @Nullable
    private final String token;

    private ManagementApiToken(@Nullable String token) {
        this.token = token;
    }

    /**
     * The empty token configuration.
     */
    public static ManagementApiToken empty() {
        return new ManagementApiToken(null);
    }

    /**
     * Instantiates from the provided value, with trailing whitespace removed. A value that is then empty gives the
     * empty token configuration.
     */
    public static ManagementApiToken of(String value) {
        // Only trailing whitespace is removed, so leading spaces stay part of the token; "abc \n"
        // becomes "abc", and "   " becomes empty.
        String trimmed = value.stripTrailing();
        return trimmed.isEmpty() ? empty() : new ManagementApiToken(trimmed);
    }

    /**
     * @return the token, or empty if none has been configured
     */
    public Optional<String> getToken() {
        return Optional.ofNullable(token);
    }

    /**
     * @param presented a candidate token, possibly as presented on the header
     * @return whether the given candidate matches the configured token. Unconfigured, it never matches.
     */
    public boolean matches(@Nullable String presented) {
        // Null on either side is rejected before comparing, so an unconfigured token rejects every
        // request, even one with no header.
        return token != null
            && presented != null
            && constantTimeEquals(token, presented);
    }

    /**
     * MessageDigest.isEqual takes time independent of where the bytes first differ. UTF-8
     * encodes every character distinctly, so tokens compare by their encoded bytes.
     */
    private static boolean constantTimeEquals(String left, String right) {
        return MessageDigest.isEqual(
            left.getBytes(StandardCharsets.UTF_8),
            right.getBytes(StandardCharsets.UTF_8)
        );
    }

}

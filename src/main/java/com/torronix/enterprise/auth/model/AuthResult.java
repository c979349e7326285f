package com.torronix.enterprise.auth.model;

import com.torronix.enterprise.auth.authentication.Authentication;

import java.time.Instant;

/**
 * The outcome of authenticating a credential.
 */
public sealed interface AuthResult {

    /**
     * The credential was rejected; the answer holds until expiresAt.
     */
    record Denied(Instant expiresAt) implements AuthResult {
    }

    /**
     * Carries no expiry, unlike Denied; the sealed interface has only these two results.
     */
    record Granted(Authentication authentication2) implements AuthResult {
    }
}

/*
 * Defines the lookups that every permitted principal type answers. Each optional lookup defaults
 * to empty, so a record overrides only what it knows.
 */
package com.torronix.enterprise.auth.user;

import com.torronix.enterprise.auth.model.Labeled;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Instant;
import java.util.Optional;

/**
 * Additional information about a principal, i.e. a username, basic profile info etc.
 */
@KeepNameAndProperties
public sealed interface PrincipalDetails extends Labeled permits AccessTokenPrincipalDetails, AnonymousPrincipalDetails, KeycloakPrincipalDetails, SystemPrincipalDetails, WorkloadIdentityPrincipalDetails {

    default Optional<String> findUserId() {
        return Optional.empty();
    }

    default Optional<String> findUsername() {
        return Optional.empty();
    }

    default Optional<Instant> findExpiration() {
        return Optional.empty();
    }

    /**
     * Defaults to the raw expiration; an implementation may override it to report no effective
     * expiry while findExpiration still returns one.
     */
    default Optional<Instant> findEffectiveExpiration() {
        return findExpiration();
    }

    /**
     * Falls back to the user ID, so a type that overrides only findUserId also gets a principal
     * ID.
     */
    default Optional<String> findPrincipalId() {
        return findUserId();
    }

    String getDisplayName();

    @Override
    String describe();
}

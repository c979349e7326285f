/*
 * Holds a principal's identity, roles, project groups and profile fields, with an optional
 * expiration that defaults to empty. The record is immutable, so withAccessKeyExpiration returns a
 * copy in which only the expiration is replaced.
 */
package com.torronix.enterprise.auth.user;

import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Instant;
import java.util.Optional;
import java.util.Set;

@KeepNameAndProperties
public record KeycloakPrincipalDetails(
        String userId,
        String username,
        Set<String> roleIds,
        Set<String> projectGroupIds,
        String email,
        String firstName,
        String lastName,
        Optional<Instant> expiration
) implements PrincipalDetails {

    /**
     * Seven-argument form for callers that have no expiry; it passes Optional.empty() as the
     * expiration.
     */
    public KeycloakPrincipalDetails(String userId, String username, Set<String> roleIds, Set<String> projectGroupIds, String email, String firstName, String lastName) {
        this(userId, username, roleIds, projectGroupIds, email, firstName, lastName, Optional.empty());
    }

    @Override
    public Optional<String> findUserId() {
        return Optional.of(userId);
    }

    @Override
    public Optional<String> findUsername() {
        return Optional.of(username);
    }

    @Override
    public String getDisplayName() {
        return username;
    }

    @Override
    public Optional<Instant> findExpiration() {
        return expiration;
    }

    public KeycloakPrincipalDetails withAccessKeyExpiration(Optional<Instant> accessKeyExpiration) {
        return new KeycloakPrincipalDetails(userId, username, roleIds, projectGroupIds, email, firstName, lastName, accessKeyExpiration);
    }

    /**
     * Lists only the group IDs, role IDs, username and user ID. Unlike the generated toString, it
     * leaves out email, first and last name, and expiration.
     */
    @Override
    public String describe() {
        return "KeycloakPrincipalDetails{" +
                "projectGroupIds=" + projectGroupIds +
                ", roleIds=" + roleIds +
                ", username='" + username + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}

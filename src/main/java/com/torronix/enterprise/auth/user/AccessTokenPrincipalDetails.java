/*
 * Holds an access-token principal's user ID, optional username, roles, projects and expiration,
 * and answers each PrincipalDetails lookup from those record fields.
 */
package com.torronix.enterprise.auth.user;

import com.torronix.enterprise.auth.data.AuthProjectId;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Instant;
import java.util.Optional;
import java.util.Set;

@KeepNameAndProperties
public record AccessTokenPrincipalDetails(
        String userId,
        Optional<String> username,
        Set<String> roleIds,
        Set<AuthProjectId> projectIds,
        Instant expiration
) implements PrincipalDetails {

    @Override
    public String describe() {
        return toString();
    }

    /**
     * The user ID is exposed only when a username is present. Without a username this returns
     * empty even though userId is set, while findPrincipalId still returns userId.
     */
    @Override
    public Optional<String> findUserId() {
        return username.isPresent() ? Optional.of(userId) : Optional.empty();
    }

    @Override
    public Optional<String> findUsername() {
        return username;
    }

    /**
     * Falls back to userId when no username is known.
     */
    @Override
    public String getDisplayName() {
        return username.orElse(userId);
    }

    @Override
    public Optional<Instant> findExpiration() {
        return Optional.of(expiration);
    }

    @Override
    public Optional<String> findPrincipalId() {
        return Optional.of(userId);
    }
}

/*
 * Represents a workload identity by subject and expiration. The subject serves as both the
 * principal ID and the display name, while the user ID and username stay empty.
 */
package com.torronix.enterprise.auth.user;

import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Instant;
import java.util.Optional;

@KeepNameAndProperties
public record WorkloadIdentityPrincipalDetails(
        String subject,
        Instant expiration
) implements PrincipalDetails {
    @Override
    public Optional<String> findPrincipalId() {
        return Optional.of(subject);
    }

    @Override
    public String getDisplayName() {
        return subject;
    }

    @Override
    public String describe() {
        return "WorkloadIdentityPrincipalDetails{" +
                "subject='" + subject + '\'' +
                ", expiration=" + expiration +
                '}';
    }

    @Override
    public Optional<Instant> findExpiration() {
        return Optional.of(expiration);
    }

    /**
     * Callers of this method see empty, while findExpiration still returns the stored instant.
     */
    @Override
    public Optional<Instant> findEffectiveExpiration() {
        return Optional.empty();
    }
}

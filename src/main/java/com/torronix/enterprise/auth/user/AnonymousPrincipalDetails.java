/*
 * Represents the anonymous principal as a field-less record whose user ID, username and display
 * name all come from the fixed anonymous constants.
 */
package com.torronix.enterprise.auth.user;

import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;

import static com.torronix.enterprise.auth.user.constants.PrincipalConstants.AnonymousConstants.anonymousId;
import static com.torronix.enterprise.auth.user.constants.PrincipalConstants.AnonymousConstants.anonymousName;

@KeepNameAndProperties
public record AnonymousPrincipalDetails() implements PrincipalDetails {

    /**
     * Because this ID is non-empty, the inherited findPrincipalId also returns the anonymous ID;
     * the expiration stays empty by default.
     */
    @Override
    public Optional<String> findUserId() {
        return Optional.of(anonymousId);
    }

    @Override
    public Optional<String> findUsername() {
        return Optional.of(anonymousName);
    }

    @Override
    public String getDisplayName() {
        return anonymousName;
    }

    @Override
    public String describe() {
        return toString();
    }
}

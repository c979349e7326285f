/*
 * Represents the built-in system principal. Only its role IDs vary; its user ID, username and
 * display name come from the fixed system constants.
 */
package com.torronix.enterprise.auth.user;

import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;
import java.util.Set;

import static com.torronix.enterprise.auth.user.constants.PrincipalConstants.SystemConstants.systemId;
import static com.torronix.enterprise.auth.user.constants.PrincipalConstants.SystemConstants.systemName;

@KeepNameAndProperties
public record SystemPrincipalDetails(
        Set<String> roleIds
) implements PrincipalDetails {

    /**
     * findPrincipalId also returns this value, through the interface default that reads
     * findUserId.
     */
    @Override
    public Optional<String> findUserId() {
        return Optional.of(systemId);
    }

    @Override
    public Optional<String> findUsername() {
        return Optional.of(systemName);
    }

    @Override
    public String getDisplayName() {
        return systemName;
    }

    @Override
    public String describe() {
        return toString();
    }

}

/*
 * Immutable auth configuration with optional ExternalAuth_4, default anonymous roles and login
 * timeouts, built through AuthConfig.AuthConfigBuilder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Optional;
import java.util.Set;

@Keep
@RuntimeValueStyle
public interface AnonymousRolesAuthLegacy extends ImmutableValue<AnonymousRolesAuthLegacy, AuthConfig, AuthConfig.AuthConfigBuilder> {

    /**
     * External authentication
     */
    Optional<ExternalAuth_4> getExternal();

    default Set<AnonymousAccessControlRole> getAnonymousRoles() {
        // Uses AnonymousAccessControlRole.DEFAULTS, a different enum from the
        // AnonymousAccessControlRoleV1 used by AnonymousRolesAuth, V2 and V3.
        return AnonymousAccessControlRole.DEFAULTS;
    }

    @Tags("Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts_1 getTimeouts() {
        // Returns the same default timeouts instance as the other anonymous-roles variants.
        return ImmutableAccessTimeouts2.defaultInstance();
    }

    interface AnonymousRolesAuthLegacyBuilder extends ImmutableBuilder<AnonymousRolesAuthLegacy, AuthConfig.AuthConfigBuilder> {
    }

}

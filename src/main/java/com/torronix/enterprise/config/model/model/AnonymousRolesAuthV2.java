/*
 * Immutable auth configuration with optional ExternalAuth_2, default anonymous roles and login
 * timeouts, bound through ImmutableValue to ImmutableAuth4 and its AuthBuilder.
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
public interface AnonymousRolesAuthV2 extends ImmutableValue<AnonymousRolesAuthV2, ImmutableAuth4, ImmutableAuth4.AuthBuilder> {

    /**
     * External authentication
     */
    Optional<ExternalAuth_2> getExternal();

    default Set<AnonymousAccessControlRoleV1> getAnonymousRoles() {
        // Returns the shared, unmodifiable AnonymousAccessControlRoleV1.DEFAULTS. A configured
        // value replaces it instead of merging with it.
        return AnonymousAccessControlRoleV1.DEFAULTS;
    }

    @Tags("Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts_1 getTimeouts() {
        // The default is an ImmutableAccessTimeouts2 instance typed as AccessTimeouts_1.
        return ImmutableAccessTimeouts2.defaultInstance();
    }

    interface AnonymousRolesAuthV2Builder extends ImmutableBuilder<AnonymousRolesAuthV2, ImmutableAuth4.AuthBuilder> {
    }

}

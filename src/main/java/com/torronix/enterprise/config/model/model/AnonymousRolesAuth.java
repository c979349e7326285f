/*
 * Immutable auth configuration with optional external authentication, the roles given to anonymous
 * users and login timeouts. ImmutableValue binds ImmutableAuth_1 and ImmutableAuth_1.Builder as
 * its value and builder types.
 */
package com.torronix.enterprise.config.model.model;

import com.google.common.collect.ImmutableSet;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Optional;
import java.util.Set;

@Keep
@RuntimeValueStyle
public interface AnonymousRolesAuth extends ImmutableValue<AnonymousRolesAuth, ImmutableAuth_1, ImmutableAuth_1.Builder> {

    /**
     * External authentication
     */
    Optional<ExternalAuth_1> getExternal();

    /**
     * Builds a new immutable set rather than returning AnonymousAccessControlRoleV1.DEFAULTS,
     * though the contents match: view and publish.
     */
    default Set<AnonymousAccessControlRoleV1> getAnonymousRoles() {
        return ImmutableSet.of(AnonymousAccessControlRoleV1.BUILD_SCAN_VIEW, AnonymousAccessControlRoleV1.BUILD_SCAN_PUBLISH);
    }

    @Tags("Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts_1 getTimeouts() {
        // The default comes from ImmutableAccessTimeouts2 even though the declared type is
        // AccessTimeouts_1.
        return ImmutableAccessTimeouts2.defaultInstance();
    }

    interface AnonymousRolesAuthBuilder extends ImmutableBuilder<AnonymousRolesAuth, ImmutableAuth_1.Builder> {
    }

}

/*
 * Describes a role as an immutable value built through a builder, with an optional display name,
 * description and identity-provider attribute value, a set of Permission constants and a flag for
 * assigning the role to new external users. Two Immutables @Value.Check methods run when an
 * instance is built and reject a blank or over-long identity-provider value. DEFAULT_ROLES
 * collects four built-in roles by name. fromLegacyRole turns each LegacyRole into two maps, one
 * without and one with an identity-provider value.
 */
package com.torronix.enterprise.config.model.model;

import com.google.common.collect.ImmutableMap;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.config.model.role.RoleNameTooLongException;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import org.immutables.value.Value;

/**
 * representation of the roles that can be mapped to users
 */
@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface Role extends ImmutableValue<Role, ImmutableRole, ImmutableRole.Builder> {

    int CONFIG_ID_MAX_LENGTH = 229;

    /**
     * Inclusive limit on the identity-provider value's length(), enforced by
     * validateIdentityProviderAttributeValueLength.
     */
    int IDP_ATTRIBUTE_VALUE_MAX_LENGTH = 256;

    /**
     * Given as the description of every role that fromLegacyRole produces.
     */
    String LEGACY_ROLE_DESCRIPTION = "This role was automatically migrated and can be updated/removed as desired.";

    /**
     * These names are the keys of DEFAULT_ROLES; each display name becomes the displayName of the
     * matching built-in role.
     */
    String DEFAULT_ADMIN_ROLE_NAME = "admin";
    String DEFAULT_ADMIN_ROLE_DISPLAY_NAME = "Administrator";

    String DEFAULT_DEVELOPER_ROLE_NAME = "developer";
    String DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME = "Developer";

    String DEFAULT_CI_AGENT_ROLE_NAME = "ci-agent";
    String DEFAULT_CI_AGENT_ROLE_DISPLAY_NAME = "CI Agent";

    String DEFAULT_API_CLIENT_ROLE_NAME = "api-client";
    String DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME = "API Client";

    /**
     * optional display name associated with the role
     */
    Optional<String> getDisplayName();

    /**
     * optional description string for the role
     */
    Optional<String> getDescription();

    /**
     * the set of permissions associated with a role
     */
    Set<Permission> getPermissions();

    /**
     * optional mapping directly to identity providers; if supplied, should match the value sent by the IdP
     * <p>
     * Must not be blank; empty string would have identical behavior to no value.
     */
    Optional<String> getIdentityProviderAttributeValue();

    /**
     * Whether the user should be assigned this role by default.
     */
    default boolean isAssignToNewExternalUsers() {
        return false;
    }

    @Value.Check
    default void validateIdentityProviderAttributeValue() {
        // Passes when the value is absent or has at least one non-whitespace character;
        // Optional.of(" ") fails.
        Preconditions2.check(
            getIdentityProviderAttributeValue().isEmpty()
                    || !getIdentityProviderAttributeValue().get().isBlank(),
            () -> "identityProviderAttributeValue must not be blank - use Optional.empty for no mapping.");
    }

    @Value.Check
    default void validateIdentityProviderAttributeValueLength() {
        // A 256-character value passes and a 257-character one throws. length() counts UTF-16 code
        // units, so a character outside the Basic Multilingual Plane counts twice.
        if (getIdentityProviderAttributeValue().isPresent()
                && getIdentityProviderAttributeValue().get().length() > IDP_ATTRIBUTE_VALUE_MAX_LENGTH) {
            throw new RoleNameTooLongException(
                "external value",
                IDP_ATTRIBUTE_VALUE_MAX_LENGTH,
                getIdentityProviderAttributeValue().get().length()
            );
        }
    }

    /**
     * Holds the six CONFIGURE_ permissions plus GENERATE_SUPPORT_BUNDLE, none of them allowed for
     * anonymous use; DELETE_SCAN and the scan and data permissions are not included.
     */
    Role DEFAULT_ADMIN_ROLE = ImmutableValue.create(
            Role.class,
            builder -> builder
                    .displayName(DEFAULT_ADMIN_ROLE_DISPLAY_NAME)
                    .description("Administer Develocity.")
                    .permissions(
                            Permission.CONFIGURE_ACCESS_CONTROL,
                            Permission.CONFIGURE_EDGE_NODES,
                            Permission.CONFIGURE_TEST_DISTRIBUTION,
                            Permission.CONFIGURE_OPERATIONAL_SETTINGS,
                            Permission.CONFIGURE_BUILD_CACHING,
                            Permission.CONFIGURE_PROJECTS,
                            Permission.GENERATE_SUPPORT_BUNDLE
                    )
    );

    /**
     * Covers publishing and viewing scans, cache reads with CAS writes, test distribution and
     * selection, and API plus MCP access, but not READ_AND_WRITE_BUILD_CACHE_DATA.
     */
    Role DEFAULT_DEVELOPER_ROLE = ImmutableValue.create(
            Role.class,
            builder -> builder
                    .displayName(DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME)
                    .description("Use Develocity for builds by developers.")
                    .permissions(
                            Permission.PUBLISH_SCAN,
                            Permission.VIEW_SCAN,
                            Permission.READ_BUILD_CACHE_DATA,
                            Permission.TEST_DISTRIBUTION,
                            Permission.PREDICTIVE_TEST_SELECTION,
                            Permission.READ_BUILD_CACHE_DATA_AND_WRITE_BAZEL_CAS_DATA,
                            Permission.ACCESS_BUILD_DATA_VIA_API_AND_MCP
                    )
    );

    /**
     * Unlike the developer role, it can write build cache data and reach data with or without an
     * associated project, but it lacks VIEW_SCAN.
     */
    Role DEFAULT_CI_AGENT_ROLE = ImmutableValue.create(
            Role.class,
            builder -> builder
                    .displayName(DEFAULT_CI_AGENT_ROLE_DISPLAY_NAME)
                    .description("Use Develocity for builds on CI.")
                    .permissions(
                            Permission.PUBLISH_SCAN,
                            Permission.READ_BUILD_CACHE_DATA,
                            Permission.READ_AND_WRITE_BUILD_CACHE_DATA,
                            Permission.TEST_DISTRIBUTION,
                            Permission.PREDICTIVE_TEST_SELECTION,
                            Permission.ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT,
                            Permission.ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT
                    )
    );

    /**
     * A client holding only this role gets no CONFIGURE_ permission.
     */
    Role DEFAULT_API_CLIENT_ROLE = ImmutableValue.create(
            Role.class,
            builder -> builder
                    .displayName(DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME)
                    .description("Access build data via the API. Does not include access to the administrative APIs.")
                    .permissions(
                            Permission.ACCESS_BUILD_DATA_VIA_API
                    )
    );

    /**
     * Interface fields initialize in textual order, and ImmutableMap rejects null values and
     * repeated keys. So the four role fields must stay above this map and the four names must stay
     * distinct.
     */
    Map<String, Role> DEFAULT_ROLES =
            ImmutableMap.<String, Role>builder()
                    .put(DEFAULT_ADMIN_ROLE_NAME, DEFAULT_ADMIN_ROLE)
                    .put(DEFAULT_DEVELOPER_ROLE_NAME, DEFAULT_DEVELOPER_ROLE)
                    .put(DEFAULT_CI_AGENT_ROLE_NAME, DEFAULT_CI_AGENT_ROLE)
                    .put(DEFAULT_API_CLIENT_ROLE_NAME, DEFAULT_API_CLIENT_ROLE)
                    .build();

    /**
     * Keyed by LegacyRole role name; toImmutableMap throws IllegalArgumentException if two
     * LegacyRole constants share a name. Roles here carry no identity-provider value.
     */
    Map<String, Role> LEGACY_ROLES =
            Stream.of(LegacyRole.values())
                    .collect(ImmutableMap.toImmutableMap(
                            LegacyRole::getRoleName,
                            legacyRole -> fromLegacyRole(legacyRole, false)
                    ));

    /**
     * Uses the same keys as LEGACY_ROLES, but each role maps to the identity provider by its own
     * role name, so a blank or over-256-character role name would fail the checks.
     */
    Map<String, Role> LEGACY_ROLES_WITH_IDP_VALUES =
            Stream.of(LegacyRole.values())
                    .collect(ImmutableMap.toImmutableMap(
                            LegacyRole::getRoleName,
                            legacyRole -> fromLegacyRole(legacyRole, true)
                    ));

    static Role fromLegacyRole(LegacyRole role, boolean externalMapping) {
        return ImmutableValue.create(
                Role.class,
                builder -> {
                    // The display name and permissions come from the LegacyRole, while the
                    // description is always LEGACY_ROLE_DESCRIPTION.
                    builder.displayName(role.description)
                        .description(LEGACY_ROLE_DESCRIPTION)
                        .permissions(role.modernPermissions);
                    // Without an external mapping the identity-provider value stays empty, and
                    // both checks accept that.
                    if (externalMapping) {
                        builder.identityProviderAttributeValue(role.roleName);
                    }
                }
        );
    }

    /**
     * Builder type for Role, bound to ImmutableRole.Builder.
     */
    interface RoleBuilder extends ImmutableBuilder<Role, ImmutableRole.Builder> {}
}

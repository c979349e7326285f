/*
 * Describes a role as an immutable value that Immutables generates as ImmutableRole3, built
 * through ImmutableRole3Builder. It holds an optional display name and description, a set of
 * Permission_2 grants and an optional identity-provider attribute value. Two @Value.Check methods
 * only accept an attribute value that is absent, or non-blank and at most
 * IDP_ATTRIBUTE_VALUE_MAX_LENGTH characters. Four built-in roles are filled in through
 * ImmutableValue.create builder lambdas and keyed by short name in DEFAULT_ROLES.
 */
package com.torronix.enterprise.config.model.model;

import com.google.common.collect.ImmutableMap;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.role.RoleNameTooLongException;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.immutables.value.Value;

/**
 * A role does not carry its own ID; built-in IDs such as "admin" exist only as keys of
 * DEFAULT_ROLES.
 */
@SuppressWarnings("WeakerAccess")
@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface Role_3 extends ImmutableValue<Role_3, ImmutableRole3, ImmutableRole3.ImmutableRole3Builder> {

    /**
     * The maximum length for a role ID.
     */
    public static final int CONFIG_ID_MAX_LENGTH = 229;

    /**
     * Maximum length for the IDP attribute value attached to a role.
     */
    public static final int IDP_ATTRIBUTE_VALUE_MAX_LENGTH = 256;

    // Defaults

    public static final String DEFAULT_ADMIN_ROLE_NAME = "admin";
    public static final String DEFAULT_ADMIN_ROLE_DISPLAY_NAME = "Administrator";
    public static final String DEFAULT_DEVELOPER_ROLE_NAME = "developer";
    public static final String DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME = "Developer";
    public static final String DEFAULT_CI_AGENT_ROLE_NAME = "ci-agent";
    public static final String DEFAULT_CI_AGENT_ROLE_DISPLAY_NAME = "CI Agent";
    public static final String DEFAULT_API_CLIENT_ROLE_NAME = "api-client";
    public static final String DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME = "API Client";

    // Attributes

    public abstract Optional<String> getDisplayName();

    public abstract Optional<String> getDescription();

    /**
     * Because this is a Set, a permission passed to addPermissions more than once is kept as one
     * entry.
     */
    public abstract Set<Permission_2> getPermissions();

    /**
     * Empty means the role has no identity-provider mapping.
     */
    public abstract Optional<String> getIdentityProviderAttributeValue();

    @Value.Check
    default void validateIdentityProviderAttributeValueNotBlank() {
        // "" and "  " fail, while " dev " passes, because isBlank only rejects strings that are
        // all whitespace.
        Preconditions2.checkState(getIdentityProviderAttributeValue().isEmpty() || !getIdentityProviderAttributeValue().get().isBlank(), () -> "identityProviderAttributeValue must not be blank - use Optional.empty for no mapping.");
    }

    @Value.Check
    default void validateIdentityProviderAttributeValueLength() {
        // A value of exactly 256 characters passes; 257 throws RoleNameTooLongException carrying
        // the limit 256 and the actual length 257.
        if (getIdentityProviderAttributeValue().isPresent() && getIdentityProviderAttributeValue().get().length() > IDP_ATTRIBUTE_VALUE_MAX_LENGTH) {
            throw new RoleNameTooLongException("external value", IDP_ATTRIBUTE_VALUE_MAX_LENGTH, getIdentityProviderAttributeValue().get().length());
        }
    }

    /**
     * Returns false unless an implementation overrides it; none of the built-in roles changes it.
     */
    public default boolean isAssignToNewExternalUsers() {
        return false;
    }

    // Roles

    Role_3 DEFAULT_ADMIN_ROLE = ImmutableValue.create(Role_3.class, b -> {
        // Grants ADMINISTER_APP together with cache, project and support-bundle permissions, but
        // no scan or cache usage permission.
        b.displayName(DEFAULT_ADMIN_ROLE_DISPLAY_NAME);
        b.description("Administer Develocity.");
        b.addPermissions(Permission_2.ADMINISTER_APP, Permission_2.ADMINISTER_CACHE, Permission_2.ADMINISTER_PROJECTS, Permission_2.GENERATE_SUPPORT_BUNDLE);
    });

    Role_3 DEFAULT_DEVELOPER_ROLE = ImmutableValue.create(Role_3.class, b -> {
        b.displayName(DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME);
        b.description("Use Develocity for builds by developers.");
        b.addPermissions(Permission_2.PUBLISH_SCAN, Permission_2.VIEW_SCAN, Permission_2.READ_CACHE, Permission_2.TEST_DISTRIBUTION, Permission_2.PREDICTIVE_TEST_SELECTION, Permission_2.READ_CACHE_WRITE_CAS);
    });

    Role_3 DEFAULT_CI_AGENT_ROLE = ImmutableValue.create(Role_3.class, b -> {
        b.displayName(DEFAULT_CI_AGENT_ROLE_DISPLAY_NAME);
        b.description("Use Develocity for builds on CI.");
        // This is the only built-in role granting WRITE_CACHE and both ACCESS_*_DATA* permissions,
        // and it lacks VIEW_SCAN.
        b.addPermissions(Permission_2.PUBLISH_SCAN,
                Permission_2.READ_CACHE,
                Permission_2.WRITE_CACHE,
                Permission_2.TEST_DISTRIBUTION,
                Permission_2.PREDICTIVE_TEST_SELECTION,
                Permission_2.ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT,
                Permission_2.ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT);
    });

    Role_3 DEFAULT_API_CLIENT_ROLE = ImmutableValue.create(Role_3.class, b -> {
        b.displayName(DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME);
        b.description("Access build data via the API. " +
                "Does not include access to the administrative APIs.");
        b.addPermissions(Permission_2.EXPORT_DATA);
    });

    /**
     * ImmutableMap keeps the insertion order admin, developer, ci-agent, api-client, and its
     * build() rejects a repeated key. This declaration must stay below the four roles, because
     * reading them by simple name any earlier is an illegal forward reference.
     */
    public static final Map<String, Role_3> DEFAULT_ROLES =
            ImmutableMap.<String, Role_3>builder()
                    .put(DEFAULT_ADMIN_ROLE_NAME, DEFAULT_ADMIN_ROLE)
                    .put(DEFAULT_DEVELOPER_ROLE_NAME, DEFAULT_DEVELOPER_ROLE)
                    .put(DEFAULT_CI_AGENT_ROLE_NAME, DEFAULT_CI_AGENT_ROLE)
                    .put(DEFAULT_API_CLIENT_ROLE_NAME, DEFAULT_API_CLIENT_ROLE)
                    .build();

    // Customization

    public interface Customizer extends ImmutableBuilder<Role_3, ImmutableRole3.ImmutableRole3Builder> {}
}

/*
 * Describes a role as an immutable value that Immutables generates as ImmutableRole2. It holds an
 * optional display name and description, a set of Permission_1 grants and an optional
 * identity-provider attribute value. Two @Value.Check methods only accept an attribute value that
 * is absent, or non-blank and at most IDP_ATTRIBUTE_VALUE_MAX_LENGTH characters. Four built-in
 * roles are filled in through ImmutableValue.create builder lambdas and exposed by short name in
 * DEFAULT_ROLES.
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
 * A role does not carry its own ID; built-in IDs such as "ci-agent" exist only as keys of
 * DEFAULT_ROLES.
 */
@SuppressWarnings("WeakerAccess")
@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface Role_2 extends ImmutableValue<Role_2, ImmutableRole2, ImmutableRole2.Builder> {

    /**
     * The maximum length for a role ID.
     */
    public static final int CONFIG_ID_MAX_LENGTH = 229;

    /**
     * Maximum length for the IDP attribute value attached to a role.
     */
    public static final int IDP_ATTRIBUTE_VALUE_MAX_LENGTH = 256;

    /**
     * Description attached to a generated role when migrating from the legacy role configuration.
     */
    public static final String LEGACY_ROLE_DESCRIPTION = "This role was automatically migrated and can be updated/removed as desired.";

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
    public abstract Set<Permission_1> getPermissions();

    /**
     * Empty means the role has no identity-provider mapping; the blank check below rejects an
     * empty string in its place.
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
        // At 256 characters the value passes; at 300 it throws RoleNameTooLongException with limit
        // 256, length 300 and the label "external value".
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

    Role_2 DEFAULT_ADMIN_ROLE = ImmutableValue.create(Role_2.class, b -> {
        // Grants only four administrative permissions, so this role alone gives no PUBLISH_SCAN,
        // VIEW_SCAN or READ_CACHE.
        b.displayName(DEFAULT_ADMIN_ROLE_DISPLAY_NAME);
        b.description("Administer Develocity.");
        b.addPermissions(Permission_1.ADMINISTER_GE, Permission_1.ADMINISTER_CACHE, Permission_1.ADMINISTER_PROJECTS, Permission_1.GENERATE_SUPPORT_BUNDLE);
    });

    Role_2 DEFAULT_DEVELOPER_ROLE = ImmutableValue.create(Role_2.class, b -> {
        b.displayName(DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME);
        b.description("Use Develocity for builds by developers.");
        b.addPermissions(Permission_1.PUBLISH_SCAN, Permission_1.VIEW_SCAN, Permission_1.READ_CACHE, Permission_1.TEST_DISTRIBUTION, Permission_1.PREDICTIVE_TEST_SELECTION, Permission_1.READ_CACHE_WRITE_CAS);
    });

    /**
     * This is the only built-in role granting WRITE_CACHE and both ACCESS_*_DATA* permissions, and
     * it lacks VIEW_SCAN.
     */
    Role_2 DEFAULT_CI_AGENT_ROLE = ImmutableValue.create(Role_2.class, b -> {
        b.displayName(DEFAULT_CI_AGENT_ROLE_DISPLAY_NAME);
        b.description("Use Develocity for builds on CI.");
        b.addPermissions(Permission_1.PUBLISH_SCAN,
                Permission_1.READ_CACHE,
                Permission_1.WRITE_CACHE,
                Permission_1.TEST_DISTRIBUTION,
                Permission_1.PREDICTIVE_TEST_SELECTION,
                Permission_1.ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT,
                Permission_1.ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT);
    });

    /**
     * Holds only EXPORT_DATA and no administrative permission.
     */
    Role_2 DEFAULT_API_CLIENT_ROLE = ImmutableValue.create(Role_2.class, b -> {
        b.displayName(DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME);
        b.description("Access build data via the API. " +
                "Does not include access to the administrative APIs.");
        b.addPermissions(Permission_1.EXPORT_DATA);
    });

    /**
     * ImmutableMap keeps the insertion order admin, developer, ci-agent, api-client, and its
     * build() rejects a repeated key. This declaration must stay below the four roles, because
     * reading them by simple name any earlier is an illegal forward reference.
     */
    public static final Map<String, Role_2> DEFAULT_ROLES =
            ImmutableMap.<String, Role_2>builder()
                    .put(DEFAULT_ADMIN_ROLE_NAME, DEFAULT_ADMIN_ROLE)
                    .put(DEFAULT_DEVELOPER_ROLE_NAME, DEFAULT_DEVELOPER_ROLE)
                    .put(DEFAULT_CI_AGENT_ROLE_NAME, DEFAULT_CI_AGENT_ROLE)
                    .put(DEFAULT_API_CLIENT_ROLE_NAME, DEFAULT_API_CLIENT_ROLE)
                    .build();

    // Customization

    public interface Customizer extends ImmutableBuilder<Role_2, ImmutableRole2.Builder> {}
}

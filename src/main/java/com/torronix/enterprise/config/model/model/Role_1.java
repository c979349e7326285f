/*
 * Describes a role as an immutable value that Immutables generates as ImmutableRole1. It holds an
 * optional display name and description, a set of Permission_1 grants and an optional external
 * value. Two @Value.Check methods only accept an external value that is absent, or non-blank and
 * at most EXTERNAL_NAME_MAX_LENGTH characters. Four built-in roles are filled in through
 * ImmutableValue.create builder lambdas and keyed by short name in DEFAULT_ROLES. fromRoleConfig
 * turns a LegacyRole into a role of the same shape.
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

import org.immutables.value.Value;

/**
 * A role does not carry its own ID; built-in IDs such as "admin" exist only as keys of
 * DEFAULT_ROLES.
 */
@SuppressWarnings("WeakerAccess")
@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface Role_1 extends ImmutableValue<Role_1, ImmutableRole1, ImmutableRole1.Builder> {

    /**
     * The maximum length for a role ID.
     */
    public static final int CONFIG_ID_MAX_LENGTH = 229;

    /**
     * The maximum length for the external value attached to a role.
     */
    public static final int EXTERNAL_NAME_MAX_LENGTH = 256;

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
     * Because this is a Set, a permission passed to the builder more than once is kept as one
     * entry.
     */
    public abstract Set<Permission_1> getPermissions();

    public abstract Optional<String> getExternalValue();

    @Value.Check
    default void validateExternalValueNotBlank() {
        // Optional.empty passes. "" and "   " fail, while " ops " passes, because isBlank only
        // rejects strings that are all whitespace.
        Preconditions2.checkState(getExternalValue().isEmpty() || !getExternalValue().get().isBlank(), () -> "externalValue must not be blank - use Optional.empty for no mapping.");
    }

    @Value.Check
    default void validateExternalValueLength() {
        // A value of exactly 256 characters passes; 257 throws RoleNameTooLongException carrying
        // the limit 256 and the actual length 257.
        if (getExternalValue().isPresent() && getExternalValue().get().length() > EXTERNAL_NAME_MAX_LENGTH) {
            throw new RoleNameTooLongException("external value", EXTERNAL_NAME_MAX_LENGTH, getExternalValue().get().length());
        }
    }

    /**
     * Returns false unless an implementation overrides it; no builder lambda in this file changes
     * it.
     */
    default boolean isAssignToNewExternalUsers() {
        return false;
    }

    Role_1 DEFAULT_ADMIN_ROLE = ImmutableValue.create(Role_1.class, b -> {
        b.displayName(DEFAULT_ADMIN_ROLE_DISPLAY_NAME);
        b.description("Administer Develocity.");
        b.addPermissions(Permission_1.ADMINISTER_GE, Permission_1.ADMINISTER_CACHE, Permission_1.ADMINISTER_PROJECTS, Permission_1.GENERATE_SUPPORT_BUNDLE);
    });

    Role_1 DEFAULT_DEVELOPER_ROLE = ImmutableValue.create(Role_1.class, b -> {
        b.displayName(DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME);
        b.description("Use Develocity for builds by developers.");
        b.addPermissions(Permission_1.PUBLISH_SCAN, Permission_1.VIEW_SCAN, Permission_1.READ_CACHE, Permission_1.TEST_DISTRIBUTION, Permission_1.PREDICTIVE_TEST_SELECTION, Permission_1.READ_CACHE_WRITE_CAS);
    });

    /**
     * This is the only built-in role granting WRITE_CACHE and both ACCESS_*_DATA* permissions, and
     * unlike the developer role it has no VIEW_SCAN.
     */
    Role_1 DEFAULT_CI_AGENT_ROLE = ImmutableValue.create(Role_1.class, b -> {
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

    Role_1 DEFAULT_API_CLIENT_ROLE = ImmutableValue.create(Role_1.class, b -> {
        b.displayName(DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME);
        b.description("Access build data via the API. " +
                "Does not include access to the administrative APIs.");
        b.addPermissions(Permission_1.EXPORT_DATA);
    });

    /**
     * ImmutableMap keeps insertion order and its build() rejects a repeated key. This declaration
     * must stay below the four roles, because reading them by simple name before they are declared
     * is an illegal forward reference.
     */
    public static final Map<String, Role_1> DEFAULT_ROLES =
            ImmutableMap.<String, Role_1>builder()
                    .put(DEFAULT_ADMIN_ROLE_NAME, DEFAULT_ADMIN_ROLE)
                    .put(DEFAULT_DEVELOPER_ROLE_NAME, DEFAULT_DEVELOPER_ROLE)
                    .put(DEFAULT_CI_AGENT_ROLE_NAME, DEFAULT_CI_AGENT_ROLE)
                    .put(DEFAULT_API_CLIENT_ROLE_NAME, DEFAULT_API_CLIENT_ROLE)
                    .build();

    // Customization

    public static Role_1 fromRoleConfig(LegacyRole role, boolean externalMapping) {
        // The legacy description becomes the display name, LEGACY_ROLE_DESCRIPTION replaces the
        // description and all permissions are copied. roleName becomes the external value only
        // when externalMapping is true, so in that case it must be non-blank and at most 256
        // characters to pass the checks above.
        return ImmutableValue.create(Role_1.class, b -> {
            b.displayName(role.description);
            b.description(LEGACY_ROLE_DESCRIPTION);
            b.addAllPermissions(role.permissions);
            if (externalMapping) {
                b.externalValue(role.roleName);
            }
        });
    }

    public interface Customizer extends ImmutableBuilder<Role_1, ImmutableRole1.Builder> {}
}

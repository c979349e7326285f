/*
 * Describes a role as an immutable value that Immutables generates as ImmutableRole4, built
 * through ImmutableRole4Builder. It holds an optional display name and description, a set of
 * Permission_3 grants and an optional identity-provider attribute value. Two @Value.Check methods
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
 * The fields here omit modifiers, but interface fields are implicitly public static final, so the
 * limits, names and roles are shared constants. A role's ID is not an attribute and exists only as
 * a key of DEFAULT_ROLES.
 */
@SuppressWarnings("WeakerAccess")
@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface Role_4 extends ImmutableValue<Role_4, ImmutableRole4, ImmutableRole4.ImmutableRole4Builder> {

    /**
     * The maximum length for a role ID.
     */
    int CONFIG_ID_MAX_LENGTH = 229;

    /**
     * Maximum length for the IDP attribute value attached to a role.
     */
    int IDP_ATTRIBUTE_VALUE_MAX_LENGTH = 256;

    // Defaults

    String DEFAULT_ADMIN_ROLE_NAME = "admin";
    String DEFAULT_ADMIN_ROLE_DISPLAY_NAME = "Administrator";
    String DEFAULT_DEVELOPER_ROLE_NAME = "developer";
    String DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME = "Developer";
    String DEFAULT_CI_AGENT_ROLE_NAME = "ci-agent";
    String DEFAULT_CI_AGENT_ROLE_DISPLAY_NAME = "CI Agent";
    String DEFAULT_API_CLIENT_ROLE_NAME = "api-client";
    String DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME = "API Client";

    // Attributes

    Optional<String> getDisplayName();

    Optional<String> getDescription();

    /**
     * Because this is a Set, a permission passed to addPermissions more than once is kept as one
     * entry.
     */
    Set<Permission_3> getPermissions();

    Optional<String> getIdentityProviderAttributeValue();

    /**
     * Returns false unless an implementation overrides it; none of the built-in roles changes it.
     */
    default boolean isAssignToNewExternalUsers() {
        return false;
    }

    @Value.Check
    default void validateIdentityProviderAttributeValueNotBlank() {
        // Optional.empty passes. "" and "  " fail, while " dev " passes, because isBlank only
        // rejects strings that are all whitespace.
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

    // Roles

    Role_4 DEFAULT_ADMIN_ROLE = ImmutableValue.create(Role_4.class, b -> {
        // Splits administration into seven grants, from access control and edges to operational
        // settings, cache, projects and support bundles; none of them is a scan or cache usage
        // permission.
        b.displayName(DEFAULT_ADMIN_ROLE_DISPLAY_NAME);
        b.description("Administer Develocity.");
        b.addPermissions(Permission_3.ADMINISTER_ACCESS_CONTROL,
                Permission_3.ADMINISTER_EDGES,
                Permission_3.ADMINISTER_TEST_DISTRIBUTION,
                Permission_3.ADMINISTER_OPERATIONAL_SETTINGS,
                Permission_3.ADMINISTER_CACHE,
                Permission_3.ADMINISTER_PROJECTS,
                Permission_3.GENERATE_SUPPORT_BUNDLE);
    });

    /**
     * Seven grants; USE_MCP appears in no other built-in role in this file.
     */
    Role_4 DEFAULT_DEVELOPER_ROLE = ImmutableValue.create(Role_4.class, b -> {
        b.displayName(DEFAULT_DEVELOPER_ROLE_DISPLAY_NAME);
        b.description("Use Develocity for builds by developers.");
        b.addPermissions(Permission_3.PUBLISH_SCAN,
                Permission_3.VIEW_SCAN,
                Permission_3.READ_CACHE,
                Permission_3.TEST_DISTRIBUTION,
                Permission_3.PREDICTIVE_TEST_SELECTION,
                Permission_3.READ_CACHE_WRITE_CAS,
                Permission_3.USE_MCP);
    });

    /**
     * This is the only built-in role granting WRITE_CACHE and both ACCESS_*_DATA* permissions, and
     * it lacks VIEW_SCAN.
     */
    Role_4 DEFAULT_CI_AGENT_ROLE = ImmutableValue.create(Role_4.class, b -> {
        b.displayName(DEFAULT_CI_AGENT_ROLE_DISPLAY_NAME);
        b.description("Use Develocity for builds on CI.");
        b.addPermissions(Permission_3.PUBLISH_SCAN,
                Permission_3.READ_CACHE,
                Permission_3.WRITE_CACHE,
                Permission_3.TEST_DISTRIBUTION,
                Permission_3.PREDICTIVE_TEST_SELECTION,
                Permission_3.ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT,
                Permission_3.ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT);
    });

    Role_4 DEFAULT_API_CLIENT_ROLE = ImmutableValue.create(Role_4.class, b -> {
        b.displayName(DEFAULT_API_CLIENT_ROLE_DISPLAY_NAME);
        b.description("Access build data via the API. " +
                "Does not include access to the administrative APIs.");
        b.addPermissions(Permission_3.EXPORT_DATA);
    });

    /**
     * ImmutableMap keeps the insertion order admin, developer, ci-agent, api-client, and its
     * build() rejects a repeated key. This declaration must stay below the four roles, because
     * reading them by simple name any earlier is an illegal forward reference.
     */
    Map<String, Role_4> DEFAULT_ROLES =
            ImmutableMap.<String, Role_4>builder()
                    .put(DEFAULT_ADMIN_ROLE_NAME, DEFAULT_ADMIN_ROLE)
                    .put(DEFAULT_DEVELOPER_ROLE_NAME, DEFAULT_DEVELOPER_ROLE)
                    .put(DEFAULT_CI_AGENT_ROLE_NAME, DEFAULT_CI_AGENT_ROLE)
                    .put(DEFAULT_API_CLIENT_ROLE_NAME, DEFAULT_API_CLIENT_ROLE)
                    .build();

    // Customization

    public interface Customizer extends ImmutableBuilder<Role_4, ImmutableRole4.ImmutableRole4Builder> {}
}

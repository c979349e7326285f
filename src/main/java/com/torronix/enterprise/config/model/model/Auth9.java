/*
 * Holds the authentication settings (external auth, timeouts, roles, anonymous permissions, SCIM
 * and project options) as an immutable value whose four @Value.Check methods run against each
 * built instance. The checks reject role keys longer than 229 characters, anonymous grants that
 * overlap a forbidden permission set, two roles that resolve to the same effective display name,
 * and roles flagged assignToNewExternalUsers when the default-role mode is off. The role-mode
 * flags and the identity-provider value sets are derived from the optional external auth and the
 * role map, and are kept out of JSON.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.config.model.role.RoleNameTooLongException;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.obfuscation.Keep;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.immutables.value.Value;

@Keep
@RuntimeValueStyle
public interface Auth9 extends ImmutableValue<Auth9, AuthData, AuthData.Builder> {

    /**
     * Left empty when no external auth is configured, and then both role-mode flags below resolve
     * to false.
     */
    Optional<ExternalAuth> getExternal();

    @Tags(
        "Timeouts you can specify for user logins in Develocity"
    )
    default AccessTimeouts getTimeouts() {
        return ImmutableAccessTimeouts.defaultInstance();
    }

    /**
     * Role entries serialize in alphabetical key order; an unconfigured map falls back to the
     * shared Role_3.DEFAULT_ROLES.
     */
    @JsonPropertyOrder(alphabetic = true)
    default Map<String, Role_3> getRoles() {
        return Role_3.DEFAULT_ROLES;
    }

    @Tags(
        "Permissions to assign to anonymous users - does not support administerApp, administerCache, or testDistribution"
    )
    default Set<Permission_2> getAnonymousPermissions() {
        return Permission_2.ANONYMOUS_DEFAULTS;
    }

    @Tags(
        "Configuration for System for Cross-domain Identity Management (SCIM) support"
    )
    default Scim getScim() {
        return ImmutableValue.getDefault(Scim.class);
    }

    @Tags(
        "Configuration of project access control related options"
    )
    default Projects getProjects() {
        return ImmutableProjects.defaultInstance();
    }

    @Value.Check
    default void checkRoleConfigIdLength() {
        getRoles().keySet().forEach(roleConfigId -> {
            // The limit applies to the map key, not to the display name: a 230-character key
            // throws with a limit of 229 and an actual length of 230.
            if (roleConfigId.length() > 229) {
                throw new RoleNameTooLongException("config id", 229, roleConfigId.length());
            }
        });
    }

    @Value.Check
    default void checkNoAnonymousPermissions() {
        // The intersection is empty unless at least one forbidden permission was granted to
        // anonymous users, and the message names every overlapping permission.
        Set<Permission_2> anonymous = Sets.intersection(Permission_2.FORBIDDEN_FOR_ANONYMOUS, getAnonymousPermissions());
        if (!anonymous.isEmpty()) {
            throw new IllegalStateException(String.format("Permissions %s do not allow anonymous access", anonymous));
        }
    }

    @Value.Check
    default void checkNoConflictingEffectiveDisplayNames() {
        // Groups roles by effective display name, which is the explicit display name if present
        // and otherwise the map key. For example, key "a" with display name "Dev" and key "Dev"
        // with none both land under "Dev".
        Map<String, List<Map.Entry<String, Role_3>>> grouped = getRoles()
            .entrySet()
            .stream()
            .collect(Collectors.groupingBy(e -> e.getValue().getDisplayName().orElseGet(e::getKey)));

        // Only groups holding more than one role are reported, so the example above gives the
        // message fragment "Dev" from [a, Dev].
        if (grouped.values().stream().anyMatch(l -> l.size() > 1)) {
            String conflicts = grouped
                .entrySet()
                .stream()
                .filter(e -> e.getValue().size() > 1)
                .map(e -> {
                    String origins = e
                        .getValue()
                        .stream()
                        .map(Map.Entry::getKey)
                        .collect(Collectors.joining(", "));
                    return String.format("\"%s\" from [%s]", e.getKey(), origins);
                })
                .collect(Collectors.joining(", "));
            throw new IllegalStateException("Role effective display names conflict: " + conflicts);
        }
    }

    @Value.Check
    default void checkRoleTypeConsistency() {
        // Any role with assignToNewExternalUsers is rejected unless isUsingDefaultRole is true,
        // which needs external LDAP or SAML auth with the local role type; with no external auth
        // configured such a role always throws.
        if (!isUsingDefaultRole() && getRoles().values().stream().anyMatch(Role_3::isAssignToNewExternalUsers)) {
            throw new IllegalStateException(
                "Current auth roles configuration does not support roles with assignToNewExternalUsers set to " +
                    true);
        }
    }

    /*
     * DEVELOPERS: THE FOLLOWING ARE DERIVED VALUES.
     * They cannot be specified in the YAML file, only added to the non-serialized data model.
     */

    @JsonIgnore
    @Value.Derived
    default boolean isUsingExternalRoles() {
        // True only for LDAP auth with ExternalLdapRoles or SAML auth with ExternalSamlRoles; any
        // other ExternalAuth subtype throws IllegalArgumentException instead of yielding false.
        return getExternal()
            .map(externalAuth -> {
                if (externalAuth instanceof LdapExternalAuth) {
                    return ((LdapExternalAuth) externalAuth).getRoles() instanceof ExternalLdapRoles;
                }
                if (externalAuth instanceof SamlExternalAuth) {
                    return ((SamlExternalAuth) externalAuth).getRoles() instanceof ExternalSamlRoles;
                }

                throw new IllegalArgumentException("Unhandled type (" + externalAuth.getClass().getName() + ")");
            })
            .orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingDefaultRole() {
        // Uses the same subtype dispatch as isUsingExternalRoles but tests for the local role
        // types, and throws the same way for unhandled subtypes.
        return getExternal()
            .map(externalAuth -> {
                if (externalAuth instanceof LdapExternalAuth) {
                    return ((LdapExternalAuth) externalAuth).getRoles() instanceof LocalLdapRoles;
                }
                if (externalAuth instanceof SamlExternalAuth) {
                    return ((SamlExternalAuth) externalAuth).getRoles() instanceof LocalSamlRoles;
                }

                throw new IllegalArgumentException("Unhandled type (" + externalAuth.getClass().getName() + ")");
            })
            .orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getIdpAttributeValues() {
        // Only roles with an explicit attribute value contribute; roles without one are skipped,
        // and equal values from several roles collapse into a single entry.
        return getRoles()
            .values()
            .stream()
            .flatMap(r -> r.getIdentityProviderAttributeValue().stream())
            .collect(ImmutableSet.toImmutableSet());
    }

    /**
     * Two roles that resolve to the same value, whether explicit or prefixed, still produce only
     * one entry in the immutable set.
     */
    @JsonIgnore
    @Value.Derived
    default Set<String> getIdpValuesWithDefaults() {
        // Every role contributes a value here: its explicit attribute value, or otherwise its key
        // passed through LegacyRole.prefixRoleName.
        return getRoles()
            .entrySet()
            .stream()
            .map(e -> e.getValue().getIdentityProviderAttributeValue().orElseGet(() ->
                LegacyRole.prefixRoleName(e.getKey())))
            .collect(ImmutableSet.toImmutableSet());
    }

    interface Builder extends ImmutableBuilder<Auth9, AuthData.Builder> {
    }
}

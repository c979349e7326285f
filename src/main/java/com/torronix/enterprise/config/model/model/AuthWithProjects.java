/*
 * Holds an immutable authentication configuration made of an optional LDAP or SAML integration,
 * login timeouts, roles keyed by config id, anonymous permissions, SCIM settings and project
 * access settings, each with a default when unset. When Immutables builds an instance it runs
 * every @Value.Check method, so a configuration with over-long role ids, forbidden anonymous
 * permissions, clashing effective display names or misplaced assignToNewExternalUsers roles cannot
 * be constructed. The derived flags look at the role source of the external auth, and
 * checkRoleTypeConsistency relies on isUsingDefaultRole. The derived sets gather role
 * externalValues, with or without a fallback built from the role id.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.config.model.role.RoleNameTooLongException;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.immutables.value.Value;

@Keep
@RuntimeValueStyle
public interface AuthWithProjects extends ImmutableValue<AuthWithProjects, AuthWithProjectsImpl, AuthWithProjectsImpl.Builder> {

    /**
     * Empty means no LDAP or SAML integration, and both derived flags then return false.
     */
    Optional<ExternalAuth> getExternal();

    @Tags(description = "Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts_1 getTimeouts() {
        return ImmutableAccessTimeouts2.defaultInstance();
    }

    @JsonPropertyOrder(alphabetic = true)
    default Map<String, Role_1> getRoles() {
        // Used when no roles are configured, so every check below also runs against this map.
        return Role_1.DEFAULT_ROLES;
    }

    @Tags(description = "Permissions to assign to anonymous users - does not support administerGe, administerCache, or testDistribution")
    default Set<Permission_1> getAnonymousPermissions() {
        return Permission_1.ANONYMOUS_DEFAULTS;
    }

    @Tags(description = "Configuration for System for Cross-domain Identity Management (SCIM) support")
    default Scim getScim() {
        return ImmutableValue.getDefault(Scim.class);
    }

    @Tags(description = "Configuration of project access control related options")
    default Projects getProjects() {
        return ImmutableProjects.defaultInstance();
    }

    /**
     * Rejects any role id longer than 229 characters. A 230-character id throws
     * RoleNameTooLongException carrying 229 and 230, exactly 229 passes, and an empty map passes.
     */
    @Value.Check
    default void checkRoleConfigIdLength() {
        getRoles().keySet().forEach(roleName -> {
            if (roleName.length() > 229) {
                throw new RoleNameTooLongException("config id", 229, roleName.length());
            }
        });
    }

    @Value.Check
    default void checkNoAnonymousPermissions() {
        // Sets.intersection gives a view, and building fails only when it is non-empty; the
        // message lists just the offending permissions.
        Sets.SetView<Permission_1> overlap = Sets.intersection(Permission_1.FORBIDDEN_FOR_ANONYMOUS, getAnonymousPermissions());
        if (!overlap.isEmpty()) {
            throw new IllegalStateException(String.format("Permissions %s do not allow anonymous access", overlap));
        }
    }

    @Value.Check
    default void checkNoConflictingEffectiveDisplayNames() {
        // Groups roles by effective display name, which is the displayName when present and
        // otherwise the role id. Role a with displayName "Admin" and role Admin with none both
        // land under "Admin".
        Map<String, List<Map.Entry<String, Role_1>>> roles = getRoles().entrySet()
                .stream()
                .collect(Collectors.groupingBy(e -> e.getValue().getDisplayName().orElseGet(e::getKey)));

        if (roles.values().stream().anyMatch(list -> list.size() > 1)) {
            String offenders = roles.entrySet()
                    .stream()
                    .filter(e -> e.getValue().size() > 1)
                    .map(e -> {
                        String roleNames = e.getValue()
                                .stream()
                                .map(Map.Entry::getKey)
                                .collect(Collectors.joining(", "));

                        // In the example above this yields "Admin" from [a, Admin], with ids in
                        // map iteration order, and several clashing names are joined by commas.
                        return String.format("\"%s\" from [%s]", e.getKey(), roleNames);
                    })
                    .collect(Collectors.joining(", "));
            throw new IllegalStateException("Role effective display names conflict: " + offenders);
        }
    }

    @Value.Check
    default void checkRoleTypeConsistency() {
        // A role with assignToNewExternalUsers set to true is accepted only when external auth
        // uses local LDAP or SAML roles. With no external auth, or with external roles, it makes
        // building fail.
        if (!isUsingDefaultRole() && getRoles().values().stream().anyMatch(Role_1::isAssignToNewExternalUsers)) {
            throw new IllegalStateException(
                "Current auth roles configuration does not support roles with assignToNewExternalUsers set to true"
            );
        }
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingExternalRoles() {
        // An absent external auth gives false. LDAP or SAML gives true only when its roles object
        // is the external-role variant.
        return getExternal().map(auth -> {
            if (auth instanceof LdapExternalAuth) {
                return ((LdapExternalAuth) auth).getRoles() instanceof ExternalLdapRoles;
            }
            if (auth instanceof SamlExternalAuth) {
                return ((SamlExternalAuth) auth).getRoles() instanceof ExternalSamlRoles;
            }
            // Any other ExternalAuth subtype throws instead of producing a flag.
            throw new IllegalArgumentException("Unhandled type (" + auth.getClass().getName() + ")");
        }).orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingDefaultRole() {
        // Same dispatch as isUsingExternalRoles, but tests for the local-role variants; this is
        // the flag that permits assignToNewExternalUsers.
        return getExternal().map(auth -> {
            if (auth instanceof LdapExternalAuth) {
                return ((LdapExternalAuth) auth).getRoles() instanceof LocalLdapRoles;
            }
            if (auth instanceof SamlExternalAuth) {
                return ((SamlExternalAuth) auth).getRoles() instanceof LocalSamlRoles;
            }
            // checkRoleTypeConsistency always evaluates this flag, so an unhandled external auth
            // type makes construction fail.
            throw new IllegalArgumentException("Unhandled type (" + auth.getClass().getName() + ")");
        }).orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getExternalValues() {
        // Roles without an externalValue add nothing, and equal values from different roles
        // collapse into one entry.
        return getRoles().values()
                .stream()
                .flatMap(v -> v.getExternalValue().stream())
                .collect(ImmutableSet.toImmutableSet());
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getExternalValuesWithDefaults() {
        // Each role yields exactly one value: its externalValue, or else its id passed through
        // LegacyRole.prefixRoleName. Two roles that resolve to the same string leave a single set
        // entry.
        return getRoles().entrySet()
                .stream()
                .map(e -> e.getValue().getExternalValue().orElseGet(() -> LegacyRole.prefixRoleName(e.getKey())))
                .collect(ImmutableSet.toImmutableSet());
    }

    interface Builder extends ImmutableBuilder<AuthWithProjects, AuthWithProjectsImpl.Builder> { }
}

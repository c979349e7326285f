/*
 * Defines an immutable, project-aware authentication configuration whose roles are matched through
 * identity provider attribute values. It holds an optional LDAP or SAML integration, timeouts,
 * roles keyed by config id, anonymous permissions, SCIM settings and project settings, all
 * defaulting when unset. Building an instance through Immutables runs the @Value.Check methods,
 * which together bound role id length, exclude forbidden anonymous permissions, require distinct
 * effective display names and restrict assignToNewExternalUsers to local role sources. The two
 * derived flags classify the external auth's role source, and the two derived sets gather
 * attribute values for role matching.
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

/**
 * Project-aware auth whose roles are Role_2, matched on an identity provider attribute value
 * rather than an externalValue.
 */
@Keep
@RuntimeValueStyle
public interface AuthWithProjectsAndIdp extends ImmutableValue<AuthWithProjectsAndIdp, AuthWithProjectsAndIdpImpl, AuthWithProjectsAndIdpImpl.Builder> {

    /**
     * When empty, isUsingExternalRoles and isUsingDefaultRole both evaluate to false.
     */
    Optional<ExternalAuth> getExternal();

    @Tags(description = "Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts_1 getTimeouts() {
        return ImmutableAccessTimeouts2.defaultInstance();
    }

    @JsonPropertyOrder(alphabetic = true)
    default Map<String, Role_2> getRoles() {
        // Fallback role map; the checks below apply to it exactly as to configured roles.
        return Role_2.DEFAULT_ROLES;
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
     * A role id of 230 characters throws RoleNameTooLongException with limit 229 and actual length
     * 230. Ids of 229 or fewer pass, and so does an empty role map.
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
        // Only permissions that are both requested for anonymous users and in
        // FORBIDDEN_FOR_ANONYMOUS end up in the overlap, which is reported in full.
        Sets.SetView<Permission_1> overlap = Sets.intersection(Permission_1.FORBIDDEN_FOR_ANONYMOUS, getAnonymousPermissions());
        if (!overlap.isEmpty()) {
            throw new IllegalStateException(String.format("Permissions %s do not allow anonymous access", overlap));
        }
    }

    @Value.Check
    default void checkNoConflictingEffectiveDisplayNames() {
        // The grouping key falls back to the role id when a role has no displayName. For example,
        // role x displayed as "Ops" and role Ops with no displayName collide under "Ops".
        Map<String, List<Map.Entry<String, Role_2>>> roles = getRoles().entrySet()
                .stream()
                .collect(Collectors.groupingBy(e -> e.getValue().getDisplayName().orElseGet(e::getKey)));

        if (roles.values().stream().anyMatch(list -> list.size() > 1)) {

            // Reports every clashing display name, not only the first one, so one failure shows
            // all conflicts.
            String offenders = roles.entrySet()
                    .stream()
                    .filter(e -> e.getValue().size() > 1)
                    .map(e -> {
                        String roleNames = e.getValue()
                                .stream()
                                .map(Map.Entry::getKey)
                                .collect(Collectors.joining(", "));

                        // Produces text such as "Ops" from [x, Ops]; ids follow the role map's
                        // iteration order.
                        return String.format("\"%s\" from [%s]", e.getKey(), roleNames);
                    })
                    .collect(Collectors.joining(", "));
            throw new IllegalStateException("Role effective display names conflict: " + offenders);
        }
    }

    @Value.Check
    default void checkRoleTypeConsistency() {
        // isUsingDefaultRole is evaluated first on every build. When it is false, including the
        // case with no external auth, a single role with assignToNewExternalUsers rejects the
        // whole configuration.
        if (!isUsingDefaultRole() && getRoles().values().stream().anyMatch(Role_2::isAssignToNewExternalUsers)) {
            throw new IllegalStateException(
                    "Current auth roles configuration does not support roles with assignToNewExternalUsers set to true"
            );
        }
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingExternalRoles() {
        // Without external auth the result is false. For LDAP or SAML it is true only if the roles
        // object is the external-role class for that protocol.
        return getExternal().map(auth -> {
            if (auth instanceof LdapExternalAuth) {
                return ((LdapExternalAuth) auth).getRoles() instanceof ExternalLdapRoles;
            }
            if (auth instanceof SamlExternalAuth) {
                return ((SamlExternalAuth) auth).getRoles() instanceof ExternalSamlRoles;
            }
            // An ExternalAuth that is neither LDAP nor SAML ends in IllegalArgumentException
            // naming its class.
            throw new IllegalArgumentException("Unhandled type (" + auth.getClass().getName() + ")");
        }).orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingDefaultRole() {
        // Uses the same type dispatch as isUsingExternalRoles but checks for the local-role
        // classes.
        return getExternal().map(auth -> {
            if (auth instanceof LdapExternalAuth) {
                return ((LdapExternalAuth) auth).getRoles() instanceof LocalLdapRoles;
            }
            if (auth instanceof SamlExternalAuth) {
                return ((SamlExternalAuth) auth).getRoles() instanceof LocalSamlRoles;
            }
            // Since checkRoleTypeConsistency calls this flag, an unknown external auth type stops
            // the instance from being built.
            throw new IllegalArgumentException("Unhandled type (" + auth.getClass().getName() + ")");
        }).orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getIdpAttributeValues() {
        // Roles lacking an identity provider attribute value are skipped, and duplicate values
        // across roles become one set entry.
        return getRoles().values()
                .stream()
                .flatMap(v -> v.getIdentityProviderAttributeValue().stream())
                .collect(ImmutableSet.toImmutableSet());
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getIdpValuesWithDefaults() {
        // Every role contributes one string: its attribute value, or else its id run through
        // LegacyRole.prefixRoleName. Duplicates merge because the result is a set.
        return getRoles().entrySet()
                .stream()
                .map(e -> e.getValue().getIdentityProviderAttributeValue().orElseGet(() -> LegacyRole.prefixRoleName(e.getKey())))
                .collect(ImmutableSet.toImmutableSet());
    }

    interface Builder extends ImmutableBuilder<AuthWithProjectsAndIdp, AuthWithProjectsAndIdpImpl.Builder> { }
}

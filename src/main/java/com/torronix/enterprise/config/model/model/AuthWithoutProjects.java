/*
 * Models an immutable authentication configuration without project settings. It covers optional
 * LDAP or SAML auth, timeouts, roles keyed by config id, anonymous permissions and SCIM, each with
 * a default. Immutables runs the @Value.Check methods when an instance is built, rejecting
 * over-long role ids, forbidden anonymous permissions, duplicate effective display names, and
 * assignToNewExternalUsers roles unless isDefaultRolesAllowed holds. The derived sets collect role
 * externalValues, in one case filling gaps from the role id.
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
public interface AuthWithoutProjects extends ImmutableValue<AuthWithoutProjects, AuthWithoutProjectsImpl, AuthWithoutProjectsImpl.Builder> {

    /**
     * Absent external auth leaves isDefaultRolesAllowed false.
     */
    Optional<ExternalAuth> getExternal();

    @Tags(description = "Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts_1 getTimeouts() {
        return ImmutableAccessTimeouts2.defaultInstance();
    }

    @JsonPropertyOrder(alphabetic = true)
    default Map<String, Role_1> getRoles() {
        // Default role map used when none is configured; it still passes through every check.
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

    /**
     * A role id may have up to 229 characters; at 230 the build throws RoleNameTooLongException
     * reporting both numbers.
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
        // Building fails when the requested anonymous permissions share any element with
        // FORBIDDEN_FOR_ANONYMOUS, and the shared elements appear in the message.
        Sets.SetView<Permission_1> overlap = Sets.intersection(Permission_1.FORBIDDEN_FOR_ANONYMOUS, getAnonymousPermissions());
        if (!overlap.isEmpty()) {
            throw new IllegalStateException(String.format("Permissions %s do not allow anonymous access", overlap));
        }
    }

    @Value.Check
    default void checkNoConflictingEffectiveDisplayNames() {
        // Effective display name means displayName if set, else the role id. Roles r1 with
        // displayName "Dev" and Dev with none therefore conflict.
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

                        // For the example above the message part reads "Dev" from [r1, Dev];
                        // separate conflicts are joined by commas.
                        return String.format("\"%s\" from [%s]", e.getKey(), roleNames);
                    })
                    .collect(Collectors.joining(", "));
            throw new IllegalStateException("Role effective display names conflict: " + offenders);
        }
    }

    @Value.Check
    default void checkRoleTypeConsistency() {
        // Roles assigning themselves to new external users are only allowed with local LDAP or
        // SAML roles. Otherwise, including when no external auth exists, one such role aborts the
        // build.
        if (!isDefaultRolesAllowed() && getRoles().values().stream().anyMatch(Role_1::isAssignToNewExternalUsers)) {
            throw new IllegalStateException(
                    "Current auth roles configuration does not support roles with assignToNewExternalUsers set to true"
            );
        }
    }

    @JsonIgnore
    @Value.Derived
    default boolean isDefaultRolesAllowed() {
        // Empty external auth gives false. For LDAP or SAML the result is true only when the roles
        // object is the local-role class.
        return getExternal().map(auth -> {
            if (auth instanceof LdapExternalAuth) {
                return ((LdapExternalAuth) auth).getRoles() instanceof LocalLdapRoles;
            }
            if (auth instanceof SamlExternalAuth) {
                return ((SamlExternalAuth) auth).getRoles() instanceof LocalSamlRoles;
            }
            // Other ExternalAuth subtypes throw, and because the check above always calls this
            // flag, construction fails for them.
            throw new IllegalArgumentException("Unhandled type (" + auth.getClass().getName() + ")");
        }).orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getExternalValues() {
        // Skips roles without an externalValue and merges equal values.
        return getRoles().values()
                .stream()
                .flatMap(v -> v.getExternalValue().stream())
                .collect(ImmutableSet.toImmutableSet());
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getExternalValuesWithDefaults() {
        // Each role maps to its externalValue, or, when that is absent, to its id passed through
        // LegacyRole.prefixRoleName. Identical results merge in the set.
        return getRoles().entrySet()
                .stream()
                .map(e -> e.getValue().getExternalValue().orElseGet(() -> LegacyRole.prefixRoleName(e.getKey())))
                .collect(ImmutableSet.toImmutableSet());
    }

    interface Builder extends ImmutableBuilder<AuthWithoutProjects, AuthWithoutProjectsImpl.Builder> { }
}

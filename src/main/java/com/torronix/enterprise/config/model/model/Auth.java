/*
 * Defines the main immutable authentication configuration: external auth, a map from role config
 * id to Role, anonymous permissions, SCIM, projects, certificates, workload identity and cache
 * isolation, most with defaults. The Value.Check methods run when an instance is built and throw
 * to reject bad role ids, duplicate effective display names, forbidden anonymous permissions, or
 * roles that cannot be used with the external role mode. The Value.Derived methods compute
 * role-mode flags from the external auth's role object and collect identity-provider values from
 * the roles map. JsonIgnore keeps these derived values out of serialized JSON.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.config.model.role.RoleNameTooLongException;
import com.torronix.obfuscation.Keep;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.immutables.value.Value;

@Keep
@RuntimeValueStyle
public interface Auth extends ImmutableValue<Auth, ImmutableAuth, ImmutableAuth.ImmutableAuthBuilder> {

    /**
     * External authentication.
     */
    Optional<ExternalAuth> getExternal();

    @Tags("Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts getTimeouts() {
        return ImmutableAccessTimeouts.defaultInstance();
    }

    /**
     * Alphabetic property order sorts the serialized role map by config id. Without a configured
     * value, Role.DEFAULT_ROLES is used.
     */
    @JsonPropertyOrder(alphabetic = true)
    default Map<String, Role> getRoles() {
        return Role.DEFAULT_ROLES;
    }

    @Tags("OIDC workload identity configuration for authenticating CI/CD pipelines and other automated systems without long-lived credentials")
    default WorkloadIdentity getWorkloadIdentity() {
        return ImmutableWorkloadIdentity.defaultInstance();
    }

    /**
     * Defaults to Permission.ANONYMOUS_DEFAULTS. checkNoAnonymousPermissions enforces the limits
     * described in the tag when the value is built.
     */
    @Tags("Permissions to assign to anonymous users - does not support configureAccessControl, configureEdgeNodes, configureTestDistribution, configureOperationalSettings, configureBuildCaching, configureProjects, or testDistribution")
    default Set<Permission> getAnonymousPermissions() {
        return Permission.ANONYMOUS_DEFAULTS;
    }

    @Tags("Configuration for System for Cross-domain Identity Management (SCIM) support")
    default Scim getScim() {
        // Unlike the other defaults, Scim's default is looked up by class through
        // ImmutableValue.getDefault.
        return ImmutableValue.getDefault(Scim.class);
    }

    @Tags("Configuration of project access control related options")
    default Projects getProjects() {
        return ImmutableProjects.defaultInstance();
    }

    /**
     * Absent unless configured; no default instance is supplied.
     */
    @Tags("Configuration for certificate-based authentication")
    Optional<CertificateAuth> getCertificate();

    @Tags("Configuration of Universal Cache isolation")
    default UniversalCacheIsolation getUniversalCacheIsolation() {
        return ImmutableUniversalCacheIsolation.defaultInstance();
    }

    @Value.Check
    default void checkRoleConfigIdLength() {
        getRoles().keySet()
            .forEach(key -> {
                // The limit is 229 characters: a 229-character id passes, while a 230-character id
                // throws RoleNameTooLongException carrying both the limit and the actual length.
                // The check stops at the first bad key.
                if (key.length() > 229) {
                    throw new RoleNameTooLongException("config id", 229, key.length());
                }
            });
    }

    @Value.Check
    default void nonBlankRoleConfigId() {
        getRoles().keySet()
            .forEach(key -> {
                // isBlank rejects both an empty key and keys made only of whitespace, such as "
                // ".
                if (key.isBlank()) {
                    throw new IllegalStateException("Role config id must not be blank.");
                }
            });
    }

    @Value.Check
    default void checkNoAnonymousPermissions() {
        // Holds every configured anonymous permission that also appears in
        // FORBIDDEN_FOR_ANONYMOUS. An empty configured set always passes.
        final Sets.SetView<Permission> difference = Sets.intersection(Permission.FORBIDDEN_FOR_ANONYMOUS, getAnonymousPermissions());
        if (!difference.isEmpty()) {
            throw new IllegalStateException(String.format("Permissions %s do not allow anonymous access", difference));
        }
    }

    /**
     * Checks that the effective display name (the display name, or the config id when no display name is set)
     * is unique across roles.
     */
    @Value.Check
    default void checkNoConflictingEffectiveDisplayNames() {
        // Groups role entries by effective display name. For example, roles a (display "Admin"), b
        // (no display name) and c (display "b") give Admin->[a] and b->[b, c], so b and c
        // conflict. Names are compared as exact strings.
        final Map<String, List<Map.Entry<String, Role>>> roleDisplayNames =
            getRoles().entrySet().stream().collect(Collectors.groupingBy(entry -> entry.getValue().getDisplayName().orElseGet(entry::getKey)));
        // The message is built only when some group has two or more entries, for example "b" from
        // [b, c]. All conflicts are reported in a single exception.
        if (roleDisplayNames.values().stream().anyMatch(value -> value.size() > 1)) {
            final String conflicts = roleDisplayNames.entrySet().stream()
                .filter(displayNameToRoles -> displayNameToRoles.getValue().size() > 1)
                .map(displayNameToRoles -> {
                    final String conflictingRoles = displayNameToRoles.getValue().stream().map(Map.Entry::getKey).collect(Collectors.joining(", "));
                    return String.format("\"%s\" from [%s]", displayNameToRoles.getKey(), conflictingRoles);
                })
                .collect(Collectors.joining(", "));
            throw new IllegalStateException("Role effective display names conflict: " + conflicts);
        }
    }

    @Value.Check
    default void checkRoleTypeConsistency() {
        // isUsingDefaultRole is false when there is no external auth or when the LDAP/SAML roles
        // object is not a Local*Roles type. In those cases, any role with assignToNewExternalUsers
        // rejects the whole config.
        if (!isUsingDefaultRole() && getRoles().values().stream().anyMatch(Role::isAssignToNewExternalUsers)) {
            throw new IllegalStateException("Current auth roles configuration does not support roles with assignToNewExternalUsers set to true");
        }
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingExternalRoles() {
        // An empty external auth gives false. For LDAP or SAML, the result depends on whether the
        // roles object is the External*Roles type. Any other ExternalAuth subtype throws
        // IllegalArgumentException, so adding a subtype needs a branch here and in
        // isUsingDefaultRole.
        return getExternal()
            .map(externalAuth -> {
                if (externalAuth instanceof LdapExternalAuth) {
                    return ((LdapExternalAuth) externalAuth).getRoles() instanceof ExternalLdapRoles;
                } else if (externalAuth instanceof SamlExternalAuth) {
                    return ((SamlExternalAuth) externalAuth).getRoles() instanceof ExternalSamlRoles;
                } else {
                    throw new IllegalArgumentException("Unhandled type (" + externalAuth.getClass().getName() + ")");
                }
            })
            .orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingDefaultRole() {
        // Mirrors isUsingExternalRoles but tests for LocalLdapRoles or LocalSamlRoles. Both flags
        // are false when no external auth is set or the roles object matches neither type.
        return getExternal()
            .map(externalAuth -> {
                if (externalAuth instanceof LdapExternalAuth) {
                    return ((LdapExternalAuth) externalAuth).getRoles() instanceof LocalLdapRoles;
                } else if (externalAuth instanceof SamlExternalAuth) {
                    return ((SamlExternalAuth) externalAuth).getRoles() instanceof LocalSamlRoles;
                } else {
                    throw new IllegalArgumentException("Unhandled type (" + externalAuth.getClass().getName() + ")");
                }
            })
            .orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getIdpAttributeValues() {
        // Only roles that set an identity-provider attribute value contribute. Roles without one
        // are skipped, and duplicate values collapse to one entry.
        return getRoles().values().stream()
            .flatMap(role -> role.getIdentityProviderAttributeValue().stream())
            .collect(ImmutableSet.toImmutableSet());
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getIdpValuesWithDefaults() {
        // Every role contributes exactly one value: its explicit attribute value, or else its
        // config id passed through LegacyRole.prefixRoleName. Two roles that resolve to the same
        // value give a single entry.
        return getRoles().entrySet().stream()
            .map(entry -> entry.getValue().getIdentityProviderAttributeValue().orElseGet(() -> LegacyRole.prefixRoleName(entry.getKey())))
            .collect(ImmutableSet.toImmutableSet());
    }

    interface AuthBuilder extends ImmutableBuilder<Auth, ImmutableAuth.ImmutableAuthBuilder> {
    }

}

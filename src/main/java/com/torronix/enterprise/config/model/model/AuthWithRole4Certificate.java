/*
 * Immutable authentication configuration that keys Role_4 entries by config id, with Permission_3
 * anonymous permissions, external auth, timeouts, SCIM, projects and optional certificate-based
 * authentication. When an instance is built, the Value.Check methods reject overlong role ids,
 * clashing effective display names, anonymous permissions in the forbidden set, and
 * assignToNewExternalUsers roles unless local LDAP/SAML roles are in use. Derived flags inspect
 * the external auth's role object, and derived sets collect identity-provider values from the
 * roles. JsonIgnore keeps the derived values out of serialized output.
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
public interface AuthWithRole4Certificate extends ImmutableValue<AuthWithRole4Certificate, ImmutableAuth2, ImmutableAuth2.Builder> {

    /**
     * External authentication.
     */
    Optional<ExternalAuth> getExternal();

    @Tags("Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts getTimeouts() {
        return ImmutableAccessTimeouts.defaultInstance();
    }

    /**
     * Alphabetical property order sorts serialized config ids. Role_4.DEFAULT_ROLES applies when
     * nothing is configured.
     */
    @JsonPropertyOrder(alphabetic = true)
    default Map<String, Role_4> getRoles() {
        return Role_4.DEFAULT_ROLES;
    }

    /**
     * Defaults to Permission_3.ANONYMOUS_DEFAULTS. An explicit set replaces it and is checked
     * against Permission_3.FORBIDDEN_FOR_ANONYMOUS.
     */
    @Tags("Permissions to assign to anonymous users - does not support administerAccessControl, administerEdges, administerTestDistribution, administerOperationalSettings, administerCache, administerProjects, or testDistribution")
    default Set<Permission_3> getAnonymousPermissions() {
        return Permission_3.ANONYMOUS_DEFAULTS;
    }

    @Tags("Configuration for System for Cross-domain Identity Management (SCIM) support")
    default Scim getScim() {
        // The default is resolved by class through ImmutableValue.getDefault.
        return ImmutableValue.getDefault(Scim.class);
    }

    @Tags("Configuration of project access control related options")
    default Projects getProjects() {
        return ImmutableProjects.defaultInstance();
    }

    /**
     * Optional with no default; when absent, certificate-based authentication is not configured.
     */
    @Tags("Configuration for certificate-based authentication")
    Optional<CertificateAuth> getCertificate();

    @Value.Check
    default void checkRoleConfigIdLength() {
        getRoles().keySet()
            .forEach(key -> {
                // Length 229 is the largest allowed. A longer id throws RoleNameTooLongException
                // with the limit and the actual length. Empty or blank ids pass this check.
                if (key.length() > 229) {
                    throw new RoleNameTooLongException("config id", 229, key.length());
                }
            });
    }

    @Value.Check
    default void checkNoAnonymousPermissions() {
        // Any permission both configured and forbidden ends up here. For an empty configured set
        // the view is empty and nothing is thrown.
        final Sets.SetView<Permission_3> difference = Sets.intersection(Permission_3.FORBIDDEN_FOR_ANONYMOUS, getAnonymousPermissions());
        if( !difference.isEmpty() ) {
            throw new IllegalStateException(String.format("Permissions %s do not allow anonymous access", difference));
        }
    }

    /**
     * Checks that the effective display name (the display name, or the config id when no display name is set)
     * is unique across roles.
     */
    @Value.Check
    default void checkNoConflictingEffectiveDisplayNames() {
        // The map key is the display name, or the config id when unset. Role r1 with display "dev"
        // and role dev with none both fall under "dev".
        final Map<String, List<Map.Entry<String, Role_4>>> roleDisplayNames =
            getRoles().entrySet().stream().collect(Collectors.groupingBy(entry -> entry.getValue().getDisplayName().orElseGet(entry::getKey)));
        // Builds the message only when a clash exists, listing each clashing name with its config
        // ids, for example "dev" from [r1, dev].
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
        // When no external auth is set or its roles object is not a local type, a single role with
        // assignToNewExternalUsers fails the build.
        if (!isUsingDefaultRole() && getRoles().values().stream().anyMatch(Role_4::isAssignToNewExternalUsers)) {
            throw new IllegalStateException("Current auth roles configuration does not support roles with assignToNewExternalUsers set to true");
        }
    }

    @JsonIgnore
    @Value.Derived
    default boolean isUsingExternalRoles() {
        // Returns false without external auth. For LDAP or SAML, it is true only when the roles
        // object is the External*Roles type. Other ExternalAuth subtypes throw
        // IllegalArgumentException.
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
        // Parallel to isUsingExternalRoles but checks for LocalLdapRoles or LocalSamlRoles.
        // checkRoleTypeConsistency depends on this flag.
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
        // Only explicitly set identity-provider values are gathered; roles without one add nothing
        // and repeats merge.
        return getRoles().values().stream()
            .flatMap(role_ -> role_.getIdentityProviderAttributeValue().stream())
            .collect(ImmutableSet.toImmutableSet());
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getIdpValuesWithDefaults() {
        // Each role yields its explicit value, or LegacyRole.prefixRoleName applied to its config
        // id. Equal results collapse in the immutable set.
        return getRoles().entrySet().stream()
            .map(entry -> entry.getValue().getIdentityProviderAttributeValue().orElseGet(() -> LegacyRole.prefixRoleName(entry.getKey())))
            .collect(ImmutableSet.toImmutableSet());
    }

    interface AuthWithRole4CertificateBuilder extends ImmutableBuilder<AuthWithRole4Certificate, ImmutableAuth2.Builder> {
    }

}

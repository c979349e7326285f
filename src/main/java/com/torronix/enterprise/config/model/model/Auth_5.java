/*
 * Represents an immutable authentication configuration with optional LDAP or SAML auth, timeouts,
 * roles keyed by id, anonymous permissions and SCIM, each defaulting when unset. On construction
 * Immutables runs the @Value.Check methods, which require externalValues to be unique across
 * roles, forbid two specific anonymous permissions, keep effective display names distinct and
 * restrict assignToNewExternalUsers to local role sources. isDefaultRolesAllowed reads the
 * external auth's role source and feeds checkRoleTypeConsistency. The derived sets expose role
 * externalValues, optionally filling gaps from role ids.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.model.role.LegacyRole;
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
public interface Auth_5 extends ImmutableValue<Auth_5, AuthImpl, AuthImpl.AuthBuilder> {

    /**
     * With no external auth, isDefaultRolesAllowed returns false.
     */
    Optional<ExternalAuth> getExternal();

    @Tags(description = "Timeouts you can specify for user logins in Develocity")
    default AccessTimeouts_1 getTimeouts() {
        return ImmutableAccessTimeouts2.defaultInstance();
    }

    @JsonPropertyOrder(alphabetic = true)
    default Map<String, Role_1> getRoles() {
        // Default role map used when none is configured; the checks validate it like any other.
        return Role_1.DEFAULT_ROLES;
    }

    @Tags(description = "Permissions to assign to anonymous users - does not support administerGe or testDistribution")
    default Set<Permission_1> getAnonymousPermissions() {
        return Permission_1.ANONYMOUS_DEFAULTS;
    }

    @Tags(description = "Configuration for System for Cross-domain Identity Management (SCIM) support")
    default Scim getScim() {
        return ImmutableValue.getDefault(Scim.class);
    }

    @Value.Check
    default void checkRoleConsistency() {
        // Collects externalValues that appear on more than one role, sorted. For example,
        // externalValues "x", "x" and "y" give ["x"], while roles without an externalValue are
        // ignored.
        ImmutableList<String> externalValues = getRoles().values()
                .stream()
                .flatMap(role -> role.getExternalValue().stream())
                .collect(Collectors.groupingBy((String key) -> key))
                .entrySet()
                .stream()
                .filter((e) -> e.getValue().size() > 1)
                .map(Map.Entry::getKey)
                .sorted()
                .collect(ImmutableList.toImmutableList());

        // A single shared externalValue is enough to fail; the message lists every duplicated
        // value in sorted order.
        if (!externalValues.isEmpty()) {
            throw new IllegalStateException(
                    String.format("The following externalValues are used by more than one role: %s", externalValues)
            );
        }
    }

    @Value.Check
    default void checkNoAnonymousAdmin() {
        // Each forbidden anonymous permission has its own check, so each gets its own failure
        // message.
        if (getAnonymousPermissions().contains(Permission_1.ADMINISTER_GE)) {
            throw new IllegalStateException("Can not make ADMIN an anonymous permission");
        }
    }

    @Value.Check
    default void checkNoAnonymousTestDistribution() {
        if (getAnonymousPermissions().contains(Permission_1.TEST_DISTRIBUTION)) {
            throw new IllegalStateException("Can not make TEST_DISTRIBUTION an anonymous permission");
        }
    }

    @Value.Check
    default void checkNoConflictingEffectiveDisplayNames() {
        // Groups roles by displayName, falling back to the role id. Role a displayed as "QA" and
        // role QA with no displayName both map to "QA".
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

                        // For the example above this produces "QA" from [a, QA], listing ids in
                        // map iteration order.
                        return String.format("\"%s\" from [%s]", e.getKey(), roleNames);
                    })
                    .collect(Collectors.joining(", "));
            throw new IllegalStateException("Role effective display names conflict: " + offenders);
        }
    }

    @Value.Check
    default void checkRoleTypeConsistency() {
        // isDefaultRolesAllowed is evaluated on every build. When it is false, including when no
        // external auth is set, any role with assignToNewExternalUsers causes a failure.
        if (!isDefaultRolesAllowed() && getRoles().values().stream().anyMatch(Role_1::isAssignToNewExternalUsers)) {
            throw new IllegalStateException(
                    "Current auth roles configuration does not support roles with assignToNewExternalUsers set to true"
            );
        }
    }

    @JsonIgnore
    @Value.Derived
    default boolean isDefaultRolesAllowed() {
        // Absent external auth gives false. LDAP or SAML gives true only when its roles object is
        // the local-role class.
        return getExternal().map(auth -> {
            if (auth instanceof LdapExternalAuth) {
                return ((LdapExternalAuth) auth).getRoles() instanceof LocalLdapRoles;
            }
            if (auth instanceof SamlExternalAuth) {
                return ((SamlExternalAuth) auth).getRoles() instanceof LocalSamlRoles;
            }
            // An ExternalAuth that is neither LDAP nor SAML throws. Since checkRoleTypeConsistency
            // calls this flag, such a configuration cannot be built.
            throw new IllegalArgumentException("Unhandled type (" + auth.getClass().getName() + ")");
        }).orElse(false);
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getExternalValues() {
        // Gathers the externalValues that are present; the uniqueness check already guarantees no
        // two roles share one.
        return getRoles().values()
                .stream()
                .flatMap(v -> v.getExternalValue().stream())
                .collect(ImmutableSet.toImmutableSet());
    }

    @JsonIgnore
    @Value.Derived
    default Set<String> getExternalValuesWithDefaults() {
        // One value per role: its externalValue, or its id passed through
        // LegacyRole.prefixRoleName when absent. A fallback equal to another role's value merges
        // in the set.
        return getRoles().entrySet()
                .stream()
                .map(e -> e.getValue().getExternalValue().orElseGet(() -> LegacyRole.prefixRoleName(e.getKey())))
                .collect(ImmutableSet.toImmutableSet());
    }

    interface Builder extends ImmutableBuilder<Auth_5, AuthImpl.AuthBuilder> {
    }
}

/*
 * Converts a version 5 enterprise config into version 6, passing most sections through and
 * rebuilding the auth and advanced sections. Most of the work is in migrateAuth, which turns
 * legacy fixed roles, any external role-name mappings and any local default-role list into a map
 * of Role_1 entries and a set of anonymous permissions. The two find helpers inspect the same
 * external auth object to decide which of these sources applies. migrateExternalAuth and its
 * per-type helpers rebuild the SAML or LDAP settings themselves. They leave out mappings and
 * default lists, because migrateAuth has already recorded them on the roles.
 */
package com.torronix.enterprise.config.model.migration;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.config.model.model.AccessRole;
import com.torronix.enterprise.config.model.model.AdvancedAppBackgroundProcessorImpl;
import com.torronix.enterprise.config.model.model.Advanced_3;
import com.torronix.enterprise.config.model.model.Advanced_4;
import com.torronix.enterprise.config.model.model.AnonymousRolesAuthLegacy;
import com.torronix.enterprise.config.model.model.Auth_5;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_5;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_6;
import com.torronix.enterprise.config.model.model.ExternalAuth;
import com.torronix.enterprise.config.model.model.ExternalAuthRoleMappings;
import com.torronix.enterprise.config.model.model.ExternalAuth_4;
import com.torronix.enterprise.config.model.model.ExternalLdapRoles;
import com.torronix.enterprise.config.model.model.ExternalLdapRoles_3;
import com.torronix.enterprise.config.model.model.ExternalSamlRoles;
import com.torronix.enterprise.config.model.model.ExternalSamlRoles_2;
import com.torronix.enterprise.config.model.model.ImmutableAdvanced4;
import com.torronix.enterprise.config.model.model.LdapExternalAuth;
import com.torronix.enterprise.config.model.model.LdapExternalAuth_4;
import com.torronix.enterprise.config.model.model.LdapRoles;
import com.torronix.enterprise.config.model.model.LdapRoles_3;
import com.torronix.enterprise.config.model.model.LocalLdapRoles;
import com.torronix.enterprise.config.model.model.LocalLdapRoles_2;
import com.torronix.enterprise.config.model.model.LocalSamlRoles;
import com.torronix.enterprise.config.model.model.LocalSamlRoles_2;
import com.torronix.enterprise.config.model.model.Permission_1;
import com.torronix.enterprise.config.model.model.Role_1;
import com.torronix.enterprise.config.model.model.SamlExternalAuth;
import com.torronix.enterprise.config.model.model.SamlExternalAuth_2;
import com.torronix.enterprise.config.model.model.SamlRoles;
import com.torronix.enterprise.config.model.model.SamlRoles_2;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import static com.google.common.collect.ImmutableList.toImmutableList;
import static com.google.common.collect.ImmutableMap.toImmutableMap;
import static com.google.common.collect.ImmutableSet.toImmutableSet;

public final class ConfigV5ToV6Migrator {

    /**
     * Unchanged sections go straight into the builder, while auth and advanced are rebuilt by the
     * helpers below.
     */
    public static EnterpriseConfig_6 migrate(EnterpriseConfig_5 src) {
        return ImmutableValue.create(EnterpriseConfig_6.class, b -> b
                    .withSystemPassword(src.getSystemPassword())
                    .withHelpContact(src.getHelpContact())
                    .withDailyMaintenanceTime(src.getDailyMaintenanceTime())
                    .withAuth(migrateAuth(src.getAuth()))
                    .withBackups(src.getBackups())
                    .withEmail(src.getEmail())
                    .withBuildCache(src.getBuildCache())
                    .withBuildScans(src.getBuildScans())
                    .withNetwork(src.getNetwork())
                    .withAdvanced(migrateAdvanced(src.getAdvanced()))
                );
    }

    /**
     * The source is not read for the background processor, which always gets the default instance;
     * the other three parts are carried over.
     */
    private static Advanced_4 migrateAdvanced(Advanced_3 src) {
        return ImmutableAdvanced4.builder()
                .setApp(src.getApp())
                .setAppBackgroundProcessor(AdvancedAppBackgroundProcessorImpl.defaultInstance())
                .setBuildCacheNode(src.getBuildCacheNode())
                .setDistributionBroker(src.getDistributionBroker())
                .build();
    }

    private static Auth_5 migrateAuth(AnonymousRolesAuthLegacy src) {
        // Anonymous access becomes a flat permission set: each anonymous role is looked up as a
        // LegacyRole by its name, and the permissions of all of them are unioned, so duplicates
        // collapse.
        ImmutableSet<Permission_1> legacyAnonymousPermissions = src.getAnonymousRoles().stream()
                .map(role -> role.legacyRole.roleName)
                .map(LegacyRole::fromRoleName)
                .flatMap(legacyRole -> legacyRole.permissions.stream())
                .collect(toImmutableSet());

        // True only when the external auth is SAML or LDAP with the external kind of role
        // settings. It decides whether migrated roles keep an external value and whether default
        // roles get prefixed names.
        boolean hasPrefixedMappings = findExternalRoleMappings(src).isPresent();

        // True only for SAML or LDAP with the local kind of role settings; otherwise no role is
        // marked for new external users.
        boolean hasLocalDefaultRoles = findLocalDefaultRoles(src).isPresent();
        // With no external mappings, the default ExternalAuthRoleMappings is used instead. Each
        // entry pairs a legacy role with the external name it was mapped to.
        final ImmutableList<RoleMappingEntry> legacyRoleMappings = findExternalRoleMappings(src)
                .orElseGet(() -> ImmutableValue.getDefault(ExternalAuthRoleMappings.class))
                .getAsMap().entrySet().stream()
                .map(RoleMappingEntry::new)
                .collect(toImmutableList());
        // Names of the locally assigned default roles, empty when there is no local list. In the
        // name-keyed map below, a legacy role gets assignToNewExternalUsers only when local
        // defaults exist and list it. It keeps its external name as externalValue only when the
        // mapping left the name unchanged and external mappings exist; renamed mappings get an
        // empty value there and become custom roles instead.
        final ImmutableSet<String> defaultRoleNames = findLocalDefaultRoles(src)
                .orElseGet(ImmutableSet::of).stream()
                .map(r -> r.role.roleName)
                .collect(toImmutableSet());

        // map each mapped role/internal key to a permission-equivalent default role
        final ImmutableMap<String, Role_1> roleMappedLegacyRoles = legacyRoleMappings.stream().collect(toImmutableMap(
                e -> e.role.roleName,
                e -> ImmutableValue.create(Role_1.class, b ->
                    b.from(Role_1.fromRoleConfig(e.role, false))
                            .externalValue(e.isUnchanged() ? Optional.of(e.externalName).filter(externalName -> hasPrefixedMappings) : Optional.empty())
                            .assignToNewExternalUsers(hasLocalDefaultRoles && defaultRoleNames.contains(e.role.roleName))
                )
        ));

        // map each changed role to an equivalent custom role
        final ImmutableMap<String, Role_1> changedMappedLegacyRoles = legacyRoleMappings.stream().filter(RoleMappingEntry::isChanged)
                .map(e -> e.externalName)
                .distinct()
                .collect(toImmutableMap(
                        uniqueExternalName -> uniqueExternalName,
                        uniqueExternalName -> {
                            // Each distinct changed external name becomes one custom role whose
                            // permissions are the union over every mapping to that name. For
                            // example, legacy roles a and b both mapped to devs give a single role
                            // devs holding the permissions of both. The distinct() above keeps
                            // toImmutableMap from throwing on a repeated key.
                            final ImmutableSet<Permission_1> roleMappedInternalRolePermissions = legacyRoleMappings.stream()
                                    .filter(e -> e.externalName.equals(uniqueExternalName))
                                    .flatMap(e -> e.role.permissions.stream())
                                    .collect(toImmutableSet());

                            // The custom role is named after the external name and is never
                            // assigned to new external users. It carries that name as its external
                            // value only when external mappings exist.
                            return ImmutableValue.create(Role_1.class, b ->
                                    b.displayName(uniqueExternalName)
                                            .description(String.format("Migrated mapping of \"%s\"", uniqueExternalName))
                                            .permissions(roleMappedInternalRolePermissions)
                                            .externalValue(Optional.of(uniqueExternalName).filter(externalName -> hasPrefixedMappings))
                                            .assignToNewExternalUsers(false)
                            );
                        }
                ));

        // Default roles fill the gaps, with prefixed names when external mappings exist. A default
        // is skipped when a custom role from the changed mappings already uses its key.
        final ImmutableMap<String, Role_1> unmappedLegacyRoles = Stream.of(Role_1.DEFAULT_ROLES)
                .map(r -> hasPrefixedMappings ? LegacyRole.prefixRoles(r) : r)
                .flatMap(r -> r.entrySet().stream())
                .filter(e -> !changedMappedLegacyRoles.containsKey(e.getKey()))
                .filter(e -> {
                    final Optional<String> externalName = e.getValue().getExternalValue();
                    // A default with no external value is kept at this step; one with a value is
                    // kept only if no custom role carries an equal Optional.
                    return externalName.isEmpty() || changedMappedLegacyRoles.values().stream().noneMatch(
                            r -> r.getExternalValue().equals(externalName)
                    );
                })
                .collect(toImmutableMap(Map.Entry::getKey, Map.Entry::getValue));

        // The external section is rebuilt only if present; roles from the three maps are added in
        // this order.
        return ImmutableValue.create(Auth_5.class, b -> b
                .external(src.getExternal().map(ConfigV5ToV6Migrator::migrateExternalAuth))
                .timeouts(src.getTimeouts())
                .putAllRoles(roleMappedLegacyRoles)
                .putAllRoles(changedMappedLegacyRoles)
                .putAllRoles(unmappedLegacyRoles)
                .anonymousPermissions(legacyAnonymousPermissions)
        );
    }

    /**
     * Returns the default role set only for SAML or LDAP external auth with the local kind of role
     * settings. Every other shape, including no external auth, gives empty.
     */
    private static Optional<Set<AccessRole>> findLocalDefaultRoles(AnonymousRolesAuthLegacy src) {
        if (src.getExternal().isPresent()) {
            final ExternalAuth_4 externalAuth = src.getExternal().get();
            if (externalAuth instanceof SamlExternalAuth_2) {
                final SamlRoles_2 externalRoles = ((SamlExternalAuth_2)externalAuth).getRoles();
                if (externalRoles instanceof LocalSamlRoles_2) {
                    return Optional.of(((LocalSamlRoles_2)externalRoles).getDefaults());
                }
            } else if (externalAuth instanceof LdapExternalAuth_4) {
                final LdapRoles_3 externalRoles = ((LdapExternalAuth_4)externalAuth).getRoles();
                if (externalRoles instanceof LocalLdapRoles_2) {
                    return Optional.of(((LocalLdapRoles_2) externalRoles).getDefaults());
                }
            }
        }
        return Optional.empty();
    }
    /**
     * Mirrors findLocalDefaultRoles for the external kind of role settings and returns their
     * role-to-name mappings. migrateAuth calls it twice: once to test presence and once for the
     * value.
     */
    private static Optional<ExternalAuthRoleMappings> findExternalRoleMappings(AnonymousRolesAuthLegacy src) {
        if (src.getExternal().isPresent()) {
            final ExternalAuth_4 externalAuth = src.getExternal().get();
            if (externalAuth instanceof SamlExternalAuth_2) {
                final SamlRoles_2 externalRoles = ((SamlExternalAuth_2)externalAuth).getRoles();
                if (externalRoles instanceof ExternalSamlRoles_2) {
                    return Optional.of(((ExternalSamlRoles_2)externalRoles).getMappings());
                }
            } else if (externalAuth instanceof LdapExternalAuth_4) {
                final LdapRoles_3 externalRoles = ((LdapExternalAuth_4)externalAuth).getRoles();
                if (externalRoles instanceof ExternalLdapRoles_3) {
                    return Optional.of(((ExternalLdapRoles_3) externalRoles).getMappings());
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Dispatches on the concrete type; any other ExternalAuth_4 implementation makes the whole
     * migration fail with IllegalArgumentException.
     */
    private static ExternalAuth migrateExternalAuth(ExternalAuth_4 src) {
        if (src instanceof LdapExternalAuth_4) {
            return migrateLdapExternalAuth((LdapExternalAuth_4) src);
        }
        if (src instanceof SamlExternalAuth_2) {
            return migrateSamlExternalAuth((SamlExternalAuth_2) src);
        }
        throw new IllegalArgumentException(
                "Source ExternalAuth_4 is of an unexpected type: " + src.getClass()
        );
    }

    /**
     * Copies the connection and user settings as they are and rebuilds only the roles part.
     */
    private static LdapExternalAuth migrateLdapExternalAuth(LdapExternalAuth_4 src) {
        return ImmutableValue.create(LdapExternalAuth.class, b -> b
                .withDisplayName(src.getDisplayName())
                .withConnectionUrl(src.getConnectionUrl())
                .withBindUser(src.getBindUser())
                .withUsers(src.getUsers())
                .withRoles(migrateLdapRoles(src.getRoles()))
        );
    }

    private static SamlExternalAuth migrateSamlExternalAuth(SamlExternalAuth_2 src) {
        return ImmutableValue.create(SamlExternalAuth.class, b -> b
                .setDisplayName(src.getDisplayName())
                .setIdpMetadata(src.getIdpMetadata())
                .setOptions(src.getOptions())
                .setUserAttributes(src.getUserAttributes())
                .setRoles(migrateSamlRoles(src.getRoles()))
        );
    }

    /**
     * Uses the same dispatch and failure rule as migrateExternalAuth, here for LDAP role settings.
     */
    private static LdapRoles migrateLdapRoles(LdapRoles_3 src) {
        if (src instanceof LocalLdapRoles_2) {
            return migrateLocalLdapRoles((LocalLdapRoles_2) src);
        }
        if (src instanceof ExternalLdapRoles_3) {
            return migrateExternalLdapRoles((ExternalLdapRoles_3) src);
        }
        throw new IllegalArgumentException(
                "Source LdapRoles_3 is of an unexpected type: " + src.getClass()
        );
    }

    private static SamlRoles migrateSamlRoles(SamlRoles_2 src) {
        if (src instanceof LocalSamlRoles_2) {
            return migrateLocalSamlRoles((LocalSamlRoles_2) src);
        }
        if (src instanceof ExternalSamlRoles_2) {
            return migrateExternalSamlRoles((ExternalSamlRoles_2) src);
        }
        throw new IllegalArgumentException(
                "Source SamlRoles_2 is of an unexpected type: " + src.getClass()
        );
    }

    /**
     * Yields the target type's default values. The source default list is not copied, because
     * migrateAuth already marks those roles with assignToNewExternalUsers.
     */
    private static LocalLdapRoles migrateLocalLdapRoles(LocalLdapRoles_2 src) {
        return ImmutableValue.create(LocalLdapRoles.class, b -> {
                }
        );
    }


    /**
     * Copies the directory lookup settings and converts the two enums by name. The role mappings
     * are not copied, because migrateAuth has turned them into roles with external values.
     */
    private static ExternalLdapRoles migrateExternalLdapRoles(ExternalLdapRoles_3 src) {
        return ImmutableValue.create(ExternalLdapRoles.class, b -> b
                .baseDn(src.getBaseDn())
                .objectClass(src.getObjectClass())
                .nameAttribute(src.getNameAttribute())
                .membershipAttribute(src.getMembershipAttribute())
                .membershipAttributeType(migrateMembershipAttributeType(src.getMembershipAttributeType()))
                .retrieveStrategy(migrateRetrieveStrategy(src.getRetrieveStrategy()))
        );
    }

    /**
     * valueOf throws IllegalArgumentException if the target enum lacks a constant of the same
     * name, so the two enums must keep matching names.
     */
    private static ExternalLdapRoles.MembershipAttributeType migrateMembershipAttributeType(ExternalLdapRoles_3.MembershipAttributeType src) {
        // identical values for both enums
        return ExternalLdapRoles.MembershipAttributeType.valueOf(src.name());
    }

    /**
     * Uses the same by-name conversion and failure rule as migrateMembershipAttributeType.
     */
    private static ExternalLdapRoles.RetrieveStrategy migrateRetrieveStrategy(ExternalLdapRoles_3.RetrieveStrategy src) {
        // identical values for both enums
        return ExternalLdapRoles.RetrieveStrategy.valueOf(src.name());
    }

    /**
     * Like migrateLocalLdapRoles, builds default values and leaves the source defaults to
     * migrateAuth.
     */
    private static LocalSamlRoles migrateLocalSamlRoles(LocalSamlRoles_2 src) {
        return ImmutableValue.create(LocalSamlRoles.class, b -> {
                }
        );
    }

    /**
     * Only the attribute is carried over; the mappings live on the migrated roles.
     */
    private static ExternalSamlRoles migrateExternalSamlRoles(ExternalSamlRoles_2 src) {
        return ImmutableValue.create(ExternalSamlRoles.class, b -> b
                .setAttribute(src.getAttribute())
        );
    }

    /**
     * Flattened copy of one entry from the legacy role mapping map, used to test whether a role
     * was mapped to its own name.
     */
    private static class RoleMappingEntry {
        final LegacyRole role;
        final String externalName;

        RoleMappingEntry(Map.Entry<LegacyRole, String> originalEntry) {
            this.role = originalEntry.getKey();
            this.externalName = originalEntry.getValue();
        }

        /**
         * For example, a role named x mapped to x is unchanged. Mapped to y, it is changed and
         * yields a custom role named y.
         */
        boolean isUnchanged() {
            return role.roleName.equals(externalName);
        }
        boolean isChanged() {
            return !isUnchanged();
        }
    }
}

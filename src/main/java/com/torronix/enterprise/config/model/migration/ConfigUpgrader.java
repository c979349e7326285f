/*
 * Converts a whole EnterpriseConfigV4 into the EnterpriseConfig_5 shape through static functions,
 * each rebuilding one section with immutable-value builders. convertConfig copies the unchanged
 * sections and hands auth, build scans, additional trust and JVM options to helpers. The app's
 * free-form JVM options are read twice. convertBuildScans lifts geapp.buildScanStorage.* system
 * properties into typed storage settings, and filterJvmOptions turns the other prefixed properties
 * into per-service params, skipping the storage keys. Auth is walked by instanceof dispatch, and
 * enums are mapped by constant name, so an unknown subtype or constant aborts the whole upgrade
 * with IllegalArgumentException.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.AdvancedAppBase;
import com.torronix.enterprise.config.model.model.Advanced_3;
import com.torronix.enterprise.config.model.model.AccessRole;
import com.torronix.enterprise.config.model.model.AnonymousAccessControlRole;
import com.torronix.enterprise.config.model.model.AnonymousAccessControlRoleV1;
import com.torronix.enterprise.config.model.model.AppJvmOptions;
import com.torronix.enterprise.config.model.model.AnonymousRolesAuthV3;
import com.torronix.enterprise.config.model.model.AnonymousRolesAuthLegacy;
import com.torronix.enterprise.config.model.model.BuildScanStorageConfig;
import com.torronix.enterprise.config.model.model.BuildScanStorageType;
import com.torronix.enterprise.config.model.model.BuildScans1;
import com.torronix.enterprise.config.model.model.BuildScans2;
import com.torronix.enterprise.config.model.model.ConfigParamKey;
import com.torronix.enterprise.config.model.model.EncryptedSecret;
import com.torronix.enterprise.config.model.model.EnterpriseAppJvmOptions;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV4;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_5;
import com.torronix.enterprise.config.model.model.ExternalAuthRoleMappings;
import com.torronix.enterprise.config.model.model.ExternalAuthRoleMappings_1;
import com.torronix.enterprise.config.model.model.ExternalAuth_3;
import com.torronix.enterprise.config.model.model.ExternalAuth_4;
import com.torronix.enterprise.config.model.model.ExternalLdapRoles_2;
import com.torronix.enterprise.config.model.model.ExternalLdapRoles_3;
import com.torronix.enterprise.config.model.model.ExternalSamlRoles_1;
import com.torronix.enterprise.config.model.model.ExternalSamlRoles_2;
import com.torronix.enterprise.config.model.model.LdapExternalAuth_3;
import com.torronix.enterprise.config.model.model.LdapExternalAuth_4;
import com.torronix.enterprise.config.model.model.LdapRoles_2;
import com.torronix.enterprise.config.model.model.LdapRoles_3;
import com.torronix.enterprise.config.model.model.LocalLdapRoles_1;
import com.torronix.enterprise.config.model.model.LocalLdapRoles_2;
import com.torronix.enterprise.config.model.model.LocalSamlRoles_1;
import com.torronix.enterprise.config.model.model.LocalSamlRoles_2;
import com.torronix.enterprise.config.model.model.Network_1;
import com.torronix.enterprise.config.model.model.Role2;
import com.torronix.enterprise.config.model.model.SamlExternalAuth_1;
import com.torronix.enterprise.config.model.model.SamlExternalAuth_2;
import com.torronix.enterprise.config.model.model.SamlRoles_1;
import com.torronix.enterprise.config.model.model.SamlRoles_2;
import com.torronix.enterprise.config.model.model.X509CertificateSet;
import com.torronix.enterprise.jvmargs.JvmArgs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import static com.torronix.enterprise.builder.ImmutableValue.create;
import static com.torronix.enterprise.builder.ImmutableValue.newBuilderInstance;

/**
 * Holds no state, so each conversion depends only on the V4 object passed in.
 */
public final class ConfigUpgrader {

    /**
     * Upgrades an EnterpriseConfigV4 to EnterpriseConfig_5. Fields that did not change are passed
     * through, and the auth, build scan, trust and JVM option sections are rebuilt in their new
     * shapes.
     */
    public static EnterpriseConfig_5 convertConfig(EnterpriseConfigV4 prev) {
        var buildScans = prev.getBuildScans();
        // The app JVM options are fetched once because they feed both the build scan storage
        // settings and the geapp params of the advanced section.
        var app = prev.getAdvanced().getJvmOptions().getApp();
        return newBuilderInstance(EnterpriseConfig_5.class)
                .setSystemPassword(prev.getSystemPassword())
                .setHelpContact(prev.getHelpContact())
                .setDailyMaintenanceTime(prev.getDailyMaintenanceTime())
                .setAuth(convertAuth(prev.getAuth()))
                .setBackups(prev.getBackups())
                .setEmail(prev.getEmail())
                .setBuildCache(prev.getBuildCache())
                .setBuildScans(convertBuildScans(buildScans, app))
                .setNetwork(convertAdditionalTrust(prev.getAdditionalTrust()))
                .setAdvanced(newBuilderInstance(Advanced_3.class).configure(advanced -> {
                    // Each service gets its own key prefix, so a parsed property geapp.port=9
                    // becomes param port=9 for the app only, while logging.* properties reach
                    // every service.
                    applyJvmOptions("geapp", app, advanced.appBuilder());
                    applyJvmOptions("gebcn", prev.getAdvanced().getJvmOptions().getBuildCacheNode(), advanced.buildCacheNodeBuilder());
                    applyJvmOptions("getdb", prev.getAdvanced().getJvmOptions().getDistributionBroker(), advanced.distributionBrokerBuilder());
                }).build())
                .build();
    }

    private static Optional<Network_1> convertAdditionalTrust(Optional<X509CertificateSet> maybeAdditionalTrust) {
        // An empty Optional stays empty, so no Network_1 is set at all when the old config had no
        // additional trust.
        return maybeAdditionalTrust.map(set -> newBuilderInstance(Network_1.class).setAdditionalTrust(set).build());
    }

    private static BuildScanStorageConfig convertBuildScans(BuildScans1 buildScans, EnterpriseAppJvmOptions prevAppJvmOpts) {
        BuildScanStorageConfig.BuildScansBuilder buildScansBuilder = newBuilderInstance(BuildScans2.class)
                .setKeepDays(buildScans.getKeepDays())
                .setDiskSpaceMonitoring(buildScans.getDiskSpaceMonitoring());

        // Absent additional options tokenize to an empty list; otherwise the option string is
        // split into arguments and parsed into a property-name-to-value map.
        Map<String, String> appJvmOptsSetting = JvmArgs.parseSystemProperties(prevAppJvmOpts.getAdditionalOptions().map(JvmArgs::tokenize).orElseGet(List::of));

        var storageBuilder = buildScansBuilder.storageBuilder();
        // Upper-casing with Locale.ROOT lets a value like s3 match the S3 constant whatever the
        // default locale; an unrecognised value makes valueOf throw IllegalArgumentException.
        Optional<BuildScanStorageType> incomingStorageType = findStorageSetting(appJvmOptsSetting, "incomingStorageType")
                .or(() -> findStorageSetting(appJvmOptsSetting, "storageType")) // the incomingStorageType prop 'overrides' the storageType one
                .map(v -> BuildScanStorageType.valueOf(v.toUpperCase(Locale.ROOT)));

        // When neither property is present, the incoming storage type is left unset on the
        // builder.
        incomingStorageType.ifPresent(storageBuilder::setIncomingStorageType);

        // S3 settings are read only when the resolved type is S3; for any other type or none, s3.*
        // properties are dropped rather than carried over.
        if (BuildScanStorageType.S3.equals(incomingStorageType.orElse(null))) {
            var s3Builder = storageBuilder.getS3Builder();
            findStorageSetting(appJvmOptsSetting, "s3.region").ifPresent(s3Builder::setRegion);
            findStorageSetting(appJvmOptsSetting, "s3.bucket").ifPresent(s3Builder::setBucket);
            findStorageSetting(appJvmOptsSetting, "s3.prefix").ifPresent(s3Builder::setPrefix);
            findStorageSetting(appJvmOptsSetting, "s3.endpoint").ifPresent(s3Builder::setEndpoint);
            var credentialsBuilder = s3Builder.getCredentialsBuilder();
            // Only the exact string true selects instance-profile credentials; any other value, or
            // no property, falls through to explicit access and secret keys.
            if ("true".equals(findStorageSetting(appJvmOptsSetting, "s3.credentials.fromInstanceProfile").orElse(null))) {
                credentialsBuilder.environment(); // selects instance profile
            } else {
                var configurationBuilder = credentialsBuilder.configuration();
                // The nested s3.credentials.accessKey name wins over the flat s3.accessKey name
                // when both are present.
                findStorageSetting(appJvmOptsSetting, "s3.credentials.accessKey").or(() -> findStorageSetting(appJvmOptsSetting, "s3.accessKey")).ifPresent(configurationBuilder::accessKey);
                // The same nested-over-flat precedence applies, and the plain-text secret is
                // wrapped with EncryptedSecret.plain before it is stored.
                findStorageSetting(appJvmOptsSetting, "s3.credentials.secretKey").or(() -> findStorageSetting(appJvmOptsSetting, "s3.secretKey")).ifPresent(secret -> configurationBuilder.secretKey(EncryptedSecret.plain(secret)));
            }
        }

        return buildScansBuilder.build();
    }

    private static Optional<String> findStorageSetting(Map<String, String> jvmOptions, String buildScanStorageParamName) {
        // Builds the full property name, so s3.bucket is looked up as
        // geapp.buildScanStorage.s3.bucket; a missing key yields an empty Optional.
        return Optional.ofNullable(jvmOptions.getOrDefault("geapp.buildScanStorage." + buildScanStorageParamName, null));
    }

    /**
     * The self-typed builder bound lets one method fill the app, build cache node and distribution
     * broker builders alike; heap and off-heap memory are copied unchanged.
     */
    private static <T, B extends AdvancedAppBase.Builder<T, B>> void applyJvmOptions(String keyPrefix, AppJvmOptions prev, AdvancedAppBase.Builder<T, B> builder) {
        builder
                .setHeapMemory(prev.getHeapMemory())
                .setOffHeapMemory(prev.getOffHeapMemory())
                .setParams(filterJvmOptions(keyPrefix, prev.getAdditionalOptions().map(JvmArgs::tokenize).orElseGet(List::of)));
    }

    /**
     * For prefix gebcn and parsed properties gebcn.x=1, logging.level=debug and geapp.y=2, the
     * result is {x=1, logging.level=debug}; geapp.y is ignored because it belongs to another
     * service.
     */
    public static Map<ConfigParamKey, String> filterJvmOptions(String keyPrefix, List<String> jvmOptions) {
        // An empty option list returns an immutable empty map, whereas the non-empty path returns
        // a mutable LinkedHashMap.
        if (jvmOptions.isEmpty()) {
            return Map.of();
        } else {
            // The trailing dot keeps prefix geapp from matching an unrelated key such as
            // geappx.foo.
            String keyPrefixWithDot = keyPrefix + '.';
            // LinkedHashMap keeps the params in the order the properties were parsed.
            LinkedHashMap<ConfigParamKey, String> params = new LinkedHashMap<>();
            JvmArgs.parseSystemProperties(jvmOptions).forEach((k, v) -> {
                // Build scan storage settings are carried over by convertBuildScans instead
                if (k.startsWith(keyPrefixWithDot)) {
                    // Only keys that already passed the prefix check reach this test, so in
                    // practice it filters the app's storage keys, which convertBuildScans has
                    // turned into typed fields.
                    if (!k.startsWith("geapp.buildScanStorage")) {
                        // Strips the service prefix, so geapp.port becomes port.
                        params.put(ConfigParamKey.of(k.substring(keyPrefixWithDot.length())), v);
                    }
                } else if (k.startsWith("logging.")) {
                    // propagate logging.* params to all services
                    params.put(ConfigParamKey.of(k), v);
                }
            });
            return params;
        }
    }

    /**
     * External auth is converted only when present. Anonymous roles go into a set, which collapses
     * duplicates and does not promise any order, and timeouts are copied as they are.
     */
    private static AnonymousRolesAuthLegacy convertAuth(AnonymousRolesAuthV3 prev) {
        return create(AnonymousRolesAuthLegacy.class, builder -> builder
                .setExternal(prev.getExternal().map(ConfigUpgrader::convertExternalAuth))
                .setAnonymousRoles(prev.getAnonymousRoles().stream().map(ConfigUpgrader::convertAnonymousRole).collect(Collectors.toSet()))
                .setTimeouts(prev.getTimeouts()));
    }

    private static AnonymousAccessControlRole convertAnonymousRole(AnonymousAccessControlRoleV1 prev) {
        // Maps by constant name, so a V1 constant with no same-named constant in the new enum
        // throws IllegalArgumentException.
        return AnonymousAccessControlRole.valueOf(prev.name());
    }

    private static AccessRole convertAccessRole(Role2 prev) {
        // Same name-based mapping as for anonymous roles, with the same failure when a name has no
        // match.
        return AccessRole.valueOf(prev.name());
    }

    private static ExternalAuth_4 convertExternalAuth(ExternalAuth_3 prev) {
        // Dispatches on the concrete subtype, since the LDAP and SAML sources convert to
        // differently shaped targets.
        if (prev instanceof LdapExternalAuth_3) {
            return convertLdapExternalAuth((LdapExternalAuth_3) prev);
        }
        if (prev instanceof SamlExternalAuth_1) {
            return convertSamlExternalAuth((SamlExternalAuth_1) prev);
        }
        // Any other subtype aborts the conversion rather than dropping the external auth section.
        throw new IllegalArgumentException("Source ExternalAuth_3 is of an unexpected type: " + prev.getClass());
    }

    private static LdapExternalAuth_4 convertLdapExternalAuth(LdapExternalAuth_3 prev) {
        // Connection and user settings are copied unchanged; only the roles need rebuilding.
        return create(LdapExternalAuth_4.class, builder -> builder
                .displayName(prev.getDisplayName())
                .connectionUrl(prev.getConnectionUrl())
                .bindUser(prev.getBindUser())
                .users(prev.getUsers())
                .roles(convertLdapRoles(prev.getRoles())));
    }

    private static SamlExternalAuth_2 convertSamlExternalAuth(SamlExternalAuth_1 prev) {
        // Identity provider metadata, options and user attributes are copied unchanged; only the
        // roles need rebuilding.
        return create(SamlExternalAuth_2.class, builder -> builder
                .displayName(prev.getDisplayName())
                .idpMetadata(prev.getIdpMetadata())
                .options(prev.getOptions())
                .userAttributes(prev.getUserAttributes())
                .roles(convertSamlRoles(prev.getRoles())));
    }

    /**
     * Local roles carry only default access roles, while external roles carry a directory lookup
     * description, so each has its own converter.
     */
    private static LdapRoles_3 convertLdapRoles(LdapRoles_2 prev) {
        if (prev instanceof LocalLdapRoles_1) {
            return convertLocalLdapRoles((LocalLdapRoles_1) prev);
        }
        if (prev instanceof ExternalLdapRoles_2) {
            return convertExternalLdapRoles((ExternalLdapRoles_2) prev);
        }
        throw new IllegalArgumentException("Source LdapRoles_2 is of an unexpected type: " + prev.getClass());
    }

    /**
     * Local and external SAML roles are told apart the same way as the LDAP ones, and any other
     * subtype throws.
     */
    private static SamlRoles_2 convertSamlRoles(SamlRoles_1 prev) {
        if (prev instanceof LocalSamlRoles_1) {
            return convertLocalSamlRoles((LocalSamlRoles_1) prev);
        }
        if (prev instanceof ExternalSamlRoles_1) {
            return convertExternalSamlRoles((ExternalSamlRoles_1) prev);
        }
        throw new IllegalArgumentException("Source SamlRoles_2 is of an unexpected type: " + prev.getClass());
    }

    private static LocalLdapRoles_2 convertLocalLdapRoles(LocalLdapRoles_1 prev) {
        // Each default role is mapped by name into a set, so duplicates collapse.
        return create(LocalLdapRoles_2.class, builder -> builder
                .defaults(prev.getDefaults().stream().map(ConfigUpgrader::convertAccessRole).collect(Collectors.toSet())));
    }

    /**
     * Lookup settings are copied unchanged, the two nested enums are mapped by constant name, and
     * the group-to-role mappings are rebuilt.
     */
    private static ExternalLdapRoles_3 convertExternalLdapRoles(ExternalLdapRoles_2 prev) {
        return create(ExternalLdapRoles_3.class, builder -> builder
                .setBaseDn(prev.getBaseDn())
                .setObjectClass(prev.getObjectClass())
                .setNameAttribute(prev.getNameAttribute())
                .setMembershipAttribute(prev.getMembershipAttribute())
                .setMembershipAttributeType(convertMembershipAttributeType(prev.getMembershipAttributeType()))
                .setRetrieveStrategy(convertRetrieveStrategy(prev.getRetrieveStrategy()))
                .setMappings(convertRoleMappings(prev.getMappings())));
    }

    private static ExternalLdapRoles_3.MembershipAttributeType convertMembershipAttributeType(ExternalLdapRoles_2.MembershipAttributeType prev) {
        return ExternalLdapRoles_3.MembershipAttributeType.valueOf(prev.name());
    }

    private static ExternalLdapRoles_3.RetrieveStrategy convertRetrieveStrategy(ExternalLdapRoles_2.RetrieveStrategy prev) {
        return ExternalLdapRoles_3.RetrieveStrategy.valueOf(prev.name());
    }

    private static LocalSamlRoles_2 convertLocalSamlRoles(LocalSamlRoles_1 prev) {
        // Same default-role conversion as for local LDAP roles, through this builder's setDefaults
        // method.
        return create(LocalSamlRoles_2.class, builder -> builder
                .setDefaults(prev.getDefaults().stream().map(ConfigUpgrader::convertAccessRole).collect(Collectors.toSet())));
    }

    private static ExternalSamlRoles_2 convertExternalSamlRoles(ExternalSamlRoles_1 prev) {
        // The attribute is copied and the mappings are rebuilt with the same helper the LDAP path
        // uses.
        return create(ExternalSamlRoles_2.class, builder -> builder
                .attribute(prev.getAttribute())
                .mappings(convertRoleMappings(prev.getMappings())));
    }

    private static ExternalAuthRoleMappings convertRoleMappings(ExternalAuthRoleMappings_1 prev) {
        // Copies every entry of the old mapping's map view into the new builder, so keys and
        // values are carried over unchanged.
        return create(ExternalAuthRoleMappings.class, builder -> builder.putAll(prev.getAsMap()));
    }

}

/*
 * Upgrades a version 15 configuration to version 16 in three ways. The network's agent trust moves
 * into a new certificate section of auth, legacyS3 parameters are removed from the advanced app
 * settings, and any role or anonymous grant holding EXPORT_DATA also gains USE_MCP. migrate reads
 * the agent trust first, because the migrated network no longer carries it. It then builds the
 * result while one MigrationCounters instance records which grants changed. Once the config is
 * built, the counters write at most one info log line.
 */
package com.torronix.enterprise.config.model.migration;

import com.google.common.collect.Sets;
import com.torronix.enterprise.config.model.model.Advanced;
import com.torronix.enterprise.config.model.model.AdvancedApp;
import com.torronix.enterprise.config.model.model.AdvancedAppBackgroundProcessor;
import com.torronix.enterprise.config.model.model.AdvancedAppBackgroundProcessorImpl;
import com.torronix.enterprise.config.model.model.AdvancedAppImpl;
import com.torronix.enterprise.config.model.model.AdvancedImpl;
import com.torronix.enterprise.config.model.model.AuthWithRole4;
import com.torronix.enterprise.config.model.model.AuthWithRole4Certificate;
import com.torronix.enterprise.config.model.model.CertificateAuth;
import com.torronix.enterprise.config.model.model.ConfigParamKey;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV15;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV16;
import com.torronix.enterprise.config.model.model.Network;
import com.torronix.enterprise.config.model.model.Network_2;
import com.torronix.enterprise.config.model.model.Permission_3;
import com.torronix.enterprise.config.model.model.Role_4;
import com.torronix.enterprise.config.model.model.X509CertificateSet;
import com.torronix.enterprise.config.model.model.ImmutableNetwork;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigV15ToV16Migration {
    /**
     * Used only by MigrationCounters.logSummary.
     */
    private static final Logger log = LoggerFactory.getLogger(ConfigV15ToV16Migration.class);

    private ConfigV15ToV16Migration() {}

    public static EnterpriseConfigV16 migrate(EnterpriseConfigV15 config) {
        // Read before building because migrateNetwork drops additionalAgentTrust. flatMap yields
        // empty when either the network or its agent trust is absent.
        Optional<X509CertificateSet> newAgentTrust = config.getNetwork()
            .flatMap(Network_2::getAdditionalAgentTrust);

        // One counters object is shared by the role and anonymous migrations of this call, so the
        // summary covers both.
        MigrationCounters counters = new MigrationCounters();

        EnterpriseConfigV16 migrated = ImmutableValue.create(EnterpriseConfigV16.class, builder -> builder
            .systemPassword(config.getSystemPassword())
            .helpContact(config.getHelpContact())
            .dailyMaintenanceTime(config.getDailyMaintenanceTime())
            .auth(migrateAuth(config.getAuth(), newAgentTrust, counters))
            .backups(config.getBackups())
            .email(config.getEmail())
            .buildCache(config.getBuildCache())
            .buildScans(config.getBuildScans())
            .network(migrateNetwork(config.getNetwork()))
            .edge(config.getEdge())
            .advanced(migrateAdvanced(config.getAdvanced()))
        );

        // Runs only after create returns, so nothing is logged if building the config throws.
        counters.logSummary();

        return migrated;
    }

    /**
     * The app and background processor settings are rebuilt with their params filtered; the
     * distribution broker is copied as it is.
     */
    private static Advanced migrateAdvanced(Advanced prev) {
        return AdvancedImpl.builder()
                           .app(migrateAdvancedApp(prev.getApp()))
                           .appBackgroundProcessor(migrateAdvancedAppBackgroundProcessor(prev.getAppBackgroundProcessor()))
                           .distributionBroker(prev.getDistributionBroker())
                           .build();
    }

    /**
     * Heap, off-heap and scan payload cache settings are copied; only the params map is filtered.
     */
    private static AdvancedApp migrateAdvancedApp(AdvancedApp prev) {
        return AdvancedAppImpl.builder()
                              .setHeapMemory(prev.getHeapMemory())
                              .setOffHeapMemory(prev.getOffHeapMemory())
                              .setScanPayloadCacheSize(prev.getScanPayloadCacheSize())
                              .setParams(migrateParams(prev.getParams()))
                              .build();
    }

    /**
     * Heap and off-heap settings are copied; only params pass through the legacyS3 filter.
     */
    private static AdvancedAppBackgroundProcessor migrateAdvancedAppBackgroundProcessor(AdvancedAppBackgroundProcessor prev) {
        return AdvancedAppBackgroundProcessorImpl.builder()
                                                 .setHeapMemory(prev.getHeapMemory())
                                                 .setOffHeapMemory(prev.getOffHeapMemory())
                                                 .setParams(migrateParams(prev.getParams()))
                                                 .build();
    }

    /**
     * The test uses the key's string form, so "legacyS3.bucket" is dropped while "s3.bucket" is
     * kept. The default Collectors.toMap is used, which does not specify the map type or its
     * order.
     */
    private static Map<ConfigParamKey, String> migrateParams(Map<ConfigParamKey, String> prev) {
        // drops all `legacyS3.*` params
        return prev.entrySet().stream()
                   .filter(e -> !e.getKey().asString().startsWith("legacyS3."))
                   .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    /**
     * External auth, timeouts, SCIM and projects are copied. Roles and anonymous permissions go
     * through the USE_MCP rule, sharing the caller's counters.
     */
    private static AuthWithRole4Certificate migrateAuth(AuthWithRole4 input, Optional<X509CertificateSet> newAgentTrust, MigrationCounters counters) {
        return ImmutableValue.create(AuthWithRole4Certificate.class, builder -> {
            builder
                .setExternal(input.getExternal())
                .setTimeouts(input.getTimeouts())
                .setRoles(migrateRoles(input.getRoles(), counters))
                .setAnonymousPermissions(migratePermissions(input.getAnonymousPermissions(), counters))
                .setScim(input.getScim())
                .setProjects(input.getProjects())
            ;

            // When agent trust is present, that same X509CertificateSet becomes the trustedCAs of
            // a new CertificateAuth. When it is absent, setCertificate is never called.
            newAgentTrust.ifPresent(x509CertificateSet ->
                builder.setCertificate(ImmutableValue.create(CertificateAuth.class, cb -> cb.trustedCAs(x509CertificateSet)))
            );
        });
    }

    /**
     * Each role is passed with its name, so the counters can list which roles changed. The
     * LinkedHashMap keeps the source order.
     */
    private static Map<String, Role_4> migrateRoles(Map<String, Role_4> previous, MigrationCounters counters) {
        return previous.entrySet().stream().collect(Collectors.toMap(
            Map.Entry::getKey,
            entry -> migrateRole(entry.getKey(), entry.getValue(), counters),
            (x, y) -> {
                // Duplicate keys should not happen since the source is a Map, but just in case
                throw new IllegalStateException("Duplicate role name encountered during migration");
            },
            LinkedHashMap::new // preserve the original order
        ));
    }

    /**
     * Only roles holding EXPORT_DATA are rebuilt; all others are returned as the same instance.
     * For example, a role with {EXPORT_DATA} leaves with {EXPORT_DATA, USE_MCP}.
     */
    private static Role_4 migrateRole(String roleName, Role_4 role, MigrationCounters counters) {
        if (!role.getPermissions().contains(Permission_3.EXPORT_DATA)) {
            return role; // unchanged
        }
        // The name is recorded whenever EXPORT_DATA is present, so a role that already held
        // USE_MCP is still listed in the summary.
        counters.recordRole(roleName);
        // USE_MCP is added to the role's permissions; the others are kept.
        return role.newBuilder().addPermissions(Permission_3.USE_MCP).build();
    }

    /**
     * Applies the same EXPORT_DATA rule as migrateRole to the anonymous permissions. The change is
     * recorded as a single flag rather than a list of names.
     */
    private static Set<Permission_3> migratePermissions(Set<Permission_3> permissions, MigrationCounters counters) {
        if (!permissions.contains(Permission_3.EXPORT_DATA)) {
            return permissions; // preserves identity when unchanged
        }
        counters.recordAnonymousGrant();
        // Guava's Sets.union returns an unmodifiable view over both sets rather than a copy.
        // USE_MCP appears in it once even if it was already present.
        return Sets.union(permissions, Set.of(Permission_3.USE_MCP));
    }

    /**
     * An absent network stays absent. A present one is rebuilt without its agent trust, which
     * migrate has already moved into auth.
     */
    private static Optional<Network> migrateNetwork(Optional<Network_2> oldNetworkOpt) {
        return oldNetworkOpt.map(oldNetwork -> ImmutableValue.create(Network.class, networkBuilderAction(oldNetwork)));
    }

    /**
     * The builder action copies only additional trust and proxy; additionalAgentTrust has no
     * counterpart in the new Network.
     */
    private static Consumer<ImmutableNetwork.Builder> networkBuilderAction(Network_2 oldNetwork) {
        return (ImmutableNetwork.Builder builder) -> builder
            .setAdditionalTrust(oldNetwork.getAdditionalTrust())
            .setProxy(oldNetwork.getProxy());
    }

    /**
     * Collects migration metrics during the config migration, then emits a single
     * summary log line.
     */
    private static final class MigrationCounters {
        /**
         * Names are kept in the order migrateRoles meets them, which follows the source map's
         * order.
         */
        private final List<String> roleNames = new ArrayList<>();
        /**
         * Stays false unless the anonymous permissions held EXPORT_DATA.
         */
        private boolean anonymousGranted;

        void recordRole(String roleName) {
            roleNames.add(roleName);
        }

        void recordAnonymousGrant() {
            anonymousGranted = true;
        }

        /**
         * Nothing is logged when no role and no anonymous grant changed. Otherwise one line lists
         * the role names and "yes" or "no" for anonymous.
         */
        void logSummary() {
            if (!roleNames.isEmpty() || anonymousGranted) {
                log.info(
                    "MCP permission migration: granted USE_MCP to role(s) {}; anonymous gained USE_MCP: {}",
                    roleNames,
                    anonymousGranted ? "yes" : "no"
                );
            }
        }
    }
}

/*
 * Exposes one health check per available object store use while probing each distinct underlying
 * store only once. Uses whose stores unwrap to the same instance are grouped, and the
 * first-declared use in each group becomes the primary. The primary's check calls the store's
 * health() and saves the result in statuses. Every other use in the group replays that saved
 * result and never touches the store. A move between healthy and unhealthy is logged once, when it
 * happens.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.config.qualifier.ConfigQualifier;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import java.util.Collection;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Promise;
import ratpack.health.HealthCheck;

/**
 * One instance means one statuses map, so secondary checks see what primary probes wrote.
 */
@Singleton
public class ConnectionStatusHealthCheck implements HealthCheckProvider {

    public static final String HEALTH_CHECK_PREFIX = "ObjectStoreConnectionStatus";
    public static final Logger LOG = LoggerFactory.getLogger(ConnectionStatusHealthCheck.class);

    /**
     * Secondaries report this until their primary has finished a probe.
     */
    private static final HealthCheck.Result INITIAL_RESULT = HealthCheck.Result.healthy("awaiting first probe");

    /**
     * May lack a use, or hold an unavailable store; primaryStores skips both cases.
     */
    private final Map<ObjectStoreUse, ObjectStore> stores;
    // Last probed result per use; uses sharing a store read the result of that store's primary use.
    private final Map<ObjectStoreUse, AtomicReference<HealthCheck.Result>> statuses = new ConcurrentHashMap<>();

    @Inject
    public ConnectionStatusHealthCheck(Map<ObjectStoreUse, ObjectStore> stores) {
        this.stores = stores;
    }

    /**
     * Maps each available use to its primary use: the first use in {@link ObjectStoreUse}
     * declaration order that maps to the same underlying {@link ObjectStore} instance.
     */
    private static Map<ObjectStoreUse, ObjectStoreUse> primaryStores(
            Map<ObjectStoreUse, ObjectStore> stores
    ) {
        // Identity keys group only the very same instance, never two stores that merely compare
        // equal.
        Map<ObjectStore, ObjectStoreUse> firstByStore = new IdentityHashMap<>();
        EnumMap<ObjectStoreUse, ObjectStoreUse> out = new EnumMap<>(ObjectStoreUse.class);
        // Declaration order picks the primary: if CACHE and BUILD_SCANS share one store, both map
        // to CACHE.
        for (ObjectStoreUse use : ObjectStoreUse.values()) {
            ObjectStore store = stores.get(use);
            // Such uses get no entry, so healthChecks registers no check for them.
            if (store == null || !store.isAvailable()) {
                continue;
            }
            // Unwrapping lets wrappers around one store fall into the same group.
            ObjectStore unwrapped = store.unwrap();
            ObjectStoreUse primary = firstByStore.computeIfAbsent(unwrapped, k -> use);
            out.put(use, primary);
        }
        return Map.copyOf(out);
    }

    /**
     * Health check name registered for {@code use}. The suffix is lower-camel via
     * {@link ConfigQualifier#upperUnderscoreToLowerCamel}.
     */
    public static String healthCheckName(ObjectStoreUse use) {
        // For BUILD_SCANS this gives "ObjectStoreConnectionStatus-buildScans".
        return HEALTH_CHECK_PREFIX + "-" + ConfigQualifier.upperUnderscoreToLowerCamel.convert(use.name());
    }

    @Override
    public Collection<HealthCheck> healthChecks() {
        // Grouping is recomputed on each call, so store availability at that moment decides which
        // checks exist.
        return primaryStores(stores).entrySet().stream()
            .map(e -> {
                ObjectStoreUse use = e.getKey();
                ObjectStoreUse primary = e.getValue();
                if (use == primary) {
                    ObjectStore store = stores.get(use);
                    return HealthCheck.of(healthCheckName(use), registry -> probe(use, store));
                }
                // Reads only the cached result, so a secondary check causes no store I/O.
                return HealthCheck.of(healthCheckName(use), registry -> currentResult(primary));
            })
            .collect(Collectors.toUnmodifiableList());
    }

    private Promise<HealthCheck.Result> probe(ObjectStoreUse use, ObjectStore store) {
        // The reference is created on the first probe and stays empty until health() completes.
        AtomicReference<HealthCheck.Result> statusRef =
            statuses.computeIfAbsent(use, k -> new AtomicReference<>());
        return store.health()
            .next(result -> {
                // getAndSet stores the new result and hands back the old one, which is null on the
                // first probe.
                logTransition(use, store, result, statusRef.getAndSet(result.result));
            })
            .<HealthCheck.Result>map(result -> result.result);
    }

    private Promise<HealthCheck.Result> currentResult(ObjectStoreUse primary) {
        return Promise.sync(() -> {
            // Null means the primary has never been probed.
            AtomicReference<HealthCheck.Result> statusRef = statuses.get(primary);
            if (statusRef == null) {
                return INITIAL_RESULT;
            }
            HealthCheck.Result result = statusRef.get();
            // Covers a read during the primary's first probe, when the reference exists but is
            // still empty.
            return result != null ? result : INITIAL_RESULT;
        });
    }

    private static void logTransition(ObjectStoreUse use, ObjectStore store, HealthStatus newResult, @Nullable HealthCheck.Result previousStatus) {
        var newStatus = newResult.result;
        // A missing previous result counts as healthy: a healthy first probe logs nothing, and an
        // unhealthy one logs a failure.
        var previousHealthy = previousStatus == null || previousStatus.isHealthy();
        if (previousHealthy == newStatus.isHealthy()) {
            return;
        }

        String objectStoreTypeName = store.type().name();
        String qualifier = ConfigQualifier.upperUnderscoreToLowerCamel.convert(use.name());

        if (newStatus.isHealthy()) {
            LOG.info("[{}/{}] object store health status recovered: {}", qualifier, objectStoreTypeName, newStatus.getMessage());
        } else {
            LOG.error("[{}/{}] object store health status failed: {}", qualifier, objectStoreTypeName, newStatus.getMessage());
            // Details are logged only on failure, as a second error line.
            newResult.details.ifPresent(details -> LOG.error("[{}/{}] object store health details:\n{}", qualifier, objectStoreTypeName, details));
        }
    }

}

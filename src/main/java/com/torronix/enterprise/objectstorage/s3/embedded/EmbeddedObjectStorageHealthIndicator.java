package com.torronix.enterprise.objectstorage.s3.embedded;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.develocity.armeria.actuator.health.HealthResult;
import com.torronix.develocity.armeria.actuator.health.HealthStatus;
import com.torronix.develocity.armeria.actuator.health.LivenessHealthCheck;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreUse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.ExecController;
import ratpack.exec.Promise;

/**
 * Reports whether the embedded object storage has finished initializing.
 *
 * <p>When no embedded store is in use, the check is reported {@link HealthStatus#NOT_APPLICABLE NOT_APPLICABLE}.
 * Once every embedded store has reported healthy, the result is cached and subsequent calls return
 * {@link HealthStatus#UP} immediately without probing the stores again.
 */
@Singleton
public final class EmbeddedObjectStorageHealthIndicator implements LivenessHealthCheck {

    public static final String INITIALIZATION_NAME = "embeddedObjectStorageInitialization";

    private static final Logger LOG = LoggerFactory.getLogger(EmbeddedObjectStorageHealthIndicator.class);

    private final ExecController executionController;
    private final List<ObjectStore> stores;

    /**
     * Set once all embedded stores have reported healthy.
     */
    private volatile boolean ready;

    @Inject
    EmbeddedObjectStorageHealthIndicator(ExecController execController, Map<ObjectStoreUse, ObjectStore> stores) {
        this(execController, selectStores(stores));
    }

    EmbeddedObjectStorageHealthIndicator(ExecController execController, List<ObjectStore> embeddedStores) {
        this.executionController = execController;
        // The defensive copy fixes the store list for the life of this singleton; List.copyOf also
        // rejects null elements.
        this.stores = List.copyOf(embeddedStores);
    }

    @Override
    public CompletableFuture<HealthResult> check() {
        if (stores.isEmpty()) {
            return CompletableFuture.completedFuture(new HealthResult(HealthStatus.NOT_APPLICABLE));
        }
        // Readiness is sticky: once true it is never reset, so a store that later becomes
        // unhealthy still reports UP here.
        if (ready) {
            return CompletableFuture.completedFuture(new HealthResult(HealthStatus.UP));
        }

        CompletableFuture<HealthResult> future = new CompletableFuture<>();
        // Probing runs on a forked Ratpack execution because store.health() returns a Promise,
        // which needs an execution to run in; errors complete the future exceptionally rather than
        // as DOWN.
        executionController.fork()
            .onError(future::completeExceptionally)
            .start(execution -> storesReady().then(allReady -> {
                if (allReady) {
                    ready = true;
                    LOG.info("Embedded object storage initialized for this deployment; signalling readiness");
                }
                // A false result leaves ready unset, so the next check probes all stores again.
                future.complete(new HealthResult(allReady ? HealthStatus.UP : HealthStatus.DOWN));
            }));
        return future;
    }

    /**
     * Probes the embedded stores in sequence and evaluates to {@code true} only when each one reports healthy.
     * Once a store reports unhealthy, the remaining stores are not probed.
     */
    private Promise<Boolean> storesReady() {
        // Starting from TRUE makes an empty list evaluate to true, though check() never probes
        // when the list is empty.
        Promise<Boolean> all = Promise.value(Boolean.TRUE);
        for (ObjectStore store : stores) {
            // Each store's probe is chained onto the previous result, so probes run one after
            // another; once a result is false, the later stores short-circuit to false without
            // calling health().
            all = all.flatMap(allHealthy -> Boolean.TRUE.equals(allHealthy)
                ? store.health().map(com.torronix.enterprise.objectstorage.HealthStatus::isHealthy)
                : Promise.value(Boolean.FALSE));
        }
        return all;
    }

    /**
     * Collects the available embedded stores, keeping only one store per underlying (unwrapped) store instance.
     */
    private static List<ObjectStore> selectStores(Map<ObjectStoreUse, ObjectStore> stores) {
        Set<ObjectStore> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<ObjectStore> selected = new ArrayList<>();
        // Iterating the enum rather than the map gives a stable probe order independent of the
        // map's iteration order.
        for (ObjectStoreUse use : ObjectStoreUse.values()) {
            ObjectStore store = stores.get(use);
            // Identity on the unwrapped instance means two uses backed by the same underlying
            // store are probed once; the first use in ObjectStoreUse order keeps its wrapper.
            if (store != null && store.isAvailable() && store.isEphemeral() && seen.add(store.unwrap())) {
                selected.add(store);
            }
        }
        return selected;
    }
}

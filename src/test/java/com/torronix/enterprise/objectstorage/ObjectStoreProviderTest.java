/*
 * Tests that ObjectStoreUseModule, given a Guice set of candidate ObjectStore bindings for the
 * BUILD_SCANS use, provides one ObjectStore under that use's annotation, and that the store it
 * provides records delete metrics. The candidates are JDK dynamic proxies that answer a fixed set
 * of methods by name. resolve builds a new injector for each call, so the three cases in the first
 * test share nothing: one available store, none available, and two available. The second test runs
 * its calls through ExecutionSupport, because the store's methods return Ratpack promises, and
 * reads the meters from the PrometheusMeterRegistry.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.ProvisionException;
import com.google.inject.multibindings.Multibinder;
import com.torronix.ratpack.exec.support.ExecutionSupport;
import io.micrometer.core.instrument.Timer;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;
import org.junit.jupiter.api.Test;
import ratpack.exec.Promise;

import java.lang.reflect.Proxy;

import static com.torronix.enterprise.objectstorage.ObjectStoreUse.BUILD_SCANS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ObjectStoreProviderTest {

    /**
     * Gives a fake store whose isAvailable answers the flag. unwrap answers the proxy itself, so
     * assertSame can compare a wrapper's unwrap() with the instance that was bound. exists always
     * answers false and delete always answers true. hashCode and equals go by identity, so two
     * proxies never compare equal.
     */
    private static ObjectStore store(boolean available) {
        return (ObjectStore) Proxy.newProxyInstance(ObjectStore.class.getClassLoader(), new Class<?>[]{ObjectStore.class}, (p, m, a) -> switch (m.getName()) {
            case "isAvailable" -> available;
            case "unwrap" -> p;
            case "type" -> ObjectStoreType.of("test");
            case "exists" -> Promise.value(false);
            case "delete" -> Promise.value(true);
            case "hashCode" -> System.identityHashCode(p);
            case "equals" -> p == a[0];
            case "toString" -> "store";
            // Any other method throws, so a test fails if the code under test calls a method this
            // fake does not answer.
            default -> throw new UnsupportedOperationException(m.getName());
        });
    }

    /**
     * The set binding and the final lookup both use BUILD_SCANS.getAnnotation(), and the module
     * supplies the ObjectStore that the lookup asks for under that annotation.
     */
    private static ObjectStore resolve(ObjectStore... stores) {
        return Guice.createInjector(new ObjectStoreUseModule(BUILD_SCANS), binder -> {
            Multibinder<ObjectStore> set = Multibinder.newSetBinder(binder, ObjectStore.class, BUILD_SCANS.getAnnotation());
            for (ObjectStore s : stores) {
                set.addBinding().toInstance(s);
            }
        }).getInstance(Key.get(ObjectStore.class, BUILD_SCANS.getAnnotation()));
    }

    @Test
    void usesTheOneAvailableStoreOfAUseWrappedForMetrics() {
        ObjectStore available = store(true);
        // The unavailable store is bound next to the available one, so selection has to pass over
        // it. The result is the metrics wrapper around the available proxy.
        ObjectStore resolved = resolve(available, store(false));
        assertInstanceOf(MetricsObjectStore.class, resolved);
        assertSame(available, resolved.unwrap());

        // When no store is available, the shared NotConfiguredObjectStore.INSTANCE comes back
        // itself, without the metrics wrapper.
        assertSame(NotConfiguredObjectStore.INSTANCE, resolve(store(false)));
        // With two available stores the module's IllegalArgumentException reaches the caller
        // wrapped in Guice's ProvisionException, so the check is on the cause.
        ProvisionException e = assertThrows(ProvisionException.class, () -> resolve(store(true), store(true)));
        assertInstanceOf(IllegalArgumentException.class, e.getCause());
    }

    @Test
    void timesDeletesButNotExistenceChecksUnderTheDeleteMeters() {
        try (ExecutionSupport exec = new ExecutionSupport(new ObjectStoreUseModule(BUILD_SCANS), binder ->
            Multibinder.newSetBinder(binder, ObjectStore.class, BUILD_SCANS.getAnnotation()).addBinding().toInstance(store(true)))) {
            // The store comes from the Injector that ExecutionSupport passes to run, so its meters
            // are the ones in the registry read on the next line.
            ObjectStore store = exec.run(Injector.class, injector -> Promise.value(injector.getInstance(Key.get(ObjectStore.class, BUILD_SCANS.getAnnotation()))));
            PrometheusMeterRegistry registry = exec.run(PrometheusMeterRegistry.class, Promise::value);
            // Micrometer's required search throws if the meter is missing, so this line also shows
            // that the delete timer is registered before any delete runs.
            Timer deleteTime = registry.get("objectstorage.delete.time").timer();

            // The proxy's exists answers false. The delete timer and the delete error counter both
            // stay at zero, which shows that existence checks are not recorded under the delete
            // meters.
            assertFalse(exec.run(Injector.class, (Injector injector) -> store.exists("absent")));
            assertEquals(0, deleteTime.count());
            assertEquals(0, registry.get("objectstorage.delete.error").counter().count());

            // The proxy's delete answers true, and it is timed exactly once.
            assertTrue(exec.run(Injector.class, (Injector injector) -> store.delete("present")));
            assertEquals(1, deleteTime.count());
        }
    }
}

package com.torronix.enterprise.objectstorage;

import com.google.inject.Guice;
import com.google.inject.Key;
import com.google.inject.ProvisionException;
import com.google.inject.multibindings.Multibinder;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;

import static com.torronix.enterprise.objectstorage.ObjectStoreUse.BUILD_SCANS;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ObjectStoreProviderTest {

    /**
     * The proxy answers only what the provider and Guice call. Any other method throws, so an
     * unexpected call fails the test. equals and hashCode use identity, so the set binder keeps
     * each proxy as a distinct element.
     */
    private static ObjectStore store(boolean available) {
        return (ObjectStore) Proxy.newProxyInstance(ObjectStore.class.getClassLoader(), new Class<?>[]{ObjectStore.class}, (p, m, a) -> switch (m.getName()) {
            case "isAvailable" -> available;
            case "unwrap" -> p;
            case "type" -> ObjectStoreType.of("test");
            case "hashCode" -> System.identityHashCode(p);
            case "equals" -> p == a[0];
            case "toString" -> "store";
            default -> throw new UnsupportedOperationException(m.getName());
        });
    }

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
        ObjectStore resolved = resolve(available, store(false));
        // The single available store comes back wrapped for metrics, and unwrap reaches the very
        // instance.
        assertInstanceOf(MetricsObjectStore.class, resolved);
        assertSame(available, resolved.unwrap());

        // With no available store, the shared not-configured instance is returned unwrapped.
        assertSame(NotConfiguredObjectStore.INSTANCE, resolve(store(false)));
        // Two available stores for one use are an error, thrown as IllegalArgumentException and
        // wrapped by Guice on provision.
        ProvisionException e = assertThrows(ProvisionException.class, () -> resolve(store(true), store(true)));
        assertInstanceOf(IllegalArgumentException.class, e.getCause());
    }
}

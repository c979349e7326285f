/*
 * Supplies the ObjectStore for one ObjectStoreUse qualifier. It takes the candidates the base
 * provider finds, keeps only those that report isAvailable, and passes them to resolve. That
 * method's hooks here wrap a chosen store in MetricsObjectStore, answer a missing store with the
 * shared NotConfiguredObjectStore, and throw when several remain.
 */
package com.torronix.enterprise.objectstorage;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.config.qualifier.ConfigQualifier;
import com.torronix.enterprise.config.qualifier.QualifiedConfigModule;

import com.google.inject.Inject;

import java.time.Clock;
import java.util.Set;
import java.util.stream.Collectors;

public final class ObjectStoreProvider extends QualifiedConfigModule.QualifiedObjectProvider<ObjectStoreUse, ObjectStore> {

    /**
     * Filled by field injection after construction. select uses both fields, so they must be
     * injected before get is called.
     */
    @Inject
    private ObjectStoreMetrics.Factory2 objectStoreFactory;

    @Inject
    private Clock clock;

    public ObjectStoreProvider(Class<ObjectStore> objectType, ObjectStoreUse qualifier) {
        super(objectType, qualifier);
    }

    public ObjectStore get() {
        return resolve(findObjects(qualifier));
    }

    /**
     * Stores whose isAvailable is false are dropped here, so they neither cause a conflict nor get
     * wrapped.
     */
    @Override
    protected Set<ObjectStore> findObjects(@Nullable2 ConfigQualifier qualifier) {
        return super.findObjects(qualifier).stream()
            .filter(ObjectStore::isAvailable)
            .collect(Collectors.toSet());
    }

    /**
     * Each chosen store gets metrics from a factory keyed by this provider's use, timed with the
     * injected clock.
     */
    @Override
    protected ObjectStore select(ObjectStore object) {
        return new MetricsObjectStore(
                object,
                objectStoreFactory.create((ObjectStoreUse) qualifier),
                clock
        );
    }

    /**
     * The error message lists the type name of each enabled store, separated by spaces, so the
     * conflicting configurations can be seen.
     */
    @Override
    protected ObjectStore multipleObjects(Set<ObjectStore> objectStores) {
        String enabledStores = objectStores.stream()
                .map(s -> s.type().name())
                .collect(Collectors.joining(" "));
        throw new IllegalArgumentException("Multiple object stores are enabled for qualifier " + qualifier + ": " + enabledStores);
    }

    @Override
    protected ObjectStore missingObject() {
        return NotConfiguredObjectStore.INSTANCE;
    }
}

/*
 * Per-use Guice module. It installs the shared object store module and binds an ObjectStore and
 * PreSignedUrls qualified by the use's annotation, each through its provider. It then adds the
 * use's entry to the use-to-store map.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.Key;
import com.google.inject.multibindings.MapBinder;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.config.qualifier.QualifiedConfigModule;
import com.torronix.guice.EquatableModule;

import java.util.Objects;

public final class ObjectStoreUseModule extends EquatableModule {

    private final ObjectStoreUse objectStoreUse;

    public ObjectStoreUseModule(ObjectStoreUse objectStoreUse) {
        this.objectStoreUse = Objects.requireNonNull(objectStoreUse, "use");
    }

    @Override
    protected void configure() {
        install(new ObjectStoreModule());

        install(new QualifiedConfigModule<>(ObjectStore.class, objectStoreUse, use -> new ObjectStoreProvider(ObjectStore.class, (ObjectStoreUse) use)));
        install(new QualifiedConfigModule<>(PreSignedUrls.class, objectStoreUse, use -> new UrlPresignerProvider(PreSignedUrls.class, (ObjectStoreUse) use)));
        // The map entry points at the store key qualified by the use's annotation, tying the map
        // to the per-use binding above.
        MapBinder.newMapBinder(binder(), ObjectStoreUse.class, ObjectStore.class)
            .addBinding(objectStoreUse)
            .to(Key.get(ObjectStore.class, objectStoreUse.getAnnotation()));
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o != null && getClass() == o.getClass()) {
            // Equality by use lets Guice treat two modules for the same use as one.
            return objectStoreUse == ((ObjectStoreUseModule) o).objectStoreUse;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the class with the use, matching equals.
        return Objects.hash(getClass(), objectStoreUse);
    }

}

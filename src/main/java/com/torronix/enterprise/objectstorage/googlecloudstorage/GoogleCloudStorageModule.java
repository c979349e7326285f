/*
 * Guice wiring for Google Cloud Storage. It binds one optional config per ObjectStoreUse under
 * /googleCloudStorage, registers the bucket probe as the operation factory for this store type,
 * and binds a GoogleCloudStorageStore as ObjectStore and PreSignedUrls for each use. Each store is
 * built from its own use's optional config, with a disabled provider used when that config is
 * absent.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.inject.Key;
import com.google.inject.multibindings.MapBinder;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.qualifier.ConfigBindings;
import com.torronix.enterprise.config.qualifier.ConfigQualifier;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreModule;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.ObjectStoreUse;
import com.torronix.enterprise.objectstorage.OperationFactory;
import com.torronix.enterprise.objectstorage.PreSignedUrls;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.TypeKeys;
import com.torronix.guice.lifecycle.LifecycleModule;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public final class GoogleCloudStorageModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new ObjectStoreModule());
        install(new LifecycleModule());
        install(new ConfigModule());

        ConfigBindings.bindConfigsByEnum(binder(), "/googleCloudStorage", GoogleCloudStorageConfig.class, ObjectStoreUse.class);

        // Registers the probe under KEY, which is the same value GoogleCloudStorageConfig.type()
        // returns.
        MapBinder.newMapBinder(binder(), ObjectStoreType.class, OperationFactory.class)
                .addBinding(GoogleCloudStorageStore.KEY)
                .to(GoogleCloudStorageProbe.class);

        // Every ObjectStoreUse value gets a store bound under both interfaces. The lambda resolves
        // that use's config from the injector through configKey when the store is created.
        ConfigBindings.bindFactoryTypes(
                binder(),
                GoogleCloudStorageStore.class,
                List.of(ObjectStore.class, PreSignedUrls.class),
                (useType, injector) -> createStore(injector.getInstance(configKey(useType))),
                Arrays.asList(ObjectStoreUse.values())
        );
    }

    private static Key<Optional<GoogleCloudStorageConfig>> configKey(ConfigQualifier useType) {
        Key<Optional<GoogleCloudStorageConfig>> base = TypeKeys.optionalKeyOf(GoogleCloudStorageConfig.class);
        Annotation annotation = useType.getAnnotation();
        // A qualifier with no annotation maps to the plain, unannotated optional key.
        return annotation == null ? base : base.withAnnotation(annotation);
    }

    @SuppressWarnings("OptionalUsedAsFieldOrParameterType")
    private static GoogleCloudStorageStore createStore(Optional<GoogleCloudStorageConfig> config) {
        // An absent config still yields a store; that store reports isAvailable() as false, and
        // any access to its client or config throws.
        StorageProvider provider = config.isPresent()
                ? new ConfiguredStorageProvider(config.get())
                : new DisabledStorageProvider();
        return new GoogleCloudStorageStore(provider);
    }
}

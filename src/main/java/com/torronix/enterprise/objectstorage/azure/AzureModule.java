/*
 * Wires Azure blob storage into Guice: it installs the object store, support and config modules,
 * binds an Azure blob storage config for each ObjectStoreUse value, and registers
 * AzureContainerChecker as the operation factory for the Azure store type. For every use it binds
 * an ObjectStore that the factory builds from the injector: the use's qualifier picks the matching
 * optional config, and createBlobStorage turns a present config into a configured client provider
 * or an absent one into a disabled provider. An object store is therefore produced for each use
 * even when no Azure config exists for it.
 */
package com.torronix.enterprise.objectstorage.azure;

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
import com.torronix.guice.GuiceModule;
import com.torronix.guice.TypeKeys;
import com.torronix.guice.support.SupportModule;

import io.netty.buffer.ByteBufAllocator;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Optional;

import ratpack.exec.ExecController;

public class AzureModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new ObjectStoreModule());
        install(new SupportModule());
        install(new ConfigModule());

        ConfigBindings.bindConfigsByEnum(binder(), "/azureBlobStorage", AzureBlobStorageConfig.class, ObjectStoreUse.class);
        bind(AzureContainerInitializer.class);
        MapBinder.newMapBinder(binder(), ObjectStoreType.class, OperationFactory.class)
                .addBinding(AzureObjectStore.TYPE)
                .to(AzureContainerChecker.class);
        // one object store per use, each built from its own qualified config
        ConfigBindings.bindFactory(
                binder(),
                ObjectStore.class,
                AzureModule.class,
                (qualifier, injector) -> createBlobStorage(
                        injector.getInstance(blobStorageConfigKey(qualifier)),
                        injector.getInstance(ExecController.class),
                        injector.getInstance(ByteBufAllocator.class)),
                Arrays.asList(ObjectStoreUse.values()));
    }

    private static Key<Optional<AzureBlobStorageConfig>> blobStorageConfigKey(ConfigQualifier use) {
        Key<Optional<AzureBlobStorageConfig>> key = TypeKeys.optionalKeyOf(AzureBlobStorageConfig.class);
        // A qualifier with no annotation maps to the plain unannotated key, so that use reads the
        // default optional config binding.
        Annotation annotation = use.getAnnotation();

        return annotation == null
                ? key
                : key.withAnnotation(annotation);
    }

    private static AzureObjectStore createBlobStorage(
            Optional<AzureBlobStorageConfig> config,
            ExecController execController,
            ByteBufAllocator allocator) {
        // The cast widens the Optional to AzureBlobStorageBinding so orElseGet can fall back to
        // the disabled provider when the config is empty.
        AzureBlobStorageBinding binding = config.map(settings -> (AzureBlobStorageBinding) new ConfiguredAzureClientProvider(execController, settings))
                .orElseGet(DisabledAzureClientProvider::new);
        return new AzureObjectStore(binding, config, allocator);
    }
}

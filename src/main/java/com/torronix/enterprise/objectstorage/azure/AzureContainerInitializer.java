/*
 * Runs as a Ratpack service and reads every AzureBlobStorageConfig bound for each ObjectStoreUse.
 * For each one flagged createContainer, it asks Azure to create the container and logs whether it
 * was created or already present. Each creation uses its own client, not the injected store
 * binding.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.torronix.enterprise.objectstorage.ObjectStoreUse;
import com.torronix.guice.TypeKeys;

import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.ExecController;
import ratpack.exec.Promise;
import ratpack.service.Service;
import ratpack.service.StartEvent;

/**
 * At startup, creates the containers for configs that set createContainer.
 */
@Singleton
final class AzureContainerInitializer implements Service {

    private static final Logger LOG = LoggerFactory.getLogger(AzureContainerInitializer.class);

    private final Injector injector;
    private final ExecController execController;

    @Inject
    AzureContainerInitializer(Injector injector, ExecController execController) {
        this.injector = injector;
        this.execController = execController;
    }

    @Override
    public void onStart(StartEvent event) {
        // Containers are requested one after another in loop order, but each result is handled
        // asynchronously through then.
        for (AzureBlobStorageConfig config : loadConfigs()) {
            if (config.createContainer()) {
                // createIfNotExists yields true only when this call created the container; false
                // means it already existed.
                Promise.toPromise(new ConfiguredAzureClientProvider(execController, config).client().createIfNotExists().toFuture()).then(created -> {
                    LOG.info(created ? "Created Azure container '{}'" : "Azure container '{}' already exists", config.containerName());
                });
            }
        }
    }

    /**
     * The LinkedHashSet keeps ObjectStoreUse declaration order and drops configs that are equal,
     * so a config bound under two uses is created once. Uses with no binding are skipped through
     * the optional key.
     */
    private Set<AzureBlobStorageConfig> loadConfigs() {
        Set<AzureBlobStorageConfig> configs = new LinkedHashSet<>();
        for (ObjectStoreUse objectStoreUse : ObjectStoreUse.values()) {
            injector.getInstance(TypeKeys.optionalKeyOf(AzureBlobStorageConfig.class).withAnnotation(objectStoreUse.getAnnotation())).ifPresent(configs::add);
        }
        return configs;
    }
}

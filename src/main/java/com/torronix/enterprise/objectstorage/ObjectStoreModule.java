/*
 * Installs the shared object-store wiring: the services and metrics modules, per-use bindings for
 * ObjectStore and PreSignedUrls, and map binders for operation factories by type and stores by
 * use. It also builds the assisted metrics factory and registers the connection status health
 * check.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.assistedinject.FactoryModuleBuilder;
import com.google.inject.multibindings.MapBinder;
import com.torronix.enterprise.config.qualifier.ConfigBindings;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.health.checks.HealthCheckProvider;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class ObjectStoreModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        install(new MetricsModule());
        ConfigBindings.bindSetsByEnum(binder(), ObjectStore.class, ObjectStoreUse.class);
        ConfigBindings.bindSetsByEnum(binder(), PreSignedUrls.class, ObjectStoreUse.class);
        MapBinder.newMapBinder(binder(), ObjectStoreType.class, OperationFactory.class);
        // Declaring the binder here keeps the use-to-store map injectable, even empty, when no use
        // adds an entry.
        MapBinder.newMapBinder(binder(), ObjectStoreUse.class, ObjectStore.class);
        // Generates the Factory2 implementation that builds ObjectStoreMetrics per use.
        install(new FactoryModuleBuilder()
            .build(ObjectStoreMetrics.Factory2.class)
        );

        bind(ConnectionStatusHealthCheck.class);
        HealthCheckProvider.bind(binder(), ConnectionStatusHealthCheck.class);
    }

}

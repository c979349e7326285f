/*
 * Installs the modules the S3 store relies on: support, config, metrics, Ratpack services, retry,
 * buffer allocation, object store and cancellation. It also binds S3ClientFactory. A bind with no
 * target lets Guice build S3ClientFactory through its own injectable constructor, so one S3Module
 * install brings in all these bindings.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.objectstorage.ObjectStoreModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.bytes.BufferAllocatorModule;
import com.torronix.ratpack.exec.cancel.CancellationModule;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.retry.RetryModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public class S3Module extends GuiceModule {

    @Override
    protected void configure() {
        install(new com.torronix.guice.support.SupportModule());
        install(new ConfigModule());
        install(new MetricsModule());
        install(new RatpackServicesModule());
        install(new RetryModule());
        install(new BufferAllocatorModule());
        install(new ObjectStoreModule());
        install(new CancellationModule());

        bind(S3ClientFactory.class);
    }
}

/*
 * Groups the S3, Google Cloud Storage and Azure object storage Guice modules, so installing this
 * one module brings in all three.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import com.torronix.enterprise.objectstorage.azure.AzureModule;
import com.torronix.enterprise.objectstorage.googlecloudstorage.GoogleCloudStorageModule;
import com.torronix.enterprise.objectstorage.s3.S3Module2;
import com.torronix.guice.GuiceModule;

public final class SupportBundleModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new S3Module2());
        install(new GoogleCloudStorageModule());
        install(new AzureModule());
    }
}

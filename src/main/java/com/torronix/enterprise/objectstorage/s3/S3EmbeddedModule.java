/*
 * Binds S3EmbeddedConfig values read from the "/s3Embedded" config path, keyed by the
 * ObjectStoreUse enum, through ConfigBindings.bindConfigsByEnum.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.config.qualifier.ConfigBindings;
import com.torronix.enterprise.objectstorage.ObjectStoreUse;
import com.torronix.guice.GuiceModule;

public class S3EmbeddedModule extends GuiceModule {

    @Override
    protected void configure() {
        ConfigBindings.bindConfigsByEnum(binder(), "/s3Embedded", S3EmbeddedConfig.class, ObjectStoreUse.class);
    }
}

/*
 * Supplies fallback settings for the S3 store config and fixes its store type to
 * S3ObjectStorage.STORE_TYPE. Each sub-config getter returns ImmutableValue's default instance for
 * its class. The two derived values merge a usage choice with an implementation bound. The list
 * page size is capped by the implementation's maximum, and the multipart part size is raised to
 * the implementation's minimum.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.common.Comparables;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.PresignedUrlConfig;
import com.torronix.enterprise.objectstorage.Typed;
import com.torronix.guice.support.DerivedValue;

import org.immutables.value.Value;

interface S3ConfigDefaults extends Typed {

    /**
     * NonAttribute keeps Immutables from treating the type as a stored attribute, so it always
     * comes from this method rather than from config data.
     */
    @Value.NonAttribute
    @Override
    default ObjectStoreType type() {
        return S3ObjectStorage.STORE_TYPE;
    }

    /**
     * Any sub-config left unset falls back to the default instance that ImmutableValue.getDefault
     * builds for that class.
     */
    default S3ClientConfig getClientConfig() {
        return ImmutableValue.getDefault(S3ClientConfig.class);
    }

    default S3ImplementationConfig getImplementationConfig() {
        return ImmutableValue.getDefault(S3ImplementationConfig.class);
    }

    default S3UsageConfig getUsageConfig() {
        return ImmutableValue.getDefault(S3UsageConfig.class);
    }

    default S3HealthCheckConfig getHealthCheckConfig() {
        return ImmutableValue.getDefault(S3HealthCheckConfig.class);
    }

    default PresignedUrlConfig getPresignedUrlConfig() {
        return ImmutableValue.getDefault(PresignedUrlConfig.class);
    }

    @DerivedValue
    default int getEffectiveListObjectsMaxKeys() {
        // Capped by the implementation's listObjectsMaxKeys. For example, usage 5000 with
        // implementation 1000 gives 1000. With none set in usage, it gives the implementation's.
        return getUsageConfig().getListObjectsMaxKeys()
            .map(maxKeys -> Math.min(maxKeys, getImplementationConfig().getListObjectsMaxKeys()))
            .orElseGet(() -> getImplementationConfig().getListObjectsMaxKeys());
    }

    @DerivedValue
    default StorageSize getEffectiveMultipartPartSize() {
        // Floored at minimumMultipartPartSize. For example, multipartPartSize 1 MiB with
        // minimumMultipartPartSize 5 MiB gives 5 MiB. With no multipartPartSize set, it gives
        // minimumMultipartPartSize.
        return getUsageConfig().getMultipartPartSize()
            .map(size -> Comparables.max(size, getImplementationConfig().getMinimumMultipartPartSize()))
            .orElseGet(() -> getImplementationConfig().getMinimumMultipartPartSize());
    }
}

package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * Holds the object-storage setting as an immutable value whose only content is an optional
 * provider. The provider's JSON "type" picks its kind, and S3 is the only kind
 * ObjectStorageProvider lists.
 */
@Keep
@RuntimeValueStyle
public interface ObjectStorage extends ImmutableValue<ObjectStorage, ImmutableObjectStorage, ImmutableObjectStorage.ObjectStorageBuilder> {

    Optional<ObjectStorageProvider> getProvider();

    interface Builder extends ImmutableBuilder<ObjectStorage, ImmutableObjectStorage.ObjectStorageBuilder> {

    }

}

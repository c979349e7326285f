/*
 * Immutable options passed along with each ObjectStore.write call, holding an optional content
 * type. The generated ImmutableObjectStoreWriteMetadata and its Builder do the construction.
 */
package com.torronix.enterprise.objectstorage;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;

@RuntimeValueStyle
@KeepNameAndProperties
public interface ObjectStoreWriteMetadata extends ImmutableValue<ObjectStoreWriteMetadata, ImmutableObjectStoreWriteMetadata, ImmutableObjectStoreWriteMetadata.Builder> {
    /**
     * Empty when the writer gives no content type.
     */
    Optional<String> getContentType();

    interface Builder extends ImmutableBuilder<ObjectStoreWriteMetadata, ImmutableObjectStoreWriteMetadata.Builder> {
    }
}

/*
 * Holds the legacy object-storage setting as an immutable value whose only content is an optional
 * provider. The provider's JSON "type" picks its kind, and S3 is the only kind
 * LegacyObjectStorageProvider lists.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@RuntimeValueStyle
public interface LegacyObjectStorage extends ImmutableValue<LegacyObjectStorage, LegacyObjectStorageValue, LegacyObjectStorageValue.LegacyObjectStorageBuilder> {

    Optional<LegacyObjectStorageProvider> getProvider();

    interface Builder extends ImmutableBuilder<LegacyObjectStorage, LegacyObjectStorageValue.LegacyObjectStorageBuilder> {

    }

}

/*
 * Settings for the built-in build cache: the untrusted-SSL flag, a storage size defaulting to 50 *
 * 1024 MiB, and an optional maximum artifact size. The derived accessor fills in 100 when no
 * maximum artifact size is configured.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

import org.immutables.value.Value;

@Keep
@RuntimeValueStyle
public interface BuildCache extends ImmutableValue<BuildCache, BuildCacheConfig, BuildCacheConfig.BuildCacheImplBuilder> {

    /**
     * 50 * 1024 = 51200 MiB, which is 50 GiB.
     */
    int DEFAULT_STORAGE_SIZE_MIB = 50 * 1024;
    int DEFAULT_MAX_ARTIFACT_SIZE_MIB = 100;

    @Tags(
        "Allow communication with nodes running over untrusted SSL"
    )
    default boolean getAllowUntrustedNodeSsl() {
        return false;
    }

    @Tags(
        "Total amount of storage in mebibytes reserved for the Built-in Build Cache"
    )
    default int getStorageSize() {
        return DEFAULT_STORAGE_SIZE_MIB;
    }

    /**
     * Stays empty when not configured, so callers that need a number should use
     * getMaxArtifactSizeWithDefault.
     */
    @Tags(
        "Maximum artifact size the Built-in Build Cache accepts"
    )
    Optional<Integer> getMaxArtifactSize();

    /*
    * DEVELOPERS: THE FOLLOWING ARE DERIVED VALUES.
    * They cannot be specified in the YAML file, only added to the non-serialized data model.
    */

    @JsonIgnore
    @Value.Derived
    default int getMaxArtifactSizeWithDefault() {
        // An unset value yields 100, and a configured value of 500 yields 500.
        return getMaxArtifactSize().orElse(DEFAULT_MAX_ARTIFACT_SIZE_MIB);
    }

    interface Builder extends ImmutableBuilder<BuildCache, BuildCacheConfig.BuildCacheImplBuilder> {
    }
}

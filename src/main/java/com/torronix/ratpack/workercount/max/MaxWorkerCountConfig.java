/*
 * Declares the configuration value bound from the /maxWorkerCount path. It holds one optional
 * processor count, and ImmutableMaxWorkerCountConfig implements it together with its builder.
 */
package com.torronix.ratpack.workercount.max;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@RuntimeValueStyle
@ConfigPath(value = "/maxWorkerCount")
public interface MaxWorkerCountConfig extends ImmutableValue<MaxWorkerCountConfig, ImmutableMaxWorkerCountConfig, ImmutableMaxWorkerCountConfig.Builder> {
    /**
     * Empty unless set. The default instance holds no count, and an empty Optional stores as null.
     */
    Optional<Integer> availableProcessors();

    interface Builder extends ImmutableBuilder<MaxWorkerCountConfig, ImmutableMaxWorkerCountConfig.Builder> {
    }
}

/*
 * Describes the application-distribution settings bound from the /appDistribution config path. The
 * single setting, the distribution, falls back to HelmCluster when nothing supplies a value.
 */
package com.torronix.ratpack.appmeta.distribution;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.Keep;

/**
 * An interface defining config settings for application distribution.
 */
@Keep
@RuntimeValueStyle
@ConfigPath("/appDistribution")
public interface ApplicationDistributionConfig extends ImmutableValue<ApplicationDistributionConfig, ImmutableApplicationDistributionConfig, ImmutableApplicationDistributionConfig.ImmutableBuilder> {

    /**
     * The immutable implementation uses this default whenever its builder received no
     * distribution, for example when the JSON omits the key.
     */
    default ApplicationDistribution getDistribution() {
        return ApplicationDistribution.HelmCluster;
    }

    interface Builder extends ImmutableBuilder<ApplicationDistributionConfig, ImmutableApplicationDistributionConfig.ImmutableBuilder> {}
}

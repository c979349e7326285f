/*
 * Immutable configuration value bound to the "/kubernetes" config path. It holds the namespace
 * that lookups use and a cluster-internal flag that defaults to false, with a Builder type for the
 * generated immutable instances.
 */
package com.torronix.enterprise.kubernetes.client;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

@KeepNameAndProperties
@DefaultRuntimeValueStyle
@ConfigPath("/kubernetes")
public interface KubernetesConfiguration extends ImmutableValue<KubernetesConfiguration, ImmutableKubernetesConfiguration, ImmutableKubernetesConfiguration.ImmutableKubernetesConfigurationBuilder> {
    String getNamespace();

    default boolean isClusterInternal() {
        return false;
    }

    interface Builder extends ImmutableBuilder<KubernetesConfiguration, ImmutableKubernetesConfiguration.ImmutableKubernetesConfigurationBuilder> {
    }
}

package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * Holds the network settings as an immutable value: an optional set of extra trusted X.509
 * certificates and an optional HTTP proxy. Here the trust setting is not deprecated.
 */
@Keep
@DefaultRuntimeValueStyle
public interface Network_1 extends ImmutableValue<Network_1, ImmutableNetworkAlt, ImmutableNetworkAlt.Builder> {

    /**
     * An empty value adds no certificates.
     */
    @Tags("Required if Develocity must communicate with servers using certificates not trusted by default")
    Optional<X509CertificateSet> getAdditionalTrust();

    @Tags("Http proxy config")
    Optional<HttpProxyConfig> getProxy();

    interface Builder extends ImmutableBuilder<Network_1, ImmutableNetworkAlt.Builder> {

    }

}

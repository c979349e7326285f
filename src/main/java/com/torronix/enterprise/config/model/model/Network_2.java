package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * Holds the network settings as an immutable value: optional extra trusted certificates, separate
 * optional extra trust for agent requests, and an optional HTTP proxy.
 */
@Keep
@DefaultRuntimeValueStyle
public interface Network_2 extends ImmutableValue<Network_2, ImmutableNetwork2, ImmutableNetwork2.NetworkBuilder> {

    @Tags("Required if Develocity must communicate with servers using certificates not trusted by default")
    Optional<X509CertificateSet> getAdditionalTrust();

    /**
     * This is a second, independent certificate set, so setting only getAdditionalTrust does not
     * fill this one.
     */
    @Tags("Required if Develocity must trust servers using certificates not trusted by default for agent requests")
    Optional<X509CertificateSet> getAdditionalAgentTrust();

    @Tags("Http proxy config")
    Optional<HttpProxyConfig> getProxy();

    interface Builder extends ImmutableBuilder<Network_2, ImmutableNetwork2.NetworkBuilder> {

    }

}

/*
 * Holds the network settings as an immutable value: an optional set of extra trusted X.509
 * certificates and an optional HTTP proxy. The certificate setting is deprecated for removal.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
public interface Network extends ImmutableValue<Network, ImmutableNetwork, ImmutableNetwork.Builder> {

    /**
     * Because of forRemoval = true, the compiler issues a removal warning wherever this getter is
     * used. The tag text points readers to the equivalent values under global.additionalTrust.
     */
    @Tags({
            "Required if Develocity must communicate with servers using certificates not trusted by default.",
            "This property is now deprecated and will be removed in the future.",
            "Consider using one of the equivalent Helm values under `global.additionalTrust`."
    })
    @Deprecated(forRemoval = true)
    Optional<X509CertificateSet> getAdditionalTrust();

    @Tags("Http proxy config")
    Optional<HttpProxyConfig> getProxy();

    interface Builder extends ImmutableBuilder<Network, ImmutableNetwork.Builder> {

    }

}

/*
 * Agent client certificate settings, holding an optional set of CA certificates used as trust
 * anchors.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
public interface CertificateAuth extends ImmutableValue<CertificateAuth, ImmutableCertificateAuth, ImmutableCertificateAuth.Builder> {

    /**
     * Empty when no trust anchors are configured.
     */
    @Tags(
        "Certificates to use as trust anchors for validating agent client certificates"
    )
    Optional<X509CertificateSet> getTrustedCAs();

    interface Builder extends ImmutableBuilder<CertificateAuth, ImmutableCertificateAuth.Builder> {}
}

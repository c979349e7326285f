/*
 * Holds four SAML signing and encryption switches as an immutable value,
 * ImmutableSamlExternalAuthOptions. Each default getter returns false, so with no overrides
 * requests go unsigned, and no response signature, assertion signature or assertion encryption is
 * required.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

/**
 * Uses RuntimeValueStyle, while the SAML types that return this options value use
 * DefaultRuntimeValueStyle.
 */
@Keep
@RuntimeValueStyle
public interface SamlExternalAuthOptions extends ImmutableValue<SamlExternalAuthOptions, ImmutableSamlExternalAuthOptions, ImmutableSamlExternalAuthOptions.Builder> {

    @Tags(values = "Sign authentication requests?")
    default boolean getSignAuthenticationRequests() {
        return false;
    }

    @Tags(values = "Enable signature validation of SAML responses?")
    default boolean getValidateResponseSignature() {
        return false;
    }

    @Tags(values = "Enable signature validation of SAML assertions?")
    default boolean getValidateAssertionSignature() {
        return false;
    }

    @Tags(values = "Encrypt SAML assertions?")
    default boolean getRequireEncryptedAssertion() {
        return false;
    }

    /**
     * Binds ImmutableBuilder to this options type and to its generated builder.
     */
    public interface Customizer extends ImmutableBuilder<SamlExternalAuthOptions, ImmutableSamlExternalAuthOptions.Builder> {}
}

/*
 * Holds the username and password for authenticating to an HTTP proxy, as an immutable value with
 * a builder. Both are required, and the password is kept as an EncryptedSecret rather than plain
 * text.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
public interface HttpProxyAuth extends ImmutableValue<HttpProxyAuth, ImmutableHttpProxyAuth, ImmutableHttpProxyAuth.Builder> {

    @Tags(values = "Proxy username")
    String getUsername();

    @Tags(values = "Proxy password")
    EncryptedSecret getPassword();

    interface Builder extends ImmutableBuilder<HttpProxyAuth, ImmutableHttpProxyAuth.Builder> {
    }
}

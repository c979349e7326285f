/*
 * One key that edges register with: a title, an optional prefix of the secret, and the secret
 * stored only as a hash. Jackson writes the fields in the order title, keyPrefix, hashedKey.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
@JsonPropertyOrder({"title", "keyPrefix", "hashedKey"})
public interface EdgeRegistrationKey extends ImmutableValue<EdgeRegistrationKey, ImmutableEdgeRegistrationKey, ImmutableEdgeRegistrationKey.Builder> {

    @Tags("Title of the registration key")
    String getTitle();

    // May be empty, in which case only the title and the hash are known.
    @Tags("Prefix of the key's secret, used to connect Edges")
    Optional<String> getKeyPrefix();

    // The secret text is not held here, only its HashedSecret form.
    @Tags("Hashed Edge registration key secret")
    HashedSecret getHashedKey();

    interface Builder extends ImmutableBuilder<EdgeRegistrationKey, ImmutableEdgeRegistrationKey.Builder> { }
}

/*
 * Wraps a long as a typed key identifier. of parses text and throws IllegalArgumentException when
 * the text does not parse, tryParse returns empty instead, and generate makes a new id. JSON
 * writes it through asString and reads it through of.
 */
package com.torronix.enterprise.license.key;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.common.id.LongId;

import java.util.Optional;

public final class KeyId extends LongId {

    private KeyId(long id) {
        super(id);
    }

    public static KeyId ofValue(long id) {
        return new KeyId(id);
    }

    @JsonCreator
    public static KeyId of(String id) {
        return tryParse(id).orElseThrow(() -> new IllegalArgumentException("Key ID not in expected format"));
    }

    public static Optional<KeyId> tryParse(String id) {
        return parseId(id, KeyId::ofValue);
    }

    public static KeyId generate() {
        return newId(KeyId::ofValue);
    }

    @Override
    @JsonValue
    public String asString() {
        return super.asString();
    }
}

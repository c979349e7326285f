/*
 * An unchecked IllegalArgumentException whose message gives the entity, the field, the maximum
 * length and the actual length.
 */
package com.torronix.enterprise.config.model.role;

public class ValueTooLongException extends IllegalArgumentException {
    public ValueTooLongException(String entity, String field, int expectedLength, int valueLength) {
        super(String.format("%s %s too long: max length is %d, but the length was %d", entity, field, expectedLength, valueLength));
    }
}

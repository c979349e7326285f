package com.torronix.enterprise.license.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.common.id.LongId;

import java.util.Optional;

/**
 * Id of the customer a license is issued for, carried in the optional "cid" claim.
 */
public final class CustomerId extends LongId {

    private CustomerId(long id) {
        super(id);
    }

    @JsonCreator
    static CustomerId of(String id) {
        // Jackson calls this, so a malformed id fails deserialization with
        // IllegalArgumentException.
        return parse(id).orElseThrow(() -> new IllegalArgumentException("Customer ID not in expected format"));
    }

    /**
     * Empty when the text is not in the expected format.
     */
    public static Optional<CustomerId> parse(String id) {
        return parseId(id, CustomerId::new);
    }

    @Override
    @JsonValue
    public String asString() {
        return super.asString();
    }
}

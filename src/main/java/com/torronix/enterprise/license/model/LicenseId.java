/*
 * Wraps a license id as a LongId with a private constructor, so instances come only from parse or
 * of; Jackson reads it through of and writes it through asString.
 */
package com.torronix.enterprise.license.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.common.id.LongId;

import java.util.Optional;

/**
 * Id of one license file, carried in the license JWT as its "jti".
 */
public final class LicenseId extends LongId {

    private LicenseId(long id) {
        super(id);
    }

    @JsonCreator
    public static LicenseId of(String id) {
        // Turns a failed parse into an exception, so JSON with a malformed id fails to bind.
        return parse(id).orElseThrow(() -> new IllegalArgumentException("License ID not in expected format"));
    }

    public static Optional<LicenseId> parse(String id) {
        return parseId(id, LicenseId::new);
    }

    @Override
    @JsonValue
    public String asString() {
        return super.asString();
    }
}

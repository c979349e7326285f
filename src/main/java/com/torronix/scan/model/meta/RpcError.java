/*
 * An error held as two long codes and a message, tagged with ScanMarker. The Jackson creator takes
 * all three as given, so message may be null.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * An error: its code, its subcode and its message.
 */
public class RpcError implements ScanMarker {

    public final long code;

    public final long subcode;

    public final String message;

    @JsonCreator
    public RpcError(long code, long subcode, String message) {
        this.code = code;
        this.subcode = subcode;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RpcError other = (RpcError) o;
        // A subclass instance never matches because getClass() must be identical; message goes
        // through Objects.equals, so a null message equals only another null.
        return code == other.code && subcode == other.subcode && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, subcode, message);
    }

    @Override
    public String toString() {
        // String concatenation renders a null message as the text null inside the quotes.
        return "RpcError{code=" + code + ", subcode=" + subcode + ", message='" + message + '\'' + '}';
    }
}

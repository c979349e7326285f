/*
 * Immutable description of one deprecation notice, keyed by a long id. It holds required message,
 * removal details and type text, plus optional advice. Equality and hashing cover all five fields,
 * and toString quotes each string.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

@VersionInfo(since = "4.10")
@SchemaVersion(added = "1.16", changed = "3.2")
public class DeprecationNotice implements ScanMarker {

    public final long id;

    public final String message;

    public final String removalDetails;

    public final String type;

    @Nullable2
    public final String advice;

    @JsonCreator
    public DeprecationNotice(@ScanParameterMarker long id, String message, String removalDetails, String type, @Nullable2 String advice) {
        this.id = id;
        this.message = requireNonNull(message);
        this.removalDetails = requireNonNull(removalDetails);
        this.type = requireNonNull(type);
        this.advice = advice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeprecationNotice other = (DeprecationNotice) o;
        // Objects.equals keeps the advice comparison null-safe; the other strings are non-null by
        // construction but go through the same helper.
        return id == other.id
                && Objects.equals(message, other.message)
                && Objects.equals(removalDetails, other.removalDetails)
                && Objects.equals(type, other.type)
                && Objects.equals(advice, other.advice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, message, removalDetails, type, advice);
    }

    @Override
    public String toString() {
        // A null advice prints in quotes as 'null', which looks the same as the literal text null.
        return "DeprecationNotice_1_0{" +
                "id=" + id +
                ", message='" + message + '\'' +
                ", removalDetails='" + removalDetails + '\'' +
                ", type='" + type + '\'' +
                ", advice='" + advice + '\'' +
                '}';
    }
}

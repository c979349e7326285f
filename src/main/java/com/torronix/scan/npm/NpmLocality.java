/*
 * Immutable pair of locale and time zone strings for the build environment. Both constructor
 * arguments go through checkNotNull before being stored, and equals, hashCode and toString rely on
 * the two fields together.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmLocality implements ScanMarker {

    public final String locale;

    public final String timeZone;

    @JsonCreator
    public NpmLocality(
            String locale,
            String timeZone) {
        this.locale = checkNotNull(locale);
        this.timeZone = checkNotNull(timeZone);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmLocality other = (NpmLocality) o;
        // Both fields must match as exact strings; no case folding or normalisation takes place,
        // so differently spelled forms of one locale compare unequal.
        return Objects.equals(locale, other.locale) && Objects.equals(timeZone, other.timeZone);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the two as 31 * (31 + h(locale)) + h(timeZone).
        return Objects.hash(locale, timeZone);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("NpmLocality_1_0{")
                .append("locale='").append(locale).append('\'')
                .append(", timeZone='").append(timeZone).append('\'')
                .append('}')
                .toString();
    }
}

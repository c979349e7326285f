/*
 * Locale and time zone strings in final fields, tagged with ScanMarker, with a Jackson creator
 * constructor. Both pass through checkNotNull and are kept as raw text, not parsed into Locale or
 * TimeZone objects.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The locale and time zone of the build.
 */
public class PyLocality implements ScanMarker {

    public final String locale;
    public final String timeZone;

    @JsonCreator
    public PyLocality(String locale, String timeZone) {
        this.locale = checkNotNull(locale);
        this.timeZone = checkNotNull(timeZone);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyLocality that = (PyLocality) o;
        // This is plain string comparison, so two spellings of the same zone or locale compare
        // unequal.
        return Objects.equals(locale, that.locale) &&
            Objects.equals(timeZone, that.timeZone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locale, timeZone);
    }

    @Override
    public String toString() {
        return "PyLocality_1_0{" +
            "locale='" + locale + '\'' +
            ", timeZone='" + timeZone + '\'' +
            '}';
    }
}

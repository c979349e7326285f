/*
 * Captures a locale (language, country, variant) plus a time zone id and a numeric offset as one
 * value. Equality, hashing and a string form cover all five fields. The four strings go through
 * checkNotNull, while the offset is a primitive int that can't be null.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.0")
@PluginVersion(version = "3.3.1")
public class Locality implements ScanMarker {

    public final String localeLanguage;
    public final String localeCountry;
    public final String localeVariant;
    public final String timeZoneId;
    /**
     * Kept apart from timeZoneId, so two records with the same zone id but different offsets
     * compare unequal.
     */
    public final int timeZoneOffsetMillis;

    @JsonCreator
    public Locality(String localeLanguage, String localeCountry, String localeVariant, String timeZoneId, int timeZoneOffsetMillis) {
        this.localeLanguage = checkNotNull(localeLanguage);
        this.localeCountry = checkNotNull(localeCountry);
        this.localeVariant = checkNotNull(localeVariant);
        this.timeZoneId = checkNotNull(timeZoneId);
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Locality that = (Locality) o;

        // The int offset is compared with == before the four string comparisons.
        return timeZoneOffsetMillis == that.timeZoneOffsetMillis
            && Objects.equals(localeLanguage, that.localeLanguage)
            && Objects.equals(localeCountry, that.localeCountry)
            && Objects.equals(localeVariant, that.localeVariant)
            && Objects.equals(timeZoneId, that.timeZoneId);
    }

    @Override
    public int hashCode() {
        // The int offset is boxed to Integer, whose hash is the value itself; for example, 3600000
        // contributes 3600000 before mixing.
        return Objects.hash(localeLanguage, localeCountry, localeVariant, timeZoneId, timeZoneOffsetMillis);
    }

    @Override
    public String toString() {
        return "MvnLocality_1_0{" +
            "localeLanguage='" + localeLanguage + '\'' +
            ", localeCountry='" + localeCountry + '\'' +
            ", localeVariant='" + localeVariant + '\'' +
            ", timeZoneId='" + timeZoneId + '\'' +
            ", timeZoneOffsetMillis=" + timeZoneOffsetMillis +
            '}';
    }

}

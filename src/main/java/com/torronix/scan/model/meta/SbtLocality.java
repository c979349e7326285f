/*
 * Locale and time-zone settings: the locale's language, country and variant, a time-zone ID, and
 * the zone's offset in milliseconds as an int. The four strings go through
 * Preconditions2.checkNotNull in the constructor, while the offset is stored as given. Equality
 * and hashing use all five fields.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtLocality implements ScanMarker {

    public final String localeLanguage;

    public final String localeCountry;

    public final String localeVariant;

    public final String timeZoneId;

    /**
     * Held as an int, so an offset is limited to about plus or minus 24.8 days in milliseconds.
     * For example, a one-hour offset is 3600000.
     */
    public final int timeZoneOffsetMillis;

    @JsonCreator
    public SbtLocality(String localeLanguage,
                       String localeCountry,
                       String localeVariant,
                       String timeZoneId,
                       int timeZoneOffsetMillis) {
        this.localeLanguage = Preconditions2.checkNotNull(localeLanguage);
        this.localeCountry = Preconditions2.checkNotNull(localeCountry);
        this.localeVariant = Preconditions2.checkNotNull(localeVariant);
        this.timeZoneId = Preconditions2.checkNotNull(timeZoneId);
        // No range check is applied here; negative offsets are kept as given.
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtLocality that = (SbtLocality) o;
        // The int offset is compared first, so instances in different zones are told apart before
        // any string comparison runs.
        return timeZoneOffsetMillis == that.timeZoneOffsetMillis &&
            Objects.equals(localeLanguage, that.localeLanguage) &&
            Objects.equals(localeCountry, that.localeCountry) &&
            Objects.equals(localeVariant, that.localeVariant) &&
            Objects.equals(timeZoneId, that.timeZoneId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(localeLanguage, localeCountry, localeVariant, timeZoneId, timeZoneOffsetMillis);
    }

    @Override
    public String toString() {
        return "SbtLocality_1_0{" +
            "localeLanguage='" + localeLanguage + '\'' +
            ", localeCountry='" + localeCountry + '\'' +
            ", localeVariant='" + localeVariant + '\'' +
            ", timeZoneId='" + timeZoneId + '\'' +
            ", timeZoneOffsetMillis=" + timeZoneOffsetMillis +
            '}';
    }
}

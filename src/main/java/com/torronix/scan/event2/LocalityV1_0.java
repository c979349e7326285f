/*
 * Records the locale (language, country, variant) and the time zone (an id plus an offset in
 * milliseconds) as one value with final fields and no event id. All four strings are required at
 * construction and the int offset is taken as given; equals, hashCode and toString each cover all
 * five fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@GradleVersionRange(since = "2.0")
@PluginVersionRange(since = "1.0")
public class LocalityV1_0 implements ScanMarker {

    public final String localeLanguage;
    public final String localeCountry;
    public final String localeVariant;
    public final String timeZoneId;
    public final int timeZoneOffsetMillis;

    @JsonCreator
    public LocalityV1_0(
        String localeLanguage,
        String localeCountry,
        String localeVariant,
        String timeZoneId,
        int timeZoneOffsetMillis
    ) {
        this.localeLanguage = Preconditions2.checkNotNull(localeLanguage);
        this.localeCountry = Preconditions2.checkNotNull(localeCountry);
        this.localeVariant = Preconditions2.checkNotNull(localeVariant);
        this.timeZoneId = Preconditions2.checkNotNull(timeZoneId);
        // The offset is a plain int of milliseconds stored without a check; two hours, for
        // example, is 2 * 60 * 60 * 1000 = 7200000.
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocalityV1_0 that = (LocalityV1_0) o;
        // The cheap int comparison runs first, so a mismatched offset short-circuits before any
        // string comparison.
        return timeZoneOffsetMillis == that.timeZoneOffsetMillis &&
            Objects.equals(localeLanguage, that.localeLanguage) &&
            Objects.equals(localeCountry, that.localeCountry) &&
            Objects.equals(localeVariant, that.localeVariant) &&
            Objects.equals(timeZoneId, that.timeZoneId);
    }

    @Override
    public int hashCode() {
        // Every field compared in equals appears here, which keeps equal instances on equal
        // hashes; a field added to one of the two methods must be added to the other.
        return Objects.hash(localeLanguage, localeCountry, localeVariant, timeZoneId, timeZoneOffsetMillis);
    }

    @Override
    public String toString() {
        return "Locality_1_0{" +
            "localeLanguage='" + localeLanguage + '\'' +
            ", localeCountry='" + localeCountry + '\'' +
            ", localeVariant='" + localeVariant + '\'' +
            ", timeZoneId='" + timeZoneId + '\'' +
            ", timeZoneOffsetMillis=" + timeZoneOffsetMillis +
            '}';
    }

}

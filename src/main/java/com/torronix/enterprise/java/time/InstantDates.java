package com.torronix.enterprise.java.time;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

public final class InstantDates {

    private InstantDates() {
    }

    /**
     * The UTC calendar date of the instant.
     */
    public static LocalDate toLocalDate(Instant instant) {
        // UTC regardless of the system default zone, so hosts agree on the date.
        return LocalDate.ofInstant(instant, ZoneOffset.UTC);
    }
}

package com.torronix.enterprise.java.time;

import java.time.Duration;
import java.util.Objects;

/**
 * Checks on {@link Duration} values used as timeouts, delays and measurements.
 */
public final class DurationChecks {

    private DurationChecks() {
    }

    public static boolean isPositive(Duration duration) {
        // Zero is not positive; testing isNegative alone would accept it.
        return !duration.isNegative() && !duration.isZero();
    }

    /**
     * @throws IllegalArgumentException if the duration is zero or negative
     */
    public static Duration check(Duration duration) {
        // Null throws NullPointerException before the range check.
        Objects.requireNonNull(duration, "duration");
        if (!isPositive(duration)) {
            throw new IllegalArgumentException("Duration must be positive: " + duration);
        }
        return duration;
    }

    /**
     * @throws IllegalArgumentException if the duration is negative
     */
    public static Duration checked(Duration duration) {
        Objects.requireNonNull(duration, "duration");
        // Zero passes here, unlike check, which requires a positive duration.
        if (duration.isNegative()) {
            throw new IllegalArgumentException("Duration must not be negative: " + duration);
        }
        return duration;
    }

    public static Duration toDuration(Duration duration) {
        return check(duration);
    }
}

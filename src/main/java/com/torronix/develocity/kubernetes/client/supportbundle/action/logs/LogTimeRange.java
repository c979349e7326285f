package com.torronix.develocity.kubernetes.client.supportbundle.action.logs;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * Computes the nanosecond time bounds of the log range and of the fallback window.
 */
public class LogTimeRange {
    /**
     * Bounds are clamped to at most 7 days in the past and no later than now.
     */
    private static final Duration maxAge = Duration.ofDays(7);
    private static final Duration defaultWindow = Duration.ofHours(12);

    public static TimeBounds compute(Clock clock, Optional<Instant> sinceTime, Optional<Instant> untilTime) {
        Instant now = clock.instant();

        Optional<Instant> since = sanitize(clock, sinceTime);
        // With no start given, the range covers the full 7 days.
        Instant from = since.orElseGet(() -> now.minus(maxAge));
        // With no end given, the range ends now.
        Instant to = sanitize(clock, untilTime).orElse(now);

        // If no custom time range is specified, use 12hr window as fallback.
        // If time range is specified - use it for fallback window.
        Instant fallbackFrom = since.orElseGet(() -> now.minus(defaultWindow));

        // If the two bounds are reversed they are swapped, so start is never after end.
        long rangeStartNanos = toNanos(from.isBefore(to) ? from : to);
        long rangeEndNanos = toNanos(from.isBefore(to) ? to : from);

        // For example, with no start and an end of now, the fallback window runs from now minus 12
        // hours to now.
        long fallbackStartNanos = toNanos(fallbackFrom.isBefore(to) ? fallbackFrom : to);
        long fallbackEndNanos = toNanos(fallbackFrom.isBefore(to) ? to : fallbackFrom);

        return new TimeBounds(rangeStartNanos, rangeEndNanos, fallbackStartNanos, fallbackEndNanos);
    }

    private static long toNanos(Instant instant) {
        // The value is multiplied from milliseconds, so any precision below a millisecond is lost.
        return TimeUnit.MILLISECONDS.toNanos(instant.toEpochMilli());
    }

    private static Optional<Instant> sanitize(Clock clock, Optional<Instant> instantToSanitize) {
        // Check boundaries, adjust if needed
        return instantToSanitize.map(instant -> {
            // The clock is read again here, so "now" here can be a little later than in compute.
            Instant current = clock.instant();
            Instant earliest = current.minus(maxAge);

            if (instant.isBefore(earliest)) {
                return earliest;
            }
            if (instant.isAfter(current)) {
                return current;
            }
            return instant;
        });
    }

    public record TimeBounds(long rangeStart, long rangeEnd, long fallbackStart, long fallbackEnd) {
    }

}

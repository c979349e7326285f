/*
 * Strategies that turn an attempt number into a wait duration, either a constant one or one that
 * doubles with each attempt up to a cap.
 */
package com.torronix.enterprise.backoff;

import com.google.common.math.IntMath;
import com.torronix.enterprise.java.common.Comparables;
import com.torronix.enterprise.java.time.DurationChecks;

import java.time.Duration;

public interface Backoff {

    Duration calculate(int attempt);

    static Backoff exponentialBackoff(Duration max, Duration increment) {
        return attempt -> {
            // With an increment of 100 ms, attempt 3 gives 800 ms, capped at max. A zero or
            // negative product, as when 2^attempt exceeds int range, yields max.
            Duration calculatedDuration = increment.multipliedBy(IntMath.pow(2, attempt));
            return DurationChecks.isPositive(calculatedDuration)
                ? Comparables.min(calculatedDuration, max)
                : max;
        };
    }

    static Backoff fixedBackoff(Duration duration) {
        return attempt -> duration;
    }

}

/*
 * Feeds span timestamps from the injected java.time.Clock as epoch nanoseconds, while elapsed time
 * still uses the JVM's monotonic timer.
 */
package com.torronix.ratpack.otel;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

@Singleton
final class JavaTimeClock implements io.opentelemetry.sdk.common.Clock {

    private final java.time.Clock clock;

    @Inject
    JavaTimeClock(java.time.Clock clock) {
        this.clock = clock;
    }

    @Override
    public long now() {
        return now(true);
    }

    @Override
    public long now(boolean highPrecision) {
        if (highPrecision) {
            Instant instant = clock.instant();
            // Whole seconds scaled to nanoseconds plus the sub-second part: 2 seconds and 500
            // nanos gives 2000000500.
            return TimeUnit.SECONDS.toNanos(instant.getEpochSecond()) + instant.getNano();
        } else {
            return TimeUnit.MILLISECONDS.toNanos(clock.millis());
        }
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}

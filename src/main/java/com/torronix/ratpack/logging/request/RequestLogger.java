/*
 * Adds up successful and errored request counts and writes them as a single log line once more
 * than logFrequency has passed since the last line. record adds counts and emits when the time has
 * passed, while flush emits any pending counts at once. Each emit resets the counts, the pending
 * flag and the timer.
 */
package com.torronix.ratpack.logging.request;

import com.torronix.enterprise.java.common.Comparables;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;

import org.slf4j.Logger;

public final class RequestLogger {

    private final Clock clock;
    private final Duration logFrequency;
    private final Logger logger;

    private final String format;
    private final String errorsFormat;

    private Instant lastLogged;

    private int successfulCount;
    private int erroredCount;
    private boolean pending;

    public RequestLogger(Clock clock, Duration logFrequency, Logger logger, String format, String errorsFormat) {
        this.clock = clock;
        this.logFrequency = logFrequency;
        this.logger = logger;
        this.format = format;
        this.errorsFormat = errorsFormat;
        // The time window starts when the logger is built, so the first record logs only after
        // logFrequency has passed from this point.
        this.lastLogged = clock.instant();
    }

    public void record(int successful, int errored) {
        pending = true;
        successfulCount += successful;
        erroredCount += errored;

        if (shouldEmit()) {
            emit();
        }
    }

    public void flush() {
        if (pending) {
            emit();
        }
    }

    private void emit() {
        // Any error switches to the warn format, which gets both counts. For example, 5 successes
        // and 1 error warns with (5, 1), while 5 successes and 0 errors log info with 5.
        if (erroredCount > 0) {
            logger.warn(errorsFormat, successfulCount, erroredCount);
        } else {
            logger.info(format, successfulCount);
        }
        lastLogged = clock.instant();
        successfulCount = 0;
        erroredCount = 0;
        pending = false;
    }

    private boolean shouldEmit() {
        // The comparison is strict: with a 10s frequency, a record exactly 10s after the last line
        // does not emit.
        return Comparables.isGreaterThan(Duration.between(lastLogged, clock.instant()), logFrequency);
    }
}

/*
 * Records the instant read from the injected Clock when the singleton is built; the second
 * constructor fixes the instant directly.
 */
package com.torronix.ratpack.appmeta.time;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.time.Clock;
import java.time.Instant;

@Singleton
public final class StartTime {
    public final Instant instant;

    @Inject
    public StartTime(Clock clock) {
        this(clock.instant());
    }

    public StartTime(Instant at) {
        this.instant = at;
    }
}

/*
 * Reports DOWN until a StartupEvent arrives, then UP from then on; nothing resets the flag.
 */
package com.torronix.develocity.armeria.actuator.health.indicators;

import com.google.inject.Singleton;
import com.torronix.develocity.armeria.actuator.health.HealthResult;
import com.torronix.develocity.armeria.actuator.health.HealthStatus;
import com.torronix.develocity.armeria.actuator.health.LivenessIndicator;
import com.torronix.ratpack.exec.event.StartupEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import ratpack.exec.Operation;

/**
 * Liveness indicator that starts in an unhealthy state and becomes healthy
 * once the {@link StartupEvent} has been received.
 */
@Singleton
public class StartupHealthIndicator implements LivenessIndicator, StartupEvent.Listener {

  /**
   * The atomic flag makes the listener's write visible to checks running on other threads.
   */
  private final AtomicBoolean started = new AtomicBoolean(false);

  @Override
  public HealthResult check() {
    HealthStatus status = started.get() ? HealthStatus.UP : HealthStatus.DOWN;
    return new HealthResult(status);
  }

  @Override
  public Operation onStartup(StartupEvent event) {
    started.set(true);
    // Completes at once, since setting the flag is all the listener has to do.
    return Operation.noop();
  }
}

/*
 * Runs a block or callable, measures the elapsed time with System.nanoTime and passes it to the
 * reporter as a Duration; the callable variant also returns the result.
 */
package com.torronix.ratpack.functional.timing;

import java.time.Duration;
import java.util.concurrent.Callable;

import ratpack.func.Action;
import ratpack.func.Block;

public final class Timing {

  public static void timeBlock(Action<Duration> timeReporter, Block block) throws Exception {

    long startTimeNanos = System.nanoTime();
    // If the work throws, the exception propagates and the reporter is not called.
    block.execute();
    long duration = System.nanoTime() - startTimeNanos;

    // The reporter runs after the measurement, so its own time is not included.
    timeReporter.execute(Duration.ofNanos(duration));
  }

  public static <T> T timeCallable(Action<Duration> timeReporter, Callable<T> supplier) throws Exception {

    long startTimeNanos = System.nanoTime();
    T result = supplier.call();
    long duration = System.nanoTime() - startTimeNanos;

    timeReporter.execute(Duration.ofNanos(duration));

    return result;
  }

  private Timing() {}
}

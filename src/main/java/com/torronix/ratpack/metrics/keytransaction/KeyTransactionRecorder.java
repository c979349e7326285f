/*
 * Records a key transaction's duration, optionally with its outcome, against the metrics kept for
 * that type.
 */
package com.torronix.ratpack.metrics.keytransaction;

import java.time.Duration;

public interface KeyTransactionRecorder {
    void record(KeyTransactionType keyTransactionType, Duration duration);

    void record(KeyTransactionType keyTransactionType, Duration duration, Outcome outcome);
}

/*
 * Puts the single recorder into each execution's registry as the execution starts. Key transaction
 * types look the recorder up there when a timed promise completes; if it is absent, they log a
 * warning and record nothing.
 */
package com.torronix.ratpack.metrics.keytransaction;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;

@Singleton
final class KeyTransactionRecorderInitializer implements ExecInitializer {

    private final KeyTransactionRecorder recorder;

    @Inject
    KeyTransactionRecorderInitializer(KeyTransactionRecorder keyTransactionRecorder) {
        this.recorder = keyTransactionRecorder;
    }

    @Override
    public void init(Execution execution) {
        execution.add(KeyTransactionRecorder.class, recorder);
    }
}

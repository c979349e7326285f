/*
 * Binds MaxWorkerCountConfig through ConfigValue and binds WorkerCountCalculator, so Guice can
 * inject both.
 */
package com.torronix.ratpack.workercount.max;

import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;

public class MaxWorkerCountModule extends GuiceModule {

    @Override
    protected void configure() {
        ConfigValue.bind(binder(), MaxWorkerCountConfig.class);
        bind(WorkerCountCalculator.class);
    }

}

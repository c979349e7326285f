/*
 * Runs once for each new execution: creates its MdcContext, then hands it to every bound MdcSetup
 * so they can seed values before the first segment runs.
 */
package com.torronix.ratpack.exec.trace.mdc;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Set;

import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;

@Singleton
final class MdcInitializer implements ExecInitializer {

    private final Set<MdcSetup> initializers;

    @Inject
    public MdcInitializer(Set<MdcSetup> initializers) {
        this.initializers = initializers;
    }

    @Override
    public void init(Execution execution) {
        MdcContext mdcContext = MdcContext.create(execution);
        initializers.forEach(it -> it.initialize(execution, mdcContext));
    }

}

/*
 * Hook that MdcInitializer runs for each new execution to seed its MdcContext; bind adds a fixed
 * instance to the injected set.
 */
package com.torronix.ratpack.exec.trace.mdc;

import com.google.inject.Binder;
import com.google.inject.multibindings.Multibinder;

import ratpack.exec.Execution;

public interface MdcSetup {

    void initialize(Execution execution, MdcContext mdc);

    static void bind(Binder binder, MdcSetup mdcSetup) {
        Multibinder.newSetBinder(binder, MdcSetup.class).addBinding().toInstance(mdcSetup);
    }

}

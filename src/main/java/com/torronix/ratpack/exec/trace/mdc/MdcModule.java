/*
 * Binds the MDC initializer and interceptor, and declares the MdcSetup set so it is injected empty
 * when nothing contributes.
 */
package com.torronix.ratpack.exec.trace.mdc;

import com.google.inject.multibindings.Multibinder;
import com.torronix.guice.GuiceModule;

public final class MdcModule extends GuiceModule {

    @Override
    protected void configure() {
        bind(MdcInterceptor.class);
        bind(MdcInitializer.class);
        Multibinder.newSetBinder(binder(), MdcSetup.class);
    }

}

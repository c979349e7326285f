/*
 * Installs the execution completion bindings, then wires cancellation so that injecting
 * Cancellable yields the singleton CancellationService.
 */
package com.torronix.ratpack.exec.cancel;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.completion.ExecutionCompletionModule;

public final class CancellationModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ExecutionCompletionModule());
        bind(CancellationService.class);
        bind(Cancellable.class).to(CancellationService.class);
    }

}

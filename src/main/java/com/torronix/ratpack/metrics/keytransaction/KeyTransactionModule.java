/*
 * Wires up key-transaction timing: it binds the recorder and the initializer that exposes the
 * recorder to executions, and declares the set of key transaction types.
 */
package com.torronix.ratpack.metrics.keytransaction;

import com.google.inject.multibindings.Multibinder;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class KeyTransactionModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        install(new MetricsModule());
        bind(KeyTransactionRecorder.class).to(KeyTransactionRecorderImpl.class);
        bind(KeyTransactionRecorderInitializer.class);
        // Declares the set even when no types are added, so the recorder's injected set can be
        // empty rather than unbound.
        Multibinder.newSetBinder(binder(), KeyTransactionType.class);
    }
}

/*
 * Routes EventDispatcher to the injector-backed dispatcher and declares the EventHandler set that
 * it injects.
 */
package com.torronix.ratpack.events;

import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;

public final class EventModule extends GuiceModule {
    @Override
    protected void configure() {
        bind(EventDispatcher.class).to(InjectedEventDispatcher.class);
        MultibindingSet.declare(binder(), EventHandler.class);
    }
}

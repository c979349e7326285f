/*
 * An event whose handling passes itself to the listener's onStartup and returns the operation the
 * listener gives back.
 */
package com.torronix.ratpack.exec.event;

import com.torronix.ratpack.events.Event;

import ratpack.exec.Operation;

/**
 * Dispatched once the application has started.
 */
public final class StartupEvent extends Event<StartupEvent.Listener> {

    @Override
    public Operation handle(Listener listener) {
        return listener.onStartup(this);
    }

    public interface Listener {
        Operation onStartup(StartupEvent event);
    }
}

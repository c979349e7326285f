package com.torronix.ratpack.events;

import ratpack.exec.Operation;

/**
 * A <em>heterogeneous</em> listener that can handle any kind of
 * {@link Event}.
 * <p>
 * Every bound handler is invoked for each dispatched event, before the
 * listeners of the event's own listener type.
 *
 * @see EventDispatcher#dispatch(Event)
 */
public interface EventHandler {

    /**
     * Called for every dispatched event, whatever its type.
     */
    Operation handle(Event<?> event);
}

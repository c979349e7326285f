package com.torronix.ratpack.events;

import com.torronix.enterprise.java.cancellation.CancellationToken;
import com.torronix.ratpack.exec.OperationChain;

import java.util.Set;

import ratpack.exec.Operation;

public interface EventDispatcher {

    /**
     * Creates an {@link Operation} for dispatching an event to all bound event handlers and listeners.
     */
    default <E extends Event<L>, L> Operation dispatch(E event) {
        // Takes the cancellation token of the current execution.
        return dispatchWithToken(CancellationToken.current(), event);
    }

    /**
     * Creates an {@link Operation} for dispatching an event to all bound event handlers and listeners.
     */
    <E extends Event<L>, L> Operation dispatchWithToken(CancellationToken cancellationToken, E event);

    EventDispatcher NOOP = NoOpEventDispatcher.INSTANCE;

    /**
     * Runs the listeners one after another through OperationChain, passing each one to the event's
     * handle.
     */
    @SuppressWarnings("Convert2MethodRef")
    static <E extends Event<L>, L> Operation dispatchTo(CancellationToken cancellationToken, E event, Set<L> listeners) {
        return OperationChain.sequenceOperation(cancellationToken, listeners, next -> event.handle(next));
    }
}

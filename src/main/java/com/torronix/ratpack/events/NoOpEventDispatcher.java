/*
 * Stateless singleton, exposed as EventDispatcher.NOOP, whose dispatches return a no-op operation,
 * so no handler or listener is ever invoked.
 */
package com.torronix.ratpack.events;

import com.torronix.enterprise.java.cancellation.CancellationToken;

import ratpack.exec.Operation;

final class NoOpEventDispatcher implements EventDispatcher {
    static final EventDispatcher INSTANCE = new NoOpEventDispatcher();

    private NoOpEventDispatcher() {
    }

    @Override
    public <E extends Event<L>, L> Operation dispatchWithToken(CancellationToken cancellationToken, E event) {
        return Operation.noop();
    }
}

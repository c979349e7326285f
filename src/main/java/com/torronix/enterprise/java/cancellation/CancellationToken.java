package com.torronix.enterprise.java.cancellation;

import java.util.concurrent.CancellationException;

/**
 * Tells long-running work whether it should stop. Work polls {@link #isCancelled()} or calls
 * {@link #checkCancelled()} between steps.
 */
@FunctionalInterface
public interface CancellationToken {

    /**
     * The one never-cancelled token; every static factory below returns this same instance.
     */
    CancellationToken NONE = () -> false;

    boolean isCancelled();

    /**
     * @throws CancellationException if this token is cancelled
     */
    default void checkCancelled() {
        if (isCancelled()) {
            throw new CancellationException();
        }
    }

    /**
     * Each call returns a new handle with no state and identity equality, so no two handles are
     * equal.
     */
    default BaseCancellationHandle createHandle() {
        return new BaseCancellationHandle() {
        };
    }

    /**
     * A token that is never cancelled.
     */
    static CancellationToken none() {
        return NONE;
    }

    /**
     * The token for work that nothing cancels: {@link #none()}.
     */
    static CancellationToken defaultToken() {
        return NONE;
    }

    /**
     * A token for new work started outside any cancellable scope: {@link #none()}.
     */
    static CancellationToken create() {
        return NONE;
    }

    /**
     * The token of the calling code; with no cancellable scope here this is {@link #none()}.
     */
    static CancellationToken current() {
        return NONE;
    }
}

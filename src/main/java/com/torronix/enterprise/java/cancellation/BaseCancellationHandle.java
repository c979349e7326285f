package com.torronix.enterprise.java.cancellation;

/**
 * Base of the handles that {@link CancellationToken#createHandle()} gives out, one per call.
 */
public abstract class BaseCancellationHandle {
}

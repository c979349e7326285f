package com.torronix.enterprise.app.rpc.client;

/**
 * Represents errors that can manifest when making RPC calls
 */
public abstract class RpcException extends RuntimeException {
    RpcException(String message) {
        super(message);
    }

    RpcException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Failures are never retried, error responses follow their error type, and every other
     * RpcException subtype is retried.
     */
    static boolean isRetryable(RpcException error) {
        if (error instanceof RpcFailureException) {
            // We don't retry failures.
            return false;
        } else if (error instanceof RpcErrorException) {
            return ((RpcErrorException) error).error.getType().isRetryable;
        } else {
            // By default all exceptions are retryable.
            return true;
        }
    }
}

package com.torronix.enterprise.app.rpc.client;

/**
 * Represents failures that can manifest when making RPC calls
 */
public final class RpcFailureException extends RpcException {
    /**
     * Always requires a cause; isRetryable never retries this type.
     */
    public RpcFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}

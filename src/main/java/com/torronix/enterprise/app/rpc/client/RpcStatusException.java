/*
 * Exception for unexpected status codes on RPC calls, carrying the code when one is known.
 */
package com.torronix.enterprise.app.rpc.client;

import java.util.Optional;

/**
 * Represents unexpected status codes on RPC calls
 */
public final class RpcStatusException extends RpcException {
    /**
     * Stays empty when the two-argument constructor is used.
     */
    public final Optional<Integer> statusCode;

    public RpcStatusException(String message, Throwable cause) {
        this(message, cause, Optional.empty());
    }

    public RpcStatusException(String message, Throwable cause, Optional<Integer> statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}

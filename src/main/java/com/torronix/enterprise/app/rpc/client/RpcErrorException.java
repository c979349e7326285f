/*
 * Wraps an RpcError so callers can check its type; the exception message is taken from the error's
 * message.
 */
package com.torronix.enterprise.app.rpc.client;

import com.torronix.enterprise.app.rpc.RpcError;

public final class RpcErrorException extends RpcException {
    public final RpcError error;

    public RpcErrorException(RpcError.ErrorType type, String message) {
        this(RpcError.create(type, message));
    }

    public RpcErrorException(RpcError error) {
        super(error.message);
        this.error = error;
    }

    /**
     * Returns false for null and for any other throwable type, since instanceof fails on both.
     */
    public static boolean isInvalidSession(Throwable t) {
        return t instanceof RpcErrorException && ((RpcErrorException) t).error.getType() == RpcError.ErrorType.INVALID_SESSION;
    }
}

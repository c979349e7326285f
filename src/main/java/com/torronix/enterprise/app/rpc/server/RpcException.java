/*
 * Unchecked exception carrying an RpcError that RpcErrorHandler renders as the response, instead
 * of a generic server error.
 */
package com.torronix.enterprise.app.rpc.server;

import com.torronix.enterprise.app.rpc.RpcError;

public class RpcException extends RuntimeException {

    /**
     * Package-private so RpcErrorHandler, in the same package, can read it directly.
     */
    final RpcError error;

    public RpcException(RpcError.ErrorType type, String cause) {
        super(cause);
        // SERVER_ERROR is rejected with IllegalStateException, leaving that type to unmapped
        // throwables rendered by the error handler.
        if (type == RpcError.ErrorType.SERVER_ERROR)
            throw new IllegalStateException("cannot be used for SERVER_ERROR");
        this.error = RpcError.create(type, cause);
    }

}

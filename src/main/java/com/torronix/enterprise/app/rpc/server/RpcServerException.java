/*
 * Carries a client-facing RpcError built from a type and message, for every error type except
 * SERVER_ERROR.
 */
package com.torronix.enterprise.app.rpc.server;

import com.torronix.enterprise.app.rpc.RpcError;
import com.torronix.enterprise.app.rpc.RpcError.ErrorType;

final class RpcServerException extends RuntimeException {

    final RpcError error;

    RpcServerException(ErrorType type, String message) {
        super(message);

        // Passing SERVER_ERROR throws IllegalStateException from the constructor.
        if (type == ErrorType.SERVER_ERROR) {
            throw new IllegalStateException("cannot be used for SERVER_ERROR");
        }

        error = RpcError.create(type, message);
    }

}

package com.torronix.enterprise.app.rpc.client;

import java.io.IOException;

/**
 * The server could not be reached or the connection broke before a response arrived.
 */
public final class RpcConnectionException extends RpcException {

    public RpcConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Connection failures are I/O errors, anywhere in the cause chain.
     */
    static boolean isConnectionFailure(Throwable error) {
        // Walks the whole cause chain, so a wrapped IOException still counts; a null error gives
        // false.
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof IOException) {
                return true;
            }
        }
        return false;
    }
}

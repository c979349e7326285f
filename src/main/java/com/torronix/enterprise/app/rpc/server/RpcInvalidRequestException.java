package com.torronix.enterprise.app.rpc.server;

/**
 * Thrown by an endpoint for a request it cannot serve; the client receives INVALID_REQUEST with this
 * message.
 */
public class RpcInvalidRequestException extends RuntimeException {

    /**
     * The message reaches the client, so it should read as a client-facing reason.
     */
    public RpcInvalidRequestException(String message) {
        super(message);
    }

}

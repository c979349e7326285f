package com.torronix.enterprise.app.rpc.serialize;

/**
 * A payload could not be written or read in the RPC wire format.
 */
public class RpcSerializationException extends RuntimeException {

    /**
     * There is no own message; RuntimeException takes cause.toString() instead.
     */
    public RpcSerializationException(Throwable cause) {
        super(cause);
    }
}

package com.torronix.enterprise.app.rpc.serialize;

/**
 * A payload could not be read; callers that catch serialization failures catch this too.
 */
public class RpcDeserializationException extends RpcSerializationException {

    /**
     * The message becomes the cause's toString(), as RuntimeException sets it.
     */
    public RpcDeserializationException(Throwable cause) {
        super(cause);
    }
}

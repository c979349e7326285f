package com.torronix.enterprise.app.rpc;

/**
 * The session token a call carries; the client sends it in the session token header and the server
 * reads it back from there.
 */
public final class RpcRequestOptions {

    /**
     * Stored as given, with no null check.
     */
    public final String sessionToken;

    public RpcRequestOptions(String sessionToken) {
        this.sessionToken = sessionToken;
    }

}

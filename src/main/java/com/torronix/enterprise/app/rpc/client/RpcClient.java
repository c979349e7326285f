package com.torronix.enterprise.app.rpc.client;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;

import java.net.URI;
import java.util.Optional;

import ratpack.exec.Promise;

/**
 * Handles sending RPC requests and processing responses
 */
public interface RpcClient {
    /**
     * Executes the given {@link RpcCall}
     */
    <REQ, RES> Promise<RES> execute(RpcCall<REQ, RES> call);

    /**
     * Wraps a nullable token in an Optional, so a null token builds a call with no token rather
     * than failing.
     */
    default <REQ, RES> Promise<RES> execute(URI baseAddress, RpcDescriptor<REQ, RES> descriptor, REQ request, @Nullable RpcRequestOptions sessionToken) {
        return execute(RpcCall.newRequest(baseAddress, descriptor, request).setToken(Optional.ofNullable(sessionToken)).build());
    }

    /**
     * Sets only the external flag, whose default would otherwise come from isExternal(); noRetry
     * keeps its own default.
     */
    default <REQ, RES> Promise<RES> executeExternal(URI baseAddress, RpcDescriptor<REQ, RES> descriptor, REQ request, @Nullable RpcRequestOptions sessionToken) {
        return execute(RpcCall.newRequest(baseAddress, descriptor, request).setToken(Optional.ofNullable(sessionToken)).setExternal(true).build());
    }
}

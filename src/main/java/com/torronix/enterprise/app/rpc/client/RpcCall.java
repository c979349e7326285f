package com.torronix.enterprise.app.rpc.client;

import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;

import java.net.URI;
import java.util.Optional;

@DefaultRuntimeValueStyle
public interface RpcCall<REQ, RES> {
    static <REQ, RES> ImmutableRpcCall.ImmutableRpcCallBuilder<REQ, RES> newRequest(URI baseAddress, RpcDescriptor<REQ, RES> descriptor, REQ request) {
        return ImmutableRpcCall.<REQ, RES>builder().setBaseAddress(baseAddress).setDescriptor(descriptor).setRequest(request);
    }

    URI getBaseAddress();

    RpcDescriptor<REQ, RES> getDescriptor();

    REQ getRequest();

    Optional<RpcRequestOptions> getToken();

    interface FlagBuilder<REQ, RES> {
        // Sets the flag and hands back the generated builder this is mixed into
        default ImmutableRpcCall.ImmutableRpcCallBuilder<REQ, RES> enable() {
            setNoRetry(true);
            return (ImmutableRpcCall.ImmutableRpcCallBuilder<REQ, RES>) this;
        }

        FlagBuilder<REQ, RES> setNoRetry(boolean value);
    }

    /**
     * External calls use the proxied HTTP client from the provider; others use the default client.
     */
    default boolean isExternal() {
        return false;
    }

    /**
     * Calls flagged noRetry are never retried, even when they are internal.
     */
    default boolean isNoRetry() {
        return false;
    }
}

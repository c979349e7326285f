package com.torronix.enterprise.app.rpc.client;

import com.torronix.enterprise.app.rpc.RpcCallMetadata;
import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.enterprise.builder.ValueStyle;

import java.net.URI;
import java.util.Optional;

@ValueStyle
public interface RpcCall<REQ, RES> {
    static <REQ, RES> ImmutableRpcCall.Builder<REQ, RES> builder(URI baseAddress, RpcDescriptor<REQ, RES> descriptor, REQ request) {
        return ImmutableRpcCall.<REQ, RES>builder().baseAddress(baseAddress).descriptor(descriptor).request(request);
    }

    URI getBaseAddress();

    RpcDescriptor<REQ, RES> getDescriptor();

    REQ getRequest();

    Optional<RpcCallMetadata> getMetadata();

    interface FlagBuilder<REQ, RES> {
        // Sets the flag and hands back the generated builder this is mixed into
        default ImmutableRpcCall.Builder<REQ, RES> enable() {
            enabled(true);
            return (ImmutableRpcCall.Builder) this;
        }

        FlagBuilder<REQ, RES> enabled(boolean value);
    }

    /**
     * Selects the secure HTTP client from the provider. Plain calls use the default client.
     */
    default boolean isSecure() {
        return false;
    }

    /**
     * Non-idempotent calls are never retried, even when they are internal.
     */
    default boolean isNonIdempotent() {
        return false;
    }
}

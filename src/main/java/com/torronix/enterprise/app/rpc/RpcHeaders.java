/*
 * Holds the header names and content types used by the RPC layer, and picks which session token
 * header a given descriptor uses.
 */
package com.torronix.enterprise.app.rpc;

import io.netty.util.AsciiString;

public final class RpcHeaders {

    public static final String NODE_SESSION_TOKEN_HEADER = "X-Build-Cache-Node-Session-Token";
    public static final String SESSION_TOKEN_HEADER = "X-Rpc-Session-Token";
    public static final String METADATA_HEADER = "X-Rpc-Metadata";

    public static final AsciiString JSON_SMILE_CONTENT_TYPE = AsciiString.of("application/x-jackson-smile");
    public static final AsciiString RAW_STREAM_CONTENT_TYPE = AsciiString.of("application/x-raw-stream");

    /**
     * Descriptors whose usesNodeSessionToken returns true get the node header, and all others get
     * SESSION_TOKEN_HEADER.
     */
    public static String sessionTokenHeaderFor(RpcDescriptor<?, ?> descriptor) {
        return descriptor.usesNodeSessionToken() ? NODE_SESSION_TOKEN_HEADER : SESSION_TOKEN_HEADER;
    }

    private RpcHeaders() {
    }

}

/*
 * Wraps a RequestBody so that every RPC request is sent as a POST with the client's read and
 * connect timeouts, its TLS settings and a common set of headers. The wrapped body then adds its
 * own content, and its length is passed through unchanged for metrics.
 */
package com.torronix.enterprise.app.rpc.client;

import com.torronix.enterprise.app.rpc.RpcHeaders;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;

import ratpack.http.client.RequestSpec;

class PostRequestBody implements HttpRpcClient.RequestConfigurer.RequestBody {
    final RpcCall<?, ?> call;
    final String requestId;
    final HttpRpcClient.RequestConfigurer.RequestBody body;
    final PostConfigurer owner;

    PostRequestBody(final PostConfigurer owner, final RpcCall<?, ?> call, final String requestId, final HttpRpcClient.RequestConfigurer.RequestBody body) {
        this.owner = owner;
        this.call = call;
        this.requestId = requestId;
        this.body = body;

    }

    @Override
    public void configure(RequestSpec requestSpec) throws Exception {
        requestSpec.post();
        requestSpec.readTimeout(owner.client.readTimeout);
        requestSpec.connectTimeout(owner.client.connectTimeout);
        owner.client.tlsConfigurer.execute(requestSpec);
        requestSpec.headers(headers -> {
            // The Content-Type is Smile for every request, raw-stream bodies included.
            headers.add(HttpHeaderNames.CONTENT_TYPE, RpcHeaders.JSON_SMILE_CONTENT_TYPE);
            call.getToken().ifPresent(token -> headers.add(RpcHeaders.sessionTokenHeaderFor(call.getDescriptor()), token.sessionToken));
            // The session token header is added only when the call carries a token. Its header
            // name depends on the descriptor.
            headers.add(HttpHeaderNames.ACCEPT_ENCODING, HttpHeaderValues.GZIP_DEFLATE);
            // This request id matches the one under which the call's log lines are tagged.
            headers.add("X-Request-Id", requestId);
        });

        // The wrapped body is configured last, so its headers and content are applied after the
        // common ones.
        body.configure(requestSpec);
    }

    @Override
    public int getLength() {
        return body.getLength();
    }
}

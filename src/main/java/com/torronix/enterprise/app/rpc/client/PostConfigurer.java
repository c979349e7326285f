package com.torronix.enterprise.app.rpc.client;

import ratpack.exec.Promise;
import ratpack.func.Function;

/**
 * Hands each request body of the wrapped configurer to the requester as a POST carrying the common
 * RPC headers.
 */
final class PostConfigurer implements HttpRpcClient.RequestConfigurer {
    final HttpRpcClient client;
    private final HttpRpcClient.RequestConfigurer delegate;
    private final RpcCall<?, ?> call;
    private final String requestId;

    PostConfigurer(HttpRpcClient client, HttpRpcClient.RequestConfigurer delegate, RpcCall<?, ?> call, String requestId) {
        this.client = client;
        this.delegate = delegate;
        this.call = call;
        this.requestId = requestId;
    }

    @Override
    public <RES> Promise<RES> apply(Function<? super RequestBody, Promise<RES>> response) throws Exception {
        // Each body the delegate offers is wrapped before it reaches response, so every request
        // the delegate makes carries this call and requestId.
        return delegate.apply(body -> response.apply(new PostRequestBody(this, call, requestId, body)));
    }
}

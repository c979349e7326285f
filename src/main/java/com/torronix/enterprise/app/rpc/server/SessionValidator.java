/*
 * Looks up a session for a request's token asynchronously; an empty Optional makes the handler
 * reject the token.
 */
package com.torronix.enterprise.app.rpc.server;

import java.util.Optional;

import ratpack.exec.Promise;

import com.torronix.enterprise.app.rpc.RpcRequestOptions;

public interface SessionValidator<T> {

    Promise<Optional<T>> findSession(RpcRequestOptions requestOptions);

}

/*
 * Session validator for anonymous endpoints: it ignores the request options and resolves at once
 * to an empty session, matching a Void session type.
 */
package com.torronix.enterprise.app.rpc.server;

import com.google.inject.Singleton;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;

import java.util.Optional;

import ratpack.exec.Promise;

@Singleton
public final class AnonymousTokenResolver implements SessionValidator<Void> {

    @Override
    public Promise<Optional<Void>> findSession(RpcRequestOptions token) {
        return Promise.value(Optional.empty());
    }

}

/*
 * Registers a GET route at "ping" that renders the text SUCCESS. The route is wrapped as
 * unauthenticated, so it answers without credentials.
 */
package com.torronix.ratpack.ping;

import com.torronix.endpoint.auth.AuthDeclaration;
import com.google.inject.Singleton;

import ratpack.func.Action;
import ratpack.handling.Chain;

@Singleton
public final class PingEndpoint implements Action<Chain> {
    public static final String PING_PATH = "ping";
    public static final String SUCCESS_BODY = "SUCCESS";

    public PingEndpoint() {
    }

    @Override
    public void execute(Chain chain) throws Exception {
        chain.get(PING_PATH, AuthDeclaration.UNAUTHENTICATED.wrap(context -> context.render(SUCCESS_BODY)));
    }
}

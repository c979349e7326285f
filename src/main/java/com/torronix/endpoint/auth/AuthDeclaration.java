package com.torronix.endpoint.auth;

import ratpack.handling.Context;
import ratpack.handling.Handler;

/**
 * What an endpoint declares about authentication of the request it serves; the declaration is
 * recorded on the request, where the auth declaration listeners find it when the request completes.
 */
public enum AuthDeclaration {
    AUTHENTICATED,
    UNAUTHENTICATED;

    public void declare(Context ctx) {
        // Keyed by the enum type, so listeners find it with maybeGet(AuthDeclaration.class).
        ctx.getRequest().add(AuthDeclaration.class, this);
    }

    /**
     * Declares, then passes the request on down the chain.
     */
    public Handler handler() {
        return ctx -> {
            declare(ctx);
            ctx.next();
        };
    }

    /**
     * Declares, then lets the given handler serve the request.
     */
    public Handler handler(Handler handler) {
        return ctx -> {
            declare(ctx);
            handler.handle(ctx);
        };
    }

    /**
     * Same as handler(Handler), for places that expect a wrapping function.
     */
    public Handler wrap(Handler handler) {
        return handler(handler);
    }
}

package com.torronix.endpoint.auth;

import ratpack.handling.Context;

/**
 * What an endpoint declares about authentication of the request it serves; the declaration is
 * recorded on the request, where the auth declaration listeners find it when the request completes.
 */
public enum AuthDeclaration {
    AUTHENTICATED,
    UNAUTHENTICATED;

    public void declare(Context ctx) {
        ctx.getRequest().add(AuthDeclaration.class, this);
    }
}

package com.torronix.endpoint.auth;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Set;

import ratpack.handling.Context;
import ratpack.handling.Handler;

/**
 * Runs before every route: when the request completes, hands its outcome and the auth declaration
 * its endpoint recorded on the request to every {@link AuthDeclarationListener}.
 */
@Singleton
public final class EndpointAuthFilter implements Handler {

    private final Set<AuthDeclarationListener> listeners;

    @Inject
    EndpointAuthFilter(Set<AuthDeclarationListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void handle(Context ctx) {
        ctx.onClose(outcome -> {
            // This is read at close, not now, because endpoints declare only after this filter has
            // passed the request on.
            var declaration = ctx.getRequest().maybeGet(AuthDeclaration.class);
            for (AuthDeclarationListener listener : listeners) {
                listener.onOutcome(outcome, declaration);
            }
        });
        // Without this the request stops here and never reaches its route.
        ctx.next();
    }
}

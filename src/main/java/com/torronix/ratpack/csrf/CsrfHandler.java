/*
 * For each request, waits for the session data to load, builds a CSRF token manager over it, adds
 * the manager to the request registry and passes on to the next handler.
 */
package com.torronix.ratpack.csrf;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.session.Session;

@Singleton
public final class CsrfHandler implements Handler {

    private final CsrfManagerFactory managerFactory;

    @Inject
    CsrfHandler(CsrfManagerFactory managerFactory) {
        this.managerFactory = managerFactory;
    }

    @Override
    public void handle(Context ctx) {
        ctx.get(Session.class).getData().then(data -> {
            ctx.getRequest().add(CsrfTokenManager.class, managerFactory.createManager(data));
            ctx.next();
        });
    }

}

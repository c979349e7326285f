/*
 * Replaces the CSRF token of the current execution whenever a StartupEvent or ShutdownEvent is
 * visited. regenerate throws if the token was already read in that request, so the returned
 * operation fails in that case.
 */
package com.torronix.ratpack.csrf;

import com.google.inject.Singleton;
import com.torronix.enterprise.auth.session.events.ShutdownEvent;
import com.torronix.enterprise.auth.session.events.StartupEvent;

import ratpack.exec.Operation;

@Singleton
final class CsrfAuthEventListener implements StartupEvent.Listener, ShutdownEvent.Listener {

    @Override
    public Operation visit(StartupEvent event) {
        return Operation.of(() -> CsrfTokenManager.current().regenerate());
    }

    @Override
    public Operation visit(ShutdownEvent event) {
        return Operation.of(() -> CsrfTokenManager.current().regenerate());
    }

}

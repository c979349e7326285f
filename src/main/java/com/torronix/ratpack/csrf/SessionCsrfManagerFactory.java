/*
 * Builds a new SessionCsrfManager for each session data it is given, sharing the singleton token
 * factory and the injected clock, so cached token state stays per manager.
 */
package com.torronix.ratpack.csrf;

import com.google.inject.Inject;

import java.time.Clock;

import ratpack.session.SessionData;

final class SessionCsrfManagerFactory implements CsrfManagerFactory {

    private final CsrfTokenFactory generator;
    private final Clock clock;

    @Inject
    SessionCsrfManagerFactory(CsrfTokenFactory generator, Clock clock) {
        this.generator = generator;
        this.clock = clock;
    }

    @Override
    public CsrfTokenManager createManager(SessionData sessionData) {
        return new SessionCsrfManager(sessionData, generator, clock);
    }

}

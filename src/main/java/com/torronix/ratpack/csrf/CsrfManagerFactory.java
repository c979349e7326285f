package com.torronix.ratpack.csrf;

import ratpack.session.SessionData;

/**
 * Creates a token manager bound to one request's loaded session data.
 */
public interface CsrfManagerFactory {

    CsrfTokenManager createManager(SessionData sessionData);

}

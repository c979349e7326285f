package com.torronix.ratpack.csrf;

import java.util.Optional;

import ratpack.exec.Execution;

/*
 * CSRF attacks are mitigated with the "Synchronizer Token" pattern: a token kept in the session
 * is compared with the token submitted by the request.
 */
public interface CsrfTokenManager {

    static CsrfTokenManager current() {
        // Throws when the current execution has no manager; findCurrent is the lenient form.
        return Execution.current().get(CsrfTokenManager.class);
    }

    static Optional<CsrfTokenManager> findCurrent() {
        return Execution.current().maybeGet(CsrfTokenManager.class);
    }

    /**
     * Compares the submitted token with the session token; a missing session token gives REJECTED.
     */
    CsrfCheckResult verify(String token);

    /**
     * Returns CSRF token and re-generates it if it has expired.
     *
     * To regenerate token for the request without reading it, first use {@link #regenerate()}.
     */
    String tokenValue();

    /**
     * Regenerates CSRF token for the request.
     * @throws IllegalStateException If token has already been read via {@link #tokenValue()}.
     */
    void regenerate();

}

/*
 * Per-request token manager that reads the CSRF token from session data at most once and caches it
 * in two fields. optionalToken holds what the session had, and token holds the value handed out or
 * freshly created. tokenValue reuses an unexpired stored token or creates and saves a new one.
 * regenerate must be called before any read.
 */
package com.torronix.ratpack.csrf;

import com.torronix.annotations.Nullable2;

import java.time.Clock;
import java.util.Optional;

import ratpack.session.SessionData;
import ratpack.util.Exceptions;

final class SessionCsrfManager implements CsrfTokenManager {

    private final SessionData sessionData;
    private final CsrfTokenFactory generator;
    private final Clock clock;

    // Lazily populate for request
    @Nullable2
    private Optional<CsrfToken> optionalToken;

    // Lazily populate for request (avoiding over creating token if none exists yet and every request in thread reads it)
    @Nullable2
    private CsrfToken token;

    SessionCsrfManager(SessionData sessionData, CsrfTokenFactory generator, Clock clock) {
        this.sessionData = sessionData;
        this.generator = generator;
        this.clock = clock;
    }

    @Override
    public CsrfCheckResult verify(String value) {
        return loadToken().map(token -> {
            // A mismatch is rejected before expiry is checked, so a wrong value never reports
            // EXPIRED. Having no stored token also gives REJECTED.
            if (!token.value.matches(value)) {
                // not a match!
                return CsrfCheckResult.REJECTED;
            } else if (isExpired(token)) {
                // Token is expired
                return CsrfCheckResult.EXPIRED;
            } else {
                return CsrfCheckResult.ACCEPTED;
            }
        }).orElse(CsrfCheckResult.REJECTED);
    }

    @Override
    public String tokenValue() {
        return currentToken().value.asString();
    }

    @Override
    public void regenerate() {
        if (token == null) {
            loadToken();
            // loadToken runs first so optionalToken is filled. Later verify calls in the same
            // request then compare against the token the session held before regeneration, not the
            // new one.
            token = createToken();
        } else {
            throw new IllegalStateException("Cannot regenerate token as it has already been read for request");
        }
    }

    private Optional<CsrfToken> loadToken() {
        if (optionalToken == null) {
            // Read token from session
            try {
                optionalToken = sessionData.get(CsrfToken.class);
            } catch (Exception e) {
                throw Exceptions.uncheck(e);
            }
        }
        return optionalToken;
    }

    private CsrfToken currentToken() {
        if (token == null) {
            token = loadToken().filter(t -> !isExpired(t)).orElseGet(this::createToken);
        }

        return token;
    }

    private CsrfToken createToken() {
        CsrfToken token = generator.newToken();
        try {
            sessionData.set(CsrfToken.class, token);
            return token;
        } catch (Exception e) {
            throw Exceptions.uncheck(e);
        }
    }

    private boolean isExpired(CsrfToken token) {
        // A token counts as expired at its exact expiry instant: with expiresAt 10:00 and the
        // clock at 10:00, isAfter is false, so the token is expired.
        return !token.expiresAt.isAfter(clock.instant());
    }

}

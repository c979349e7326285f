package com.torronix.ratpack.http.auth.basic;

import java.util.Optional;

import ratpack.exec.Promise;

/**
 * Resolves the principal P for a basic-auth login attempt.
 */
public interface Authenticator2<P> {
    /**
     * Logs in the user using the given credentials.
     *
     * @return a Promise of the authenticated value, empty if authentication failed
     */
    Promise<Optional<P>> authenticate(PasswordCredentials credentials);
}

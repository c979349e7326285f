/*
 * Authenticates a submitted username and password against a fixed list of stored credentials, and
 * yields a user named after the submitted username when any entry matches.
 */
package com.torronix.ratpack.http.auth.basic;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Optional;

import ratpack.exec.Promise;

public final class AllowListAuthenticator implements Authenticator2<AuthenticatedUser> {
    private final Iterable<Credentials> allowed;

    private AllowListAuthenticator(Iterable<Credentials> allowed) {
        this.allowed = allowed;
    }

    @Override

    public Promise<Optional<AuthenticatedUser>> authenticate(PasswordCredentials credentials) {
        // Iterables.any stops at the first matching entry; with an empty list nothing matches, so
        // the promise holds an empty Optional.
        return Promise.sync(() -> Iterables.any(allowed, candidate -> candidate != null && candidate.matches(credentials))
                ? new AuthenticatedUser(credentials.getUsername())
                : null
            )
            .map(Optional::ofNullable);
    }

    public static Authenticator2<AuthenticatedUser> allowOnly(
        Collection< Credentials> credentials
    ) {
        // Copies the caller's collection, so later changes to it don't alter who is allowed.
        return new AllowListAuthenticator(ImmutableList.copyOf(credentials));
    }
}

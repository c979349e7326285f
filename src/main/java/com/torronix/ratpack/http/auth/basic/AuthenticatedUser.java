/*
 * Holds the name of an authenticated user; the shared ANONYMOUS instance carries a null name to
 * mark unauthenticated access.
 */
package com.torronix.ratpack.http.auth.basic;

import com.torronix.annotations.Nullable2;

public final class AuthenticatedUser {

    public static final AuthenticatedUser ANONYMOUS = new AuthenticatedUser(null);

    @Nullable2
    public final String name;

    AuthenticatedUser(@Nullable2 String name) {
        this.name = name;
    }

}

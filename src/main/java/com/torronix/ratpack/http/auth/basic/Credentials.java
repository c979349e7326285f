/*
 * A stored login that is checked against a submitted plain-text username and password.
 */
package com.torronix.ratpack.http.auth.basic;

public interface Credentials {
    String getUsername();

    boolean matches(PasswordCredentials passwordCredentials);
}

/*
 * Stores a username with a salted password hash and checks submitted plain-text credentials
 * against it.
 */
package com.torronix.ratpack.http.auth.basic;

import com.google.common.base.Strings;
import com.torronix.security.hashing.SaltedHash;

import java.util.Objects;

public class HashedCredentials implements Credentials {
    private final String username;
    private final SaltedHash<?> password;

    public HashedCredentials(String username, SaltedHash<?> password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String getUsername() {
        return username;
    }

    public SaltedHash<?> getPassword() {
        return password;
    }

    @Override
    public boolean matches(PasswordCredentials other) {
        // The username must match exactly, case included, and only then is the hash asked to
        // verify the submitted password.
        return other.getUsername().equals(username) && password.matches(other.getPassword());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes are compared exactly, a subclass instance never equals a
        // HashedCredentials.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HashedCredentials other = (HashedCredentials) o;
        return username.equals(other.username) && password.equals(other.password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, password);
    }

    public boolean isEmpty() {
        // Empty needs both parts absent; a username with no hash, or a hash with no username, is
        // not empty.
        return Strings.isNullOrEmpty(username) && password == null;
    }

    boolean isDefault() {
        return isAdminUsername() || isDefaultPassword();
    }

    private boolean isAdminUsername() {
        return "admin".equals(username);
    }

    private boolean isDefaultPassword() {
        // Checks the stored hash against the same literal as PasswordCredentials.DEFAULT_PASSWORD.
        return password != null && password.matches("gradle");
    }
}

/*
 * An immutable plain-text username and password pair, used both as stored configuration and as the
 * login a client submits. It offers emptiness checks, exact matching and detection of the built-in
 * default pair.
 */
package com.torronix.ratpack.http.auth.basic;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Strings;
import com.torronix.annotations.NonnullByDefault;
import com.torronix.enterprise.java.common.Strings2;
import com.torronix.obfuscation.KeepNameAndProperties;

/**
 * Username and password pair used for basic authentication.
 */
@NonnullByDefault
@KeepNameAndProperties
public class PasswordCredentials implements Credentials {

    public static final String DEFAULT_USERNAME = "admin";
    public static final String DEFAULT_PASSWORD = "gradle";

    /**
     * Final fields and immutable strings let one shared instance serve every call to empty().
     */
    private static final PasswordCredentials EMPTY = new PasswordCredentials("", "");

    private final String username;
    private final String password;

    @JsonCreator
    public PasswordCredentials(String username, String password) {
        this.username = Strings2.nullToEmpty(username);
        this.password = Strings2.nullToEmpty(password);
    }

    @Override
    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @JsonIgnore
    public boolean isPartialOrEmpty() {
        // True when either part is blank: ("u", "") and ("", "") both qualify.
        return username.isEmpty() || password.isEmpty();
    }

    @JsonIgnore
    public boolean isPartial() {
        // True only when exactly one part is blank: ("u", "") is partial, but ("", "") is not.
        return username.isEmpty() != password.isEmpty();
    }

    @JsonIgnore
    public boolean isEmpty() {
        return username.isEmpty() && password.isEmpty();
    }

    @Override
    public boolean matches(PasswordCredentials credentials) {
        // Empty stored credentials match nothing, not even an empty submission, so the EMPTY pair
        // can never authenticate anyone.
        if (isEmpty()) {
            return false;
        }
        // Both parts are compared exactly and case-sensitively.
        return Strings.nullToEmpty(getUsername()).equals(Strings.nullToEmpty(credentials.getUsername()))
            && Strings.nullToEmpty(getPassword()).equals(Strings.nullToEmpty(credentials.getPassword()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PasswordCredentials that = (PasswordCredentials) o;

        if (!username.equals(that.username)) {
            return false;
        }
        return password.equals(that.password);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual 31 multiplier, consistent with equals.
        int result = username.hashCode();
        result = 31 * result + password.hashCode();
        return result;
    }

    /**
     * Check if this login info is a known default, which we should never
     * allow if we're running in production environment.
     */
    public boolean isDefault() {
        // Either part alone is enough: a custom password paired with the default username still
        // counts as default.
        return getUsername().equals(DEFAULT_USERNAME) || password.equals(DEFAULT_PASSWORD);
    }

    public static PasswordCredentials defaultCredentials() {
        return new PasswordCredentials(DEFAULT_USERNAME, DEFAULT_PASSWORD);
    }

    public static PasswordCredentials empty() {
        return EMPTY;
    }

}

/*
 * Wraps an LDAP search filter string that the Apache Directory FilterParser accepted. The
 * constructor is private and the field is final, so a held value always parses. Jackson reads a
 * plain JSON string through of and writes the object back out as that string. Equality and hashing
 * follow the wrapped string.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.KeepName;

import java.text.ParseException;

import org.apache.directory.api.ldap.model.filter.FilterParser;

@KeepName
@Tags("LDAP search filter expression.")
public class LdapFilter {

    @JsonValue
    public final String value;

    private LdapFilter(String value) {
        this.value = value;
    }

    /**
     * For example, of("(uid=*)") returns a filter, while a string the parser rejects throws
     * IllegalArgumentException and no object is built.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LdapFilter of(String value) {
        if (!isValid(value)) {
            throw new IllegalArgumentException("invalid LDAP search filter");
        }
        return new LdapFilter(value);
    }

    /**
     * Turns a parse failure into false instead of throwing, and discards the parsed filter.
     */
    public static boolean isValid(String value) {
        try {
            FilterParser.parse(value);
            return true;
        } catch (ParseException ex) {
            return false;
        }
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LdapFilter filter = (LdapFilter) o;
        return value.equals(filter.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

/*
 * An unchecked IllegalArgumentException whose message gives the role field, the maximum length and
 * the actual length.
 */
package com.torronix.enterprise.config.model.role;

public class RoleNameTooLongException extends IllegalArgumentException {
    public RoleNameTooLongException(String field, int expectedLength, int roleNameLength) {
        super(String.format("Role %s too long: max length is %d, but the length was %d", field, expectedLength, roleNameLength));
    }
}

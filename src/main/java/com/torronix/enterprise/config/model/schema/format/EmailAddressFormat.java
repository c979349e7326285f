/*
 * Adds a custom JSON Schema format that accepts a string only when EmailAddress.isValid accepts
 * it. Both its name and its message key are the namespaced FORMAT_NAME, which the schema validator
 * maps to a readable description.
 */
package com.torronix.enterprise.config.model.schema.format;

import com.torronix.enterprise.config.model.model.EmailAddress;
import com.networknt.schema.ExecutionContext;
import com.networknt.schema.format.Format;

public final class EmailAddressFormat implements Format {

    public static final String FORMAT_NAME = FormatNamespace.qualify("email-address");

    @Override
    public String getName() {
        return FORMAT_NAME;
    }

    @Override
    public boolean matches(ExecutionContext executionContext, String value) {
        return EmailAddress.isValid(value);
    }

    @Override
    public String getMessageKey() {
        return FORMAT_NAME;
    }
}

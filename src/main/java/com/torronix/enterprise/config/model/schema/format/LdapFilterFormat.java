/*
 * Adds a custom JSON Schema format that accepts a string only when LdapFilter.isValid accepts it.
 * Its name and message key are the same namespaced constant, which the schema validator maps to a
 * readable description.
 */
package com.torronix.enterprise.config.model.schema.format;

import com.torronix.enterprise.config.model.model.LdapFilter;
import com.networknt.schema.ExecutionContext;
import com.networknt.schema.format.Format;

public final class LdapFilterFormat implements Format {

    public static final String FORMAT_NAME = FormatNamespace.qualify("ldap-filter");

    @Override
    public String getName() {
        return FORMAT_NAME;
    }

    @Override
    public boolean matches(ExecutionContext executionContext, String value) {
        return LdapFilter.isValid(value);
    }

    @Override
    public String getMessageKey() {
        return FORMAT_NAME;
    }
}

/*
 * Shared setup for networknt validation. It holds a registry config with legacy "$."-style paths,
 * ECMAScript regular expressions and format assertions enabled, and a helper that turns an error
 * into a dotted path without the root marker.
 */
package com.torronix.enterprise.jsonschema;

import com.networknt.schema.SchemaRegistryConfig;
import com.networknt.schema.path.NodePath;
import com.networknt.schema.path.PathType;
import com.networknt.schema.regex.ECMAScriptRegularExpressionFactory;

public final class SchemaSupport {

    private SchemaSupport() { }

    public static SchemaRegistryConfig createRegistryConfig() {
        return SchemaRegistryConfig.builder()
            .pathType(PathType.LEGACY)
            .regularExpressionFactory(ECMAScriptRegularExpressionFactory.getInstance())
            .formatAssertionsEnabled(true)
            .build();
    }

    public static String errorPath(com.networknt.schema.Error error) {
        NodePath instanceLocation = error.getInstanceLocation();
        // If the error names a property, such as a missing required one, that property is
        // appended. A missing "name" under $.user gives "$.user.name", which is returned as
        // "user.name"; the bare root "$" becomes "".
        String errorPath = error.getProperty() == null ? instanceLocation.toString() : instanceLocation.append(error.getProperty()).toString();
        // drop the leading root marker of the legacy path
        return errorPath.length() < 2 ? "" : errorPath.substring(2);
    }

}

package com.torronix.enterprise.config.model.schema.format;

/**
 * Provide a namespace for custom formats.
 */
final class FormatNamespace {
    private FormatNamespace() {
        // Intentionally empty
    }

    /**
     * Prefixes custom format names, e.g. "host" becomes "gradle-enterprise:host", keeping them
     * apart from standard format names.
     */
    static String qualify(String name) {
        return "gradle-enterprise:" + name;
    }
}

package com.torronix.enterprise.config;

/**
 * A config property whose supplied value could not be bound; the section falls back to its defaults.
 */
public final class ConfigFault {

    public final String property;

    public final String message;

    public ConfigFault(String property, String message) {
        this.property = property;
        this.message = message;
    }

    @Override
    public String toString() {
        // Printed as "property: message", one fault per property.
        return property + ": " + message;
    }
}

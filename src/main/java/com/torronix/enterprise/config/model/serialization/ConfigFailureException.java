/*
 * Config failure with an explicit message and an optional cause.
 */
package com.torronix.enterprise.config.model.serialization;

public final class ConfigFailureException extends ConfigException {

    public final String message;

    public ConfigFailureException(String message) {
        this.message = message;
    }

    public ConfigFailureException(String message, Exception e) {
        super(e);
        this.message = message;
    }

    /**
     * Overridden because the message never reaches the superclass, which would otherwise report
     * null or the cause's text.
     */
    @Override
    public String getMessage() {
        return message;
    }
}

/*
 * Unchecked common base of InvalidConfigException and ConfigFailureException, so one catch covers
 * both.
 */
package com.torronix.enterprise.config.model.serialization;

public abstract class ConfigException extends RuntimeException {

    protected ConfigException() {
    }

    protected ConfigException(Throwable cause) {
        super(cause);
    }
}

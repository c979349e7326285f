/*
 * Defines two trust levels and names UNTRUSTED as the DEFAULT constant.
 */
package com.torronix.enterprise.config.model.model;

public enum TrustLevel {
    UNTRUSTED,
    TRUSTED;

    public static final TrustLevel DEFAULT = UNTRUSTED;
}

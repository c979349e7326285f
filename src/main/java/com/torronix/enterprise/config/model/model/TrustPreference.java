/*
 * Defines two trust preference options plus one constant naming the fallback choice.
 */
package com.torronix.enterprise.config.model.model;

/**
 * Default value is REQUIRE_TRUSTED.
 */
public enum TrustPreference {
    PREFER_TRUSTED, REQUIRE_TRUSTED;

    public static final TrustPreference DEFAULT = REQUIRE_TRUSTED;
}

/*
 * Names the five match kinds that a claim requirement pairs with its required value string.
 */
package com.torronix.enterprise.config.model.model;

public enum MatchType {
    EQUALS,
    STARTS_WITH,
    ENDS_WITH,
    CONTAINS,
    REGEX
}

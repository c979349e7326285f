package com.torronix.scan.docker.model;

/**
 * The role of a resolved image; only the constant the code names.
 */
public enum ImageRole {
    /**
     * Jackson maps this constant by its name, so renaming it changes the JSON value.
     */
    RUNTIME
}

package com.torronix.scan.model.meta;

/**
 * The status of a test; only the constant the code names.
 */
public enum TestStatus {
    /**
     * The only constant. OutcomeData compares statuses with ==.
     */
    PASSED
}

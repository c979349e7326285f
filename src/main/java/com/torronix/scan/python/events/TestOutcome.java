package com.torronix.scan.python.events;

/**
 * The outcome of a test; only the constant the code names.
 */
public enum TestOutcome {
    /**
     * Compared with == in PyTestFinished.equals, which is exact for enum constants.
     */
    SUCCESS
}

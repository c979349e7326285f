package com.torronix.scan.python.events;

/**
 * The kind of a work unit; only the constant the code names.
 */
public enum WorkUnitKind {
    /**
     * Compared with == in PyTestStarted.equals, which is exact for enum constants.
     */
    PROCESS
}

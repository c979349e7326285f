package com.torronix.scan.npm.output;

import com.torronix.scan.npm.SchemaVersion2;

/**
 * Type of the process that output messages are coming from
 */
@SchemaVersion2(since = "3.0.0")
public enum ProcessKind {
    /**
     * Jackson maps enum constants by name by default, so renaming one changes the JSON.
     */
    @SchemaVersion2(since = "3.0.0") PROCESS
}

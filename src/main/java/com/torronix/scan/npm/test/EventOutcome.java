package com.torronix.scan.npm.test;

import com.torronix.scan.npm.SchemaVersion2;

/**
 * Represents outcome of a test, suite or block
 */
@SchemaVersion2(since = "0.10.0")
public enum EventOutcome {
    /**
     * Jackson maps these by name by default; keep names stable.
     */
    @SchemaVersion2(since = "0.10.0") SUCCESS,
    @SchemaVersion2(since = "0.10.0") FAILED,
    @SchemaVersion2(since = "0.10.0") SKIPPED,
    @SchemaVersion2(since = "0.10.0") TODO
}

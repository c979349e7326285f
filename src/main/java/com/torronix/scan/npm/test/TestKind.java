package com.torronix.scan.npm.test;

import com.torronix.scan.npm.SchemaVersion2;

/**
 * Represents type of the test or block
 */
@SchemaVersion2(since = "0.10.0")
public enum TestKind {
    /**
     * Jackson maps these by name by default; renaming changes the JSON.
     */
    @SchemaVersion2(since = "0.10.0") TEST,
    @SchemaVersion2(since = "0.10.0") SUITE,
    @SchemaVersion2(since = "0.10.0") BLOCK
}

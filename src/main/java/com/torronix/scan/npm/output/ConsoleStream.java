/*
 * Enumerates the two output streams, STDOUT and STDERR, that a console line can be attributed to.
 */
package com.torronix.scan.npm.output;

import com.torronix.scan.npm.SchemaVersion2;

/**
 * Output stream type
 */
@SchemaVersion2(since = "1.0.0")
public enum ConsoleStream {
    @SchemaVersion2(since = "1.0.0") STDOUT,
    @SchemaVersion2(since = "1.0.0") STDERR
}

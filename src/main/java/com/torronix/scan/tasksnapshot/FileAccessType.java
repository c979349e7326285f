/*
 * Three kinds of file access, READ, READ_METADATA and LIST, all since version 1.8.
 */
package com.torronix.scan.tasksnapshot;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.8")
public enum FileAccessType {

    @VersionRange(since = "1.8")
    READ,

    @VersionRange(since = "1.8")
    READ_METADATA,

    @VersionRange(since = "1.8")
    LIST
}

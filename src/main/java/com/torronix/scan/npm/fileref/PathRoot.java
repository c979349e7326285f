/*
 * Anchors a FileRef path can be relative to; ABSOLUTE marks a path that stands on its own and is
 * barred from FileRefRoots.
 */
package com.torronix.scan.npm.fileref;

import com.torronix.scan.npm.SchemaVersion2;

@SchemaVersion2(since = "0.10.0")
public enum PathRoot {

    @SchemaVersion2(since = "0.10.0")
    LOCAL_PREFIX,

    @SchemaVersion2(since = "0.10.0")
    GLOBAL_PREFIX,

    @SchemaVersion2(since = "0.10.0")
    USER_HOME,

    @SchemaVersion2(since = "0.10.0")
    ABSOLUTE
}

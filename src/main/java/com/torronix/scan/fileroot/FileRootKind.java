/*
 * Enum of file root kinds in which each constant carries its own VersionRange annotation next to
 * the one on the enum.
 */
package com.torronix.scan.fileroot;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.9")
public enum FileRootKind {

    @VersionRange(since = "1.9")
    WORKSPACE,
    @VersionRange(since = "1.9")
    GRADLE_USER_HOME,
    @VersionRange(since = "1.9")
    ABSOLUTE,
    @VersionRange(since = "3.3.1")
    READ_ONLY_DEPENDENCY_CACHE,
    @VersionRange(since = "3.9")
    USER_HOME,

}

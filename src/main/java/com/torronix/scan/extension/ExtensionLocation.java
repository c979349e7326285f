/*
 * Six kinds of extension location, all available since 1.15, with UNKNOWN declared last.
 */
package com.torronix.scan.extension;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.15")
public enum ExtensionLocation {
    @VersionRange(since = "1.15")
    CORE,

    @VersionRange(since = "1.15")
    MAVEN_EXT_CLASSPATH,

    @VersionRange(since = "1.15")
    LIB_EXT,

    @VersionRange(since = "1.15")
    PROJECT,

    @VersionRange(since = "1.15")
    POM,

    @VersionRange(since = "1.15")
    UNKNOWN
}

/*
 * Kinds of root path. FileRefRoots accepts all of them as map keys except ABSOLUTE and SOURCE, and
 * SOURCE is the only constant tagged since API 1.0.
 */
package com.torronix.scan.sbt.fileref;

import com.torronix.scan.model.meta.ApiVersion;

@ApiVersion(since = "0.9")
public enum RootPathType {
    @ApiVersion(since = "0.9") BASEDIR,
    @ApiVersion(since = "0.9") MAVEN_LOCAL_REPOSITORY,
    @ApiVersion(since = "0.9") IVY_HOME,
    @ApiVersion(since = "0.9") ABSOLUTE,
    @ApiVersion(since = "0.9") USER_HOME,
    @ApiVersion(since = "0.9") SBT_HOME,
    @ApiVersion(since = "1.0") SOURCE
}

package com.torronix.scan.sbt.buildcache;

import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

/**
 * The set of reasons for artifact's size.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public enum ArtifactSizeReason {

    // The artifact size is too large to be handled.
    @ApiVersion(since = "1.3")
    ARTIFACT_SIZE_TOO_LARGE,

}

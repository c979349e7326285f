/*
 * Kinds of output owner, of which TASK is the only constant.
 */
package com.torronix.scan.sbt.output;

import com.torronix.scan.model.meta.ApiVersion;

@ApiVersion(since = "1.0")
public enum OwnerKind {
    @ApiVersion(since = "1.0") TASK
}

/*
 * Four execution sources; only the type, not its constants, carries a version range.
 */
package com.torronix.scan.model.execution;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "2.2")
public enum ExecutionSource {
    SCRIPT,
    PLUGIN,
    COLLECTION_CALLBACK,
    LIFECYCLE_LISTENER,
}

/*
 * Two snapshot scopes, TASK and SNAPSHOTTING, tagged since version 2.4.
 */
package com.torronix.scan.tasksnapshot;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "2.4")
public enum SnapshotScope {
    TASK, SNAPSHOTTING
}

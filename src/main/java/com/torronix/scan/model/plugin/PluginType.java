/*
 * Two plugin kinds, application and library, both present since 1.0.
 */
package com.torronix.scan.model.plugin;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum PluginType {
    @VersionRange(since = "1.0") APPLICATION,
    @VersionRange(since = "1.0") LIBRARY,
}

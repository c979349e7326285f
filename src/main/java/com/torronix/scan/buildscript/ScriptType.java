/*
 * Two build script kinds, SCRIPT and PLUGIN, available since version 1.13.
 */
package com.torronix.scan.buildscript;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.13")
public enum ScriptType {
    SCRIPT,
    PLUGIN
}

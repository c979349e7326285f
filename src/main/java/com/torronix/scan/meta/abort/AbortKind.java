/*
 * Three kinds of abort, tagged with item version 1.0.
 */
package com.torronix.scan.meta.abort;

import com.torronix.scan.meta.item.ItemVersion;

@ItemVersion(version = "1.0")
public enum AbortKind {

    TARGET,

    UNCONFIGURED_TARGET,

    TEST_ATTEMPT

}

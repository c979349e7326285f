/*
 * Constants for BzlTestFinished.outcome; the enum and each constant carry item version 1.0.
 */
package com.torronix.scan.bzl;

import com.torronix.scan.meta.item.ItemVersion;

@ItemVersion(version = "1.0")
public enum Outcome {
    @ItemVersion(version = "1.0") SUCCESS,
    @ItemVersion(version = "1.0") FAILED,
}

/*
 * Feature flag that decides whether VersionAndHeadersHandlers registers the "headers" route.
 */
package com.torronix.ratpack.internalinfo;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

@KeepName
interface InfoHeadersFeature extends Feature2 {
}

/*
 * Public feature type whose settings come from PardotConfig.
 */
package com.torronix.ratpack.usertracking.pardot;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
public interface PardotTrackingFeature extends Feature<PardotConfig> { }

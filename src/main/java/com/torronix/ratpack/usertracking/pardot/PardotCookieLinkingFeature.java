/*
 * Feature, configured by PardotConfig, that decides whether real cookie linking is bound.
 */
package com.torronix.ratpack.usertracking.pardot;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
interface PardotCookieLinkingFeature extends Feature<PardotConfig> { }

/*
 * Feature, configured by PardotConfig, that decides whether real form submission is bound.
 */
package com.torronix.ratpack.usertracking.pardot;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
interface PardotFormHandlerFeature extends Feature<PardotConfig> { }

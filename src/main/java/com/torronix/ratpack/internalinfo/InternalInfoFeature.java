/*
 * Configurable feature that turns the internal info routes on or off and carries their
 * InternalInfoConfig.
 */
package com.torronix.ratpack.internalinfo;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
public interface InternalInfoFeature extends Feature<InternalInfoConfig> {
}

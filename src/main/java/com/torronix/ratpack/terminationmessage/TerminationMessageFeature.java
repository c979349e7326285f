/*
 * Feature configured by TerminationMessageConfig; the writer checks it and reads its path.
 */
package com.torronix.ratpack.terminationmessage;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
public interface TerminationMessageFeature
    extends Feature<TerminationMessageConfig> {
}

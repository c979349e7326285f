package com.torronix.ratpack.feature;

import com.torronix.obfuscation.KeepName;

/**
 * Enables features that are not yet stable; features use it through
 * {@link FeatureSpec2#enableWhenUnstable()}.
 */
@KeepName
public interface UnstableFeature extends Feature2 {
}

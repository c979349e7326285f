package com.torronix.ratpack.feature;

/**
 * What a control decides for a feature: force it on, force it off, or leave it to the feature's
 * own defaults.
 */
public enum FeatureState {
    ENABLED,
    DISABLED,
    /**
     * Also what FeatureControls gives for a missing or unparsable value.
     */
    DEFAULTED
}

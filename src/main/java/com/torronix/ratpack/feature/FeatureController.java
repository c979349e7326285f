package com.torronix.ratpack.feature;

/**
 * Decides the state of a feature from outside its spec.
 */
public interface FeatureController {

    /**
     * Answer DEFAULTED to leave the decision to the feature's own spec.
     */
    FeatureState control(Class<? extends Feature2> feature);
}

/*
 * Resolves a feature's state through the FeatureControl stored on the current Ratpack execution.
 * It answers DEFAULTED when called outside an execution or when that execution holds no control.
 */
package com.torronix.ratpack.featureoverride;

import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureControl;
import com.torronix.ratpack.feature.FeatureState;

import ratpack.exec.Execution;

final class ExecutionFeatureControl implements FeatureControl {

    @Override
    public FeatureState control(Class<? extends Feature2> feature) {
        return Execution.currentOpt()
            .flatMap(execution -> execution.maybeGet(FeatureControl.class))
            .map(featureControl -> featureControl.control(feature))
            .orElse(FeatureState.DEFAULTED);
    }
}

/*
 * Builds feature proxies from a type and a spec consumer, with a separate call for features that
 * have a config type.
 */
package com.torronix.ratpack.feature;

import java.util.function.Consumer;

interface FeatureFactory {
    <C, T extends Feature<C>> T createConfigurableFeature(Class<T> featureclass, Consumer<? super FeatureSpec<C>> spec);
    <T extends Feature2> T createFeature(Class<T> type, Consumer<? super FeatureSpec2> spec);
}

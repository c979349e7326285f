/*
 * Lets spec lambdas resolve injector objects while a feature's state is being built; FeatureState2
 * implements it. The default lookups all funnel into getByKey, and featureKey derives the
 * configuration key from featureClass.
 */
package com.torronix.ratpack.feature;

import com.google.common.reflect.TypeToken;
import com.google.inject.Key;
import com.torronix.guice.TypeLiterals;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;

/**
 * Provides access to various contextual objects (services, config, other features) to feature builder lambdas.
 */
public interface FeatureContext {

    default ApplicationMode getAppMeta() {
        return getByType(ApplicationMode.class);
    }

    default <F extends Feature2> F getFeature(Class<F> featureType) {
        return getByType(featureType);
    }

    /**
     * Key.get(type) carries no binding annotation, so only unannotated bindings are found.
     */
    default <T> T getByType(Class<T> type) {
        return getByKey(Key.get(type));
    }

    default <T> T getByToken(TypeToken<T> token) {
        return getByKey(Key.get(TypeLiterals.toTypeLiteral(token)));
    }

    <T> T getByKey(Key<T> key);

    default String featureKey() {
        return Feature2.key(featureClass());
    }

    Class<? extends Feature2> featureClass();
}

/*
 * One added rule set for a feature's spec, keyed per feature type so each type gets its own
 * Multibinder set.
 */
package com.torronix.ratpack.feature;

import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.inject.Key;

import java.lang.reflect.Type;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unchecked", "UnstableApiUsage", "serial"})
interface FeatureDecorator<T extends Feature2> {

    // Substitutes type into FeatureDecorator<F>; for MyFeature this yields the key for
    // FeatureDecorator<MyFeature>.
    static <F extends Feature2> Key<FeatureDecorator<F>> decoratorKey(Class<F> type) {
        //noinspection serial
        TypeToken<FeatureDecorator<F>> decoratorType = new TypeToken<FeatureDecorator<F>>() {}.where(new TypeParameter<F>() {}, type);
        return (Key<FeatureDecorator<F>>) Key.get((Type) decoratorType.getType());
    }

    void decorate(FeatureSpec2 spec);
}

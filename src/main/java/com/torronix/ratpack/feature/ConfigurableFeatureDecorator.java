package com.torronix.ratpack.feature;

import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.inject.Key;

import java.lang.reflect.Type;

/**
 * Adds rules to the spec of a configurable feature, as {@link FeatureDecorator} does for plain
 * features.
 */
@SuppressWarnings({"unchecked", "UnstableApiUsage", "serial"})
interface ConfigurableFeatureDecorator<C, F extends Feature<C>> {

    // One multibinder per feature type, keyed by ConfigurableFeatureDecorator<?, F>.
    static <C, F extends Feature<C>> Key<ConfigurableFeatureDecorator<C, F>> keyFor(Class<F> type) {
        // The wildcard for C leaves only F in the key, so decorators for one feature type share
        // one set whatever C they were declared with.
        TypeToken<ConfigurableFeatureDecorator<?, F>> decoratorType = new TypeToken<ConfigurableFeatureDecorator<?, F>>() {}
            .where(new TypeParameter<F>() {}, type);
        // Guice matches on the built Type, so the cast changes only the compile-time type.
        return (Key<ConfigurableFeatureDecorator<C, F>>) Key.get((Type) decoratorType.getType());
    }

    void decorate(FeatureSpec<C> spec);
}

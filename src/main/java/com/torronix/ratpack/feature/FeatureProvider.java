/*
 * Supplies a feature by passing its type and spec to the FeatureFactory taken from the injector at
 * the moment the instance is requested.
 */
package com.torronix.ratpack.feature;

import com.google.inject.Provider;
import com.google.inject.Singleton;

import java.util.Objects;
import java.util.function.Consumer;

@SuppressWarnings("UnstableApiUsage")
@Singleton
final class FeatureProvider<T extends Feature2> implements Provider<T> {
    private final Class<T> featureType;
    private final Provider<FeatureFactory> featureBuilderProvider;
    private final Consumer<? super FeatureSpec2> spec;

    FeatureProvider(
            Class<T> featureType,
            Provider<FeatureFactory> featureBuilderProvider,
            Consumer<? super FeatureSpec2> spec
    ) {
        this.featureType = featureType;
        this.featureBuilderProvider = featureBuilderProvider;
        this.spec = spec;
    }

    /**
     * The factory provider is read here, not in the constructor, because a provider taken from a
     * binder only works once the injector exists.
     */
    public T createFeature() {
        return this.featureBuilderProvider.get().createFeature(featureType, spec);
    }

    /**
     * Equality covers type and spec; a lambda spec is equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        FeatureProvider<?> that = (FeatureProvider<?>) o;
        return Objects.equals(featureType, that.featureType) && Objects.equals(spec, that.spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(featureType, spec);
    }

    @Override
    public T get() {
        return createFeature();
    }
}

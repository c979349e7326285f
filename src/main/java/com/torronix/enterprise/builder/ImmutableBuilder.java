package com.torronix.enterprise.builder;

import java.util.function.Consumer;
import java.util.function.Function;

public interface ImmutableBuilder<T extends ImmutableValue<T, ?, B>, B extends ImmutableBuilder<T, B>> {

    T build8();

    /**
     * Applies spec to the sub-builder that field extracts and returns this builder for chaining.
     */
    default <N> B withExtracted(Function<B, N> field, Consumer<? super N> spec) {
        spec.accept(field.apply(self()));
        return self();
    }

    B mergeFrom(T instance);

    default B configure(Consumer<? super B> spec) {
        spec.accept(self());
        return self();
    }

    @SuppressWarnings("unchecked")
    default B self() {
        // This is an unchecked cast. It holds only when the implementing class is the B type
        // argument.
        return (B) this;
    }
}

package com.torronix.enterprise.builder;

import java.util.function.Consumer;
import java.util.function.Function;

public interface ImmutableBuilder<T extends ImmutableValue<T, ?, B>, B extends ImmutableBuilder<T, B>> {

    T build();

    /**
     * The builders' untyped entry point; it builds the same value as {@link #build()}.
     */
    default ImmutableValue<?, ?, ?> buildValue() {
        return build();
    }

    /**
     * Applies spec to the sub-builder that field extracts and returns this builder for chaining.
     */
    default <N> B withExtracted(Function<B, N> field, Consumer<? super N> spec) {
        spec.accept(field.apply(self()));
        return self();
    }

    /**
     * Copies the values of instance into this builder. Generated builders implement this or
     * {@link #from}; by default this delegates to {@link #from}.
     */
    default B mergeFrom(T instance) {
        return from(instance);
    }

    /**
     * @throws UnsupportedOperationException unless the builder implements this or
     *                                       {@link #mergeFrom}
     */
    default B from(T instance) {
        throw new UnsupportedOperationException(getClass().getName() + " implements neither from nor mergeFrom");
    }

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

/*
 * Holds a value that can be replaced by building a subtype. The first builderFor call fixes a
 * single subtype builder, seeded from the original value when the original is an instance of that
 * subtype. From then on, getValue returns that builder's result instead of the original.
 * Subclasses supply build.
 */
package com.torronix.enterprise.builder;

import com.torronix.annotations.Nullable;

import java.util.function.Function;
import java.util.function.Supplier;

public abstract class ValueHolder<T> {

    @Nullable
    private final T originalValue;

    @Nullable
    private SubtypeBuilder<?, ?> subtypeBuilder;

    @SuppressWarnings("unused")
    public ValueHolder() {
        originalValue = null;
    }

    public ValueHolder(T originalValue) {
        this.originalValue = originalValue;
    }

    protected <S extends T, B> B builderFor(Class<S> subtype, Class<B> builderClass, Supplier<B> emptyBuilder, Function<? super S, B> copyBuilder, Function<? super B, ? extends S> build) {
        // The first call wins: later calls must pass the same builder class, and they get the same
        // builder instance back, so edits accumulate.
        if (subtypeBuilder == null) {
            this.subtypeBuilder = new SubtypeBuilder<>(subtype, builderClass, emptyBuilder, copyBuilder, build);
        }

        if (subtypeBuilder.builderClass == builderClass) {
            return (B) subtypeBuilder.builder;
        }
        // Reached when a different builder class is requested after the first call.
        throw new IllegalStateException("subtype already set");
    }

    public abstract T build();

    /**
     * The held value, untyped; subclasses narrow it in build().
     */
    public Object buildValue() {
        return getValue();
    }

    private final class SubtypeBuilder<S extends T, B> {
        private final Class<B> builderClass;
        private final B builder;
        private final Function<? super B, ? extends S> buildFunction;

        private SubtypeBuilder(Class<S> subtype, Class<B> builderClass, Supplier<B> emptyBuilder, Function<? super S, B> copyBuilder, Function<? super B, ? extends S> build) {
            this.builderClass = builderClass;
            this.buildFunction = build;
            // isInstance is false for a null original, so a holder made with the no-arg
            // constructor starts from an empty builder.
            if (subtype.isInstance(originalValue)) {
                this.builder = copyBuilder.apply((S) originalValue);
            } else {
                this.builder = emptyBuilder.get();
            }
        }

        private S build() {
            return buildFunction.apply(builder);
        }
    }

    protected T getValue() {
        if (subtypeBuilder != null) {
            return subtypeBuilder.build();
        }
        if (originalValue != null) {
            return originalValue;
        }

        // Reached when there is neither a subtype builder nor an original value, leaving nothing
        // to return.
        throw new IllegalStateException();
    }
}

/*
 * Gives immutable value types reflective builder access. newBuilder and create find the builder
 * class through the cached ImmutableTypeInfo and instantiate it through its no-arg constructor.
 * The new builder is then either seeded from an existing value or passed to a spec before build.
 * Defaults come from the same cache.
 */
package com.torronix.enterprise.builder;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Optional;
import java.util.function.Consumer;

import org.immutables.value.Value;

public interface ImmutableValue<T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> {

    @Value.NonAttribute
    @JsonIgnore
    default B newBuilder() {
        // Resolves the base type from the runtime Impl class, creates an empty builder for it, and
        // copies this value in through mergeFrom, which by default delegates to from.
        return ImmutableValue.<T, I, B>newBuilderInstance(ImmutableTypeInfo.<T, I, B>forImpl((Class<I>) getClass()).baseType).mergeFrom((T) this);
    }

    /**
     * This value stays unchanged: the spec edits a freshly seeded builder, and build runs only
     * after the spec returns.
     */
    default T copyWith(Consumer<? super B> spec) {
        B b = newBuilder();
        spec.accept(b);
        return b.build();
    }

    static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> B newBuilderInstance(Class<T> immutableType) {
        Class<B> builderClass = ImmutableTypeInfo.<T, I, B>forBase(immutableType).builderType;
        try {
            Constructor<B> nb = builderClass.getDeclaredConstructor();
            // The builder constructor may be private, hence setAccessible; any reflective failure
            // is rethrown as an unchecked exception.
            nb.setAccessible(true);
            return nb.newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> T create(Class<T> immutableType, Consumer<? super B> spec) {
        B builder = newBuilderInstance(immutableType);
        spec.accept(builder);
        return builder.build();
    }

    /**
     * @see ImmutableValue#create
     */
    static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> T createWithSpec(Class<T> immutableType, Consumer<? super B> spec) {
        return create(immutableType, spec);
    }

    /**
     * Throws IllegalStateException unless the base type carries RuntimeValueStyle, since only such
     * types get a default recorded.
     */
    static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> T getDefault(Class<T> immutableType) {
        return findDefault(immutableType).orElseThrow(() -> new IllegalStateException("No default for " + immutableType.getSimpleName()));
    }

    @SuppressWarnings("OptionalUsedAsFieldOrParameterType") //the default is memoised in the cached ImmutableTypeInfo
    static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> Optional<T> findDefault(Class<T> immutableType) {
        return ImmutableTypeInfo.forBase(immutableType).defaultValue;
    }
}

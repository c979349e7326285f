package com.torronix.enterprise.config;

import com.fasterxml.jackson.core.JsonPointer;
import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.Scopes;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.google.inject.util.Providers;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.guice.TypeLiterals;

/**
 * The result of resolving a {@link ConfigRef}: the resolved value and any faults found while resolving it.
 *
 * @param <T> Same type argument as the {@link ConfigRef}
 */
public final class ConfigValue<T> {

    public final T value;

    public final List<ConfigFault> faults;

    public ConfigValue(T value, List<ConfigFault> faults) {
        this.value = value;
        // The copy keeps later changes to the caller's list from showing through.
        this.faults = List.copyOf(faults);
    }

    // convenience binding methods for when class specifies ConfigPath

    public static <T> void bind(Binder binder, Class<T> contentType) {
        // Fails at binding time with a message naming the class if the class lacks @ConfigPath.
        bind(binder, Preconditions2.checkNotNull(contentType.getAnnotation(ConfigPath.class), () -> contentType.getName() + " does not have @ConfigPath").value(), contentType);
    }

    // typed binding methods

    public static <T> void bind(Binder binder, String path, Class<T> contentType) {
        bind(binder, path, tokenFor(contentType));
    }

    private static <T> TypeToken<?> tokenFor(Class<T> contentType) {
        // ConfigBound types are bound as Optional<T>, so they also get the optional handling in
        // bind(Binder, String, Key).
        if (contentType.getAnnotation(ConfigBound.class) != null) {
            return new TypeToken<java.util.Optional<T>>() {
            }.where(new TypeParameter<>() {
            }, contentType);
        }
        else {
            return TypeToken.of(contentType);
        }
    }

    public static <T> void bind(Binder binder, String path, Class<T> contentType, String named) {
        bind(binder, path, contentType, Names.named(named));
    }

    public static <T> void bind(Binder binder, String path, Class<T> contentType, Annotation annotation) {
        bind(binder, path, tokenFor(contentType), annotation);
    }

    /**
     * Will use {@code path} to lookup a config value using {@code contentType} as its target type.
     */
    public static <T> void bind(Binder binder, String path, TypeToken<T> contentType) {
        bind(binder, path, Key.get(TypeLiterals.toTypeLiteral(contentType)));
    }

    /**
     * @see #bind(Binder, String, TypeToken)
     */
    public static <T> void bind(Binder binder, String path, TypeToken<T> contentType, Annotation annotation) {
        bind(binder, path, Key.get(TypeLiterals.toTypeLiteral(contentType), annotation));
    }

    public static <T> void bind(Binder binder, String path, Key<T> key) {
        TypeLiteral<T> literal = key.getTypeLiteral();
        // Optional keys also get a direct binding of their element type; see bindOptional.
        if (literal.getRawType().equals(Optional.class)) {
            @SuppressWarnings("unchecked") var opKey = (Key<Optional<Object>>) key;
            // No fallback is given, so the config is loaded lazily.
            bindOptional(binder, path, opKey, java.util.Optional.empty());
        }
        else {
            bindKey(binder, path, key, java.util.Optional.empty());
        }
    }

    /**
     * Binds {@code fallback} as the value of {@code contentType} at {@code path}; the config itself is not loaded.
     */
    public static <T> void bind(Binder binder, String path, TypeToken<T> contentType, T fallback) {
        // The fallback is used as is and no faults are recorded.
        bindKey(binder, path, Key.get(TypeLiterals.toTypeLiteral(contentType)), java.util.Optional.of(fallback));
    }

    private static <T> void bindKey(Binder binder, String path, Key<T> key, java.util.Optional<T> fallback) {
        bindWith(binder, path, key, fallback, provider -> binder.bind(key).toProvider(provider));
    }

    private static <T> void bindOptional(Binder binder, String path, Key<Optional<T>> holderKey, java.util.Optional<Optional<T>> fallback) {
        // the element type of the Optional also gets a binding, which fails if the config is absent

        Type elementType =
                ((ParameterizedType) holderKey.getTypeLiteral().getType()).getActualTypeArguments()[0];

        // The value key keeps the holder's annotation but has the element type.
        @SuppressWarnings("unchecked") Key<Object> valueKey = (Key<Object>) holderKey.ofType(elementType);

        bindWith(binder, path, holderKey, fallback, provider -> {
            binder.bind(holderKey).toProvider(provider);

            // Fails only when the element is injected and the config is absent, not at binding
            // time.
            binder.bind(valueKey).toProvider((Provider<Object>) () ->
                provider
                    .get()
                    .orElseThrow(() -> new IllegalStateException("Cannot bind directly to optional config " + valueKey.getTypeLiteral().getType() + " as it has not been provided"))
            );
        });
    }

    private static <T> void bindWith(Binder inputBinder, String path, Key<T> key, java.util.Optional<T> fallback, Consumer<? super Provider<T>> bindFallback) {

        // The logging subtree is rejected for both "/logging" and anything below it. A path like
        // "/loggingX" is still allowed.
        if (path.equals("/logging") || path.startsWith("/logging/")) {
            throw new IllegalArgumentException(path + " cannot be used as a conf path due to /logging space being reserved");
        }

        // Validates the path at binding time rather than on first lookup.
        JsonPointer.compile(path); // will throw on invalid

        // Makes error sources point at the caller's module instead of this class.
        var binder = inputBinder.skipSources(ConfigValue.class);

        TypeToken<T> contentType = TypeLiterals.toTypeToken(key.getTypeLiteral());

        // we bind a lazy provider of the config object
        var configRefKey = valueKey(key);

        // ConfigScoped on the raw type switches on secure loading.
        var provider = fallback
            // if fallback provided, always use it
            .map(it -> Providers.<ConfigValue<T>>of(new ConfigValue<>(it, List.of())))
            // else load the config on first call
            .orElseGet(() -> new LazyConfigProvider<>(key, path, binder.getProvider(Injector.class), contentType.getRawType().getAnnotation(ConfigScoped.class) != null));

        // bind the resolved value as singleton
        binder.bind(configRefKey).toProvider(provider).in(Scopes.SINGLETON);

        // bind a config ref for the resolved value
        var holderKey = holderKey(key);
        var delegate = binder.getProvider(configRefKey);
        // The ConfigRef and the key share the same singleton provider, so they always see the same
        // value.
        binder.bind(holderKey).toInstance(new DefaultConfigRef<>(contentType, path, delegate));

        // bind the key itself to the resolved value
        bindFallback.accept(new ResolvedConfigProvider<>(delegate));

        // register the ref in the set of all config refs
        var holders = Multibinder.newSetBinder(binder, DefaultConfigRef.REF_TYPE);
        // Every bound config ends up in the ref set, which ConfigInitializer and
        // UnreadParamChecker can iterate.
        holders.addBinding().to(holderKey);

    }

    private static <T> Key<ConfigRef<T>> holderKey(Key<T> key) {
        return withAnnotationOf(
            key,
            key.ofType(TypeLiterals.toTypeLiteral(new TypeToken<ConfigRef<T>>() {
            }.where(new TypeParameter<>() {
            }, TypeLiterals.toTypeToken(key.getTypeLiteral()))))
        );
    }

    private static <T> Key<ConfigValue<T>> valueKey(Key<T> key) {
        return withAnnotationOf(
            key,
            key.ofType(TypeLiterals.toTypeLiteral(new TypeToken<ConfigValue<T>>() {
            }.where(new TypeParameter<>() {
            }, TypeLiterals.toTypeToken(key.getTypeLiteral()))))
        );
    }

    /**
     * Copies either an annotation instance or an annotation type, so named and marker-qualified
     * keys both map to matching derived keys.
     */
    private static <T, V> Key<V> withAnnotationOf(Key<T> origKey, Key<V> transformedKey) {
        Annotation annot = origKey.getAnnotation();
        if (annot != null) {
            return transformedKey.withAnnotation(annot);
        }
        Class<? extends Annotation> annotType = origKey.getAnnotationType();
        if (annotType != null) {
            return transformedKey.withAnnotation(annotType);
        }
        return transformedKey;
    }

}

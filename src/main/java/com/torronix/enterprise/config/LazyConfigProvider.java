/*
 * Guice provider that produces a ConfigValue for a key when get is called. It first asks the
 * injector how the key itself is bound. If the binding is a provider instance wrapping a
 * ResolvedConfigProvider, the value is loaded from the ConfigLoader at the path. Otherwise the
 * key's bound instance is wrapped with no faults. Two providers are equal when key, path, secure
 * flag and the injector provider's dependencies match.
 */
package com.torronix.enterprise.config;

import com.google.common.reflect.TypeToken;
import com.google.inject.Binding;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.spi.DefaultBindingTargetVisitor;
import com.google.inject.spi.ProviderInstanceBinding;
import com.google.inject.spi.ProviderWithDependencies;

import java.util.List;
import java.util.Objects;

import com.torronix.guice.TypeLiterals;

final class LazyConfigProvider<T> implements Provider<ConfigValue<T>> {

    private final Key<T> key;
    private final String path;
    private final ProviderWithDependencies<Injector> injector;
    private final boolean secure;

    LazyConfigProvider(Key<T> key, String path, Provider<Injector> injector, boolean secure) {
        this.key = key;
        this.path = path;
        // The cast requires the given provider to implement ProviderWithDependencies, which equals
        // and hashCode rely on.
        this.injector = (ProviderWithDependencies<Injector>) injector;
        this.secure = secure;
    }

    @Override
    public ConfigValue<T> get() {
        // The injector is looked up on each call rather than at construction, since it does not
        // exist while bindings are being made.
        var injector = this.injector.get();

        TypeToken<T> configType = TypeLiterals.toTypeToken(key.getTypeLiteral());

        if (isProviderInstance(injector)) {
            try {
                return injector.getInstance(ConfigLoader.class).loadConfig(path, configType, secure);
            } catch (Exception ex) {
                // Any failure in loading is rethrown with the path, target type and secure flag in
                // the message.
                throw new IllegalStateException("Failed to bind config at " + path + " to " + configType + "(secure: " + secure + ")", ex);
            }
        } else {
            // Any other binding of the key supplies the value directly, and no config is read.
            return new ConfigValue<>(injector.getInstance(key), List.of());
        }
    }

    private boolean isProviderInstance(Injector i) {
        // Yields true only for provider-instance bindings whose user-supplied provider is a
        // ResolvedConfigProvider; every other binding kind falls to visitOther and yields false.
        return i.getBinding(key).acceptTargetVisitor(
            new DefaultBindingTargetVisitor<T, Boolean>() {
                @Override
                protected Boolean visitOther(Binding<? extends T> binding) {
                    return false;
                }

                @Override
                public Boolean visit(ProviderInstanceBinding<? extends T> binding) {
                    return (binding.getUserSuppliedProvider() instanceof ResolvedConfigProvider<?>);
                }
            }
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LazyConfigProvider<?> that = (LazyConfigProvider<?>) o;
        // The injector itself is left out of the comparison, so providers built against different
        // injectors can still be equal.
        return secure == that.secure &&
            key.equals(that.key) &&
            path.equals(that.path) &&
            // injector's not important to compare, just dependencies
            injector.getDependencies().equals(that.injector.getDependencies());
    }

    @Override
    public int hashCode() {
        // The hash uses the injector provider's dependencies, as equals does, so equal instances
        // hash alike.
        return Objects.hash(key, path, injector.getDependencies(), secure);
    }
}

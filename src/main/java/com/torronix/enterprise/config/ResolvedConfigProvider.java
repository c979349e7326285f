package com.torronix.enterprise.config;

import com.google.inject.Provider;
import com.torronix.guice.ProviderEquality;

/**
 * Provides the value of a resolved {@link ConfigValue}. {@link LazyConfigProvider} loads the config only while the
 * key is still bound to this provider, i.e. not overridden by another binding.
 */
final class ResolvedConfigProvider<T> implements Provider<T> {

    private final Provider<ConfigValue<T>> delegate;

    ResolvedConfigProvider(Provider<ConfigValue<T>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        // The config value is fetched through the delegate on every call. Faults recorded with it
        // are not passed on.
        return delegate.get().value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows the delegate, not this wrapper, so two wrappers around the same
        // delegate are equal. hashCode uses the same identity.
        return o instanceof ResolvedConfigProvider<?> other && ProviderEquality.sameProvider(delegate, other.delegate);
    }

    @Override
    public int hashCode() {
        return ProviderEquality.identityOf(delegate).hashCode();
    }
}

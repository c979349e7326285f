/*
 * Holds a config section's type and path together with a provider for its bound value; getBinding
 * asks the provider on every call rather than keeping a result. Equality and hash code both cover
 * type, path and the provider, with provider comparison and provider identity delegated to
 * ProviderEquality so that equal refs hash alike.
 */
package com.torronix.enterprise.config;

import com.google.common.reflect.TypeToken;
import com.google.inject.Provider;
import com.google.inject.TypeLiteral;
import com.torronix.guice.ProviderEquality;

import java.util.Objects;

final class DefaultConfigRef<T> implements ConfigRef<T> {

    /**
     * The anonymous subclass keeps the ConfigRef<?> type argument available at runtime for Guice.
     */
    static final TypeLiteral<ConfigRef<?>> REF_TYPE = new TypeLiteral<>() {};

    private final TypeToken<T> type;

    private final String path;
    private final Provider<ConfigValue<T>> bindingProvider;

    public DefaultConfigRef(TypeToken<T> type, String path, Provider<ConfigValue<T>> bindingProvider) {
        this.type = type;
        this.path = path;
        this.bindingProvider = bindingProvider;
    }

    @Override
    public TypeToken<T> getType() {
        return type;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public ConfigValue<T> getBinding() {
        return bindingProvider.get();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DefaultConfigRef<?> other = (DefaultConfigRef<?>) o;
        return type.equals(other.type)
            && path.equals(other.path)
            && ProviderEquality.sameProvider(bindingProvider, other.bindingProvider);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, path, ProviderEquality.identityOf(bindingProvider));
    }

    @Override
    public String toString() {
        // Calls getBinding, so printing a ref invokes the binding provider.
        return "DefaultConfigRef{" +
                "type=" + type +
                ", path='" + path + '\'' +
                ", binding=" + getBinding() +
                '}';
    }
}

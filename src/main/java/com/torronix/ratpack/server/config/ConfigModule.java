/*
 * Guice module that installs the shared config module and binds each given Ratpack ConfigObject as
 * a ConfigValue at its path and type. The objects are wrapped in ConfigObjectWrapper so that
 * equality depends on path, value and type. Two ConfigModules built from matching config therefore
 * compare equal, and Guice skips installing a module equal to one already installed.
 */
package com.torronix.ratpack.server.config;

import com.google.common.reflect.TypeToken;
import com.google.inject.Binder;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.EquatableModule;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import ratpack.config.ConfigObject;

public final class ConfigModule extends EquatableModule {

    private final Set<ConfigObject<?>> configObjects;

    public ConfigModule(Set<ConfigObject<?>> config) {
        // Collected into a Set of wrappers, so inputs equal by path, value and type collapse into
        // a single binding.
        this.configObjects = config.stream().map(ConfigObjectWrapper::new).collect(Collectors.toSet());
    }

    @Override
    public void configure() {
        // Fully qualified because that module shares this class's simple name.
        install(new com.torronix.enterprise.config.ConfigModule());
        // Each ConfigObject is bound in turn through bindConfigObject.
        configObjects.forEach(object -> bindConfigObject(binder(), object));
    }

    /**
     * The generic method fixes T for each wildcard ConfigObject, so its path, type token and
     * object are passed with a matching type.
     */
    private static <T> void bindConfigObject(Binder binder, ConfigObject<T> configObject) {
        ConfigValue.bind(binder, configObject.getPath(), configObject.getTypeToken(), configObject.getObject());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigModule other = (ConfigModule) o;
        // Set equality uses the wrappers' equals, so the order in which config objects were
        // supplied does not matter.
        return configObjects.equals(other.configObjects);
    }

    @Override
    public int hashCode() {
        return Objects.hash(configObjects);
    }

    private static final class ConfigObjectWrapper<T> implements ConfigObject<T> {

        private final ConfigObject<T> delegate;

        ConfigObjectWrapper(ConfigObject<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public String getPath() {
            return delegate.getPath();
        }

        @Override
        public Class<T> getType() {
            return delegate.getType();
        }

        @Override
        public TypeToken<T> getTypeToken() {
            return delegate.getTypeToken();
        }

        @Override
        public T getObject() {
            return delegate.getObject();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ConfigObjectWrapper<?> other = (ConfigObjectWrapper<?>) o;
            // Compares the raw type, not the type token: two objects with equal paths and values,
            // one typed List<String> and one List<Integer>, count as equal.
            return Objects.equals(delegate.getPath(), other.getPath())
                && Objects.equals(delegate.getObject(), other.getObject())
                && Objects.equals(delegate.getType(), other.getType());
        }

        @Override
        public int hashCode() {
            // Hashes the same three parts that equals compares, so equal wrappers hash alike.
            return Objects.hash(delegate.getPath(), delegate.getObject(), delegate.getType());
        }

        @Override
        public String toString() {
            // Only the path is printed; the bound object never appears in the string.
            return "ConfigObjectWrapper{path=" + getPath() + "}";
        }
    }
}

package com.torronix.guice.plugin;

import com.google.inject.Module;

import java.util.List;
import java.util.ServiceLoader;

/**
 * Finds the Guice modules that plugins on the class path declare as {@code com.google.inject.Module}
 * services (META-INF/services).
 */
public final class PluginLoader {

    private final ClassLoader classLoader;

    private PluginLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * A loader over the class path of this class.
     */
    public static PluginLoader instance() {
        return new PluginLoader(PluginLoader.class.getClassLoader());
    }

    /**
     * A new instance of each declared module, in class path order.
     */
    public List<Module> pluginModules() {
        // Each call loads and instantiates every provider again, so callers get fresh modules. A
        // provider that cannot be loaded or constructed throws ServiceConfigurationError.
        return ServiceLoader.load(Module.class, classLoader).stream()
            .map(ServiceLoader.Provider::get)
            .toList();
    }
}

package com.torronix.enterprise.config;

import com.google.inject.Inject;

import java.util.Set;

/**
 * Bound as an eager singleton: resolves every bound config section when the injector is created, so a section that
 * cannot be bound fails startup rather than its first use.
 */
final class ConfigInitializer {

    @Inject
    ConfigInitializer(Set<ConfigRef<?>> refs) {
        // Each call resolves its section on first use, so a binding failure surfaces while the
        // injector is built.
        refs.forEach(ConfigRef::getBinding);
    }
}

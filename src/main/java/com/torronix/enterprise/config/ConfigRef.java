package com.torronix.enterprise.config;

import com.google.common.reflect.TypeToken;

/**
 * A config section bound by {@link ConfigValue#bind}: its target type, its path and its resolved value. Every bound
 * section is registered in the set of refs, so the whole bound config can be iterated.
 *
 * @param <T> the type the section is bound to
 */
public interface ConfigRef<T> {

    /**
     * A TypeToken keeps generic arguments such as List<String> that a raw Class would lose.
     */
    TypeToken<T> getType();

    String getPath();

    /**
     * The resolved value with the faults found while resolving it; resolved on first call.
     */
    ConfigValue<T> getBinding();
}

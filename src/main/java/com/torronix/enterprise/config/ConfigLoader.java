/*
 * Reads typed values at a path from a loaded config tree. load and loadSecure both delegate to
 * loadConfig and differ only in the secure flag. The root node and mapper are exposed for direct
 * use.
 */
package com.torronix.enterprise.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.reflect.TypeToken;

public interface ConfigLoader {

    <T> ConfigValue<T> loadConfig(String relativePath, TypeToken<T> type, boolean secure);

    default <T> ConfigValue<T> load(String relativePath, TypeToken<T> type) {
        return loadConfig(relativePath, type, false);
    }

    default <T> ConfigValue<T> loadSecure(String relativePath, TypeToken<T> type) {
        return loadConfig(relativePath, type, true);
    }

    ObjectNode getRootNode();

    ObjectMapper getObjectMapper();
}

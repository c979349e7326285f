/*
 * Declares the fields every advanced process config shares: heap and off-heap memory, each at
 * least 100, and a map of parameters keyed by ConfigParamKey. The nested generic Builder gives
 * each subtype the same setters, each returning the subtype's builder B for chaining. It also
 * offers string-keyed forms that convert keys through ConfigParamKey.of.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.collections.CollectionHelpers;
import com.torronix.enterprise.docs.schema.annotation.Description;
import com.torronix.obfuscation.Keep;

import jakarta.validation.constraints.Min;

import java.util.Collections;
import java.util.Map;

import org.immutables.value.Value;

@Keep
public interface AdvancedAppBase {
    @Description("The amount of heap memory allocated to the application")
    @Min(100)
    int getHeapMemory();

    @Description("The amount of off-heap memory allocated to the application")
    @Min(100)
    int getOffHeapMemory();

    /**
     * With no params set, this is an empty map, never null.
     */
    @Description("Configuration parameters for the application")
    default Map<ConfigParamKey, String> getParams() {
        return Collections.emptyMap();
    }

    /**
     * Recomputed on each call and excluded from JSON and from the value's attributes, so it is
     * never stored. Each key appears in its asString form.
     */
    @JsonIgnore
    @Value.NonAttribute
    default Map<String, String> getParamsStrings() {
        return CollectionHelpers.buildImmutableMap(b -> getParams().forEach((k, v) -> b.put(k.asString(), v)));
    }

    /**
     * Self-typed builder: B is the concrete builder, so chained calls keep its full type.
     */
    interface Builder<T, B extends Builder<T, B>> {
        B setHeapMemory(int memory);

        B setOffHeapMemory(int memory);

        B putParamKey(ConfigParamKey key, String value);

        default B putParam(String key, String value) {
            return putParamKey(ConfigParamKey.of(key), value);
        }

        B setParams(Map<? extends ConfigParamKey, ? extends String> params);

        // Replaces all params with the given string keyed ones
        default B setParamsStrings(Map<? extends String, ? extends String> configParams) {
            // Clearing first makes this a replace rather than a merge, so an empty input leaves no
            // params at all.
            setParams(Map.of());
            configParams.forEach(this::putParam);
            // This unchecked cast holds because each implementing builder is itself the B it
            // declares.
            return (B) this;
        }

        T build();
    }
}

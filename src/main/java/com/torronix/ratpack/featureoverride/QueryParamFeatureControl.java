/*
 * Reads per-request feature overrides from query parameters named "feature." plus the feature's
 * key. Values are matched to FeatureState constants case-insensitively, and each feature class's
 * result is cached for the life of the instance.
 */
package com.torronix.ratpack.featureoverride;

import com.google.common.base.Suppliers;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureControl;
import com.torronix.ratpack.feature.FeatureState;

import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import ratpack.http.Request;

final class QueryParamFeatureControl implements FeatureControl {

    private final Supplier<Map<String, String>> queryParams;
    private final Map<Class<?>, FeatureState> overrides = new IdentityHashMap<>();

    QueryParamFeatureControl(Request request) {
        // The query string is parsed at most once, on the first lookup; if parsing throws
        // IllegalArgumentException, an empty map is used instead, so every feature resolves to
        // DEFAULTED.
        this.queryParams = Suppliers.memoize(() -> {
            try {
                return request.getQueryParams();
            } catch (IllegalArgumentException ex) {
                return Map.of();
            }
        });
    }

    @Override
    public FeatureState control(Class<? extends Feature2> feature) {
        // Keyed by class identity, so each feature class is resolved once and later calls return
        // the cached state.
        return overrides.computeIfAbsent(feature, key -> resolveControl(feature));
    }

    private FeatureState resolveControl(Class<? extends Feature2> feature) {
        String key = "feature." + Feature2.key(feature);
        String value = queryParams.get().get(key);
        if (value != null) {
            try {
                // A value such as "defaulted" matches DEFAULTED; a value naming no constant is
                // ignored and falls through to DEFAULTED.
                return FeatureState.valueOf(value.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return FeatureState.DEFAULTED;
    }
}

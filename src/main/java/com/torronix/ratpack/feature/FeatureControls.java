package com.torronix.ratpack.feature;

import com.google.inject.Singleton;

import java.util.Locale;
import java.util.Optional;

/**
 * The external control: the system property {@code feature.<key>}, else the environment variable
 * {@code FEATURE__<KEY>}, names a FeatureState (case-insensitive, e.g. "enabled"). Without either,
 * or with any other value, the feature stays DEFAULTED.
 */
@Singleton
final class FeatureControls implements FeatureController {

    @Override
    public FeatureState control(Class<? extends Feature2> feature) {
        // The environment variable is read only when the property is absent; a property with an
        // unknown value still wins and gives DEFAULTED.
        return Optional.ofNullable(System.getProperty(Feature2.configArgName(feature)))
            .or(() -> Optional.ofNullable(System.getenv(Feature2.envVarName(feature))))
            .map(FeatureControls::parse)
            .orElse(FeatureState.DEFAULTED);
    }

    private static FeatureState parse(String value) {
        try {
            // The ROOT locale keeps "disabled" parsing under locales whose upper case of "i"
            // differs; surrounding spaces are trimmed.
            return FeatureState.valueOf(value.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return FeatureState.DEFAULTED;
        }
    }
}

package com.torronix.enterprise.config;

import com.google.common.collect.Maps;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.stream.Collectors;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;

/**
 * Parameters for loading config and will provide a defaults if not bound.
 */
@RuntimeValueStyle
public interface ConfigParams extends ImmutableValue<ConfigParams, ImmutableConfigParams, ImmutableConfigParams.Builder> {

    /**
     * Builder helpers for populating params from program arguments and system properties.
     */
    interface ParamsBuilder extends ImmutableBuilder<ConfigParams, ImmutableConfigParams.Builder> {

        /**
         * Sets the properties from {@code key=value} arguments; an argument without '=' maps to the empty string.
         * For duplicate keys the last value wins.
         */
        default ImmutableConfigParams.Builder withArgs(List<String> args) {
            return self().properties(
                args.stream()
                    .map(arg -> arg.split("=", 2))
                    // split never returns an empty array
                    .collect(Collectors.toMap(it -> it[0], it -> it.length > 1 ? it[1] : "", (l, r) -> r))
            );
        }

        /**
         * Sets the system properties from the given {@link Properties}.
         */
        default ImmutableConfigParams.Builder withProperties(Properties properties) {
            // Maps.fromProperties keeps only string keys and values.
            return self().systemProperties(Maps.fromProperties(properties));
        }

        /**
         * Configures all explicit sources to qualified view with the given prefix and not use any <em>unqualified sources</em>.
         */
        default ImmutableConfigParams.Builder withPrefix(String prefix) {
            // Replaces any other prefixing mode; only qualified keys and variables are read.
            return self().prefixing(new Prefixing.SinglePrefix(prefix));
        }
    }

    /**
     * Controls how configuration parameters derived from external sources are prefixed.
     */
    sealed interface Prefixing {

        /**
         * Use only the prefix qualified from the given name.
         */
        record SinglePrefix(String name) implements Prefixing {
        }

        /**
         * Use a qualified prefix, like in {@link SinglePrefix}, <em>and</em> the <em>unqualified</em> prefix.
         */
        record EmptyAndPrefix(String name) implements Prefixing {
        }


        /**
         * No prefix will be applied — all keys qualify and environment variables are used <em>as is</em>, not qualified.
         */
        record NoPrefix() implements Prefixing {
        }

    }

    /**
     * By default there is no prefix, so every system property and environment variable is a
     * candidate key.
     */
    default Prefixing prefixing() {
        return new Prefixing.NoPrefix();
    }

    /**
     * When present, it overrides the environment prefixes derived from prefixing(); system
     * property prefixes are not affected.
     */
    Optional<String> explicitPrefix();

    /**
     * A classpath resource to look up (using the class loader) and add as a yaml resource.
     */
    Optional<String> classpathResource();

    /**
     * Yaml file applied after classpath resources; it is skipped if it does not exist.
     */
    Optional<Path> overrideFile();

    Map<String, String> systemProperties();

    Map<String, String> environment();

    /**
     * Highest precedence of the plain sources; see withArgs.
     */
    Map<String, String> properties();


    /**
     * Builds params whose only source is the given properties, with every other setting left at
     * its default.
     */
    static ConfigParams of(Map<String, String> props) {
        return ((ImmutableConfigParams.Builder) ImmutableValue.newBuilderInstance(ConfigParams.class)).properties(props).build();
    }
}

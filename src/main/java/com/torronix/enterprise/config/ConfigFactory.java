/*
 * Builds two Jackson config trees, a user tree and a default tree, from the same ordered sources
 * and hands both roots, with the mapper, to a ConfigResolver. The sources are classpath YAML
 * resources, an optional override YAML file, environment variables under the chosen prefixes,
 * explicit properties, and properties files named by environment variables. Only the user tree
 * also takes system properties, filtered by prefix. The order of the add calls matters because
 * ConfigData merges sources in the order they are added.
 */
package com.torronix.enterprise.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.config.ConfigData;
import ratpack.config.ConfigDataBuilder;
import ratpack.config.internal.source.ByteSourcePropertiesConfigSource;
import ratpack.config.internal.source.EnvironmentConfigSource;
import ratpack.server.internal.ServerEnvironment;
import ratpack.util.internal.Paths2;

import com.torronix.enterprise.java.common.Strings2;

public final class ConfigFactory {

    private static final Logger logger = LoggerFactory.getLogger(ConfigFactory.class);

    /**
     * Appended to each environment prefix, so the prefix "APP_" looks up
     * "APP_CONFIG_OVERRIDE_FILE" and the empty prefix looks up this key alone.
     */
    static final String overrideFileKey = "CONFIG_OVERRIDE_FILE";

    public static ConfigLoader create(ObjectMapper objectMapper, ConfigParams params) throws IOException {
        ConfigDataBuilder userConfigBuilder = ConfigData.builder(objectMapper);
        ConfigDataBuilder defaultConfigBuilder = ConfigData.builder(objectMapper);

        // Every resource with this name visible to the class loader is added as YAML, not just the
        // first.
        params.classpathResource().ifPresent(path ->
            ConfigFactory.class.getClassLoader().resources(path).forEach(url -> {
                userConfigBuilder.yaml(url);
                defaultConfigBuilder.yaml(url);
            })
        );

        params.overrideFile().ifPresent(systemOverrideFile -> {
            // A configured override file that does not exist is skipped without error.
            if (Files.exists(systemOverrideFile)) {
                userConfigBuilder.yaml(systemOverrideFile);
                defaultConfigBuilder.yaml(systemOverrideFile);
            }
        });

        // EmptyAndPrefix gives two prefixes here, the empty one and the qualified one, so system
        // properties are added once unfiltered and once with the prefix stripped.
        var propertyPrefixes = prefixes(params.prefixing(), ConfigFactory::propertyPrefix);
        propertyPrefixes.forEach(prefix ->
            userConfigBuilder.props(filterByPrefix(params.systemProperties(), prefix))
        );

        // An explicit prefix replaces the derived environment prefixes and is used exactly as
        // given, without being qualified.
        var envPrefixes = params.explicitPrefix()
            .map(List::of)
            .orElseGet(() -> prefixes(params.prefixing(), ConfigFactory::envPrefix));

        envPrefixes.forEach(prefix -> {
            // The empty Properties leaves only the environment map as the variable source.
            EnvironmentConfigSource environmentConfigSource = new EnvironmentConfigSource(
                new ServerEnvironment(
                    params.environment(),
                    new Properties()
                ),
                prefix
            );
            // The same source instance is shared by both builders.
            userConfigBuilder.add(environmentConfigSource);
            defaultConfigBuilder.add(environmentConfigSource);
        });

        // Explicit properties come after the environment sources in both trees.
        userConfigBuilder.props(params.properties());
        defaultConfigBuilder.props(params.properties());

        // Each override file is added once per property prefix, so one file can feed several
        // property prefixes. It is still read through the property prefixes when an explicit
        // environment prefix is set.
        envPrefixes.forEach(envPrefix -> {
            // an environment variable may name a properties file that overrides configuration
            String fromOverrideFile = params.environment().get(envPrefix + overrideFileKey);
            // A variable that is unset or empty is ignored.
            if (!Strings2.nullToEmpty(fromOverrideFile).isEmpty()) {
                // A relative path is resolved against the process working directory.
                Path systemOverrideFile = FileSystems.getDefault().getPath(fromOverrideFile).toAbsolutePath();
                if (Files.exists(systemOverrideFile)) {
                    logger.warn("Applying config override from file {}", systemOverrideFile);
                    propertyPrefixes.forEach(prefix -> {
                        var configSource = new ByteSourcePropertiesConfigSource(Optional.of(prefix), Paths2.asByteSource(systemOverrideFile));
                        userConfigBuilder.add(configSource);
                        defaultConfigBuilder.add(configSource);
                    });
                }
            }
        });

        ObjectNode userConfigRoot = userConfigBuilder.build().getRootNode();
        ObjectNode defaultRoot = defaultConfigBuilder.build().getRootNode();
        return new ConfigResolver(objectMapper, userConfigRoot, defaultRoot);
    }

    /**
     * Maps the prefixing choice to the list of prefixes to use, qualifying names with the given
     * function; NoPrefix yields only the empty prefix.
     */
    static List<String> prefixes(ConfigParams.Prefixing prefixing, Function<String, String> qualify) {
        return switch (prefixing) {
            case ConfigParams.Prefixing.SinglePrefix(var name) -> List.of(qualify.apply(name));
            case ConfigParams.Prefixing.EmptyAndPrefix(var name) -> List.of("", qualify.apply(name));
            case ConfigParams.Prefixing.NoPrefix c -> List.of("");
        };
    }

    static String envPrefix(String name) {
        // The trailing underscore separates the prefix from the variable name.
        return Strings2.upperCase(name) + "_";
    }

    static String propertyPrefix(String name) {
        // The trailing dot separates the prefix from the property key.
        return Strings2.lowerCase(name) + ".";
    }

    static Map<String, String> filterByPrefix(Map<String, String> original, String prefix) {
        // The empty prefix returns the original map itself, so every key is kept unchanged.
        if (prefix.isEmpty()) {
            return original;
        } else {
            Map<String, String> result = new HashMap<>();
            original.forEach((key, value) -> {
                // Keys without the prefix are dropped and matching keys lose it. For example,
                // "app.db.url" with prefix "app." becomes "db.url".
                if (key.startsWith(prefix)) {
                    result.put(key.substring(prefix.length()), value);
                }
            });
            return result;
        }
    }
}

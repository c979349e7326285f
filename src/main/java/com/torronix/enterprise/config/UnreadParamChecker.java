package com.torronix.enterprise.config;

import com.google.common.base.CaseFormat;
import com.google.common.base.Splitter;
import com.google.inject.Inject;
import com.torronix.enterprise.java.common.Strings2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class UnreadParamChecker {

    private static final Logger logger = LoggerFactory.getLogger(UnreadParamChecker.class);

    /** Sentinel for an {@link AppSetting} that applies to every app rather than a single one. */
    private static final String WILDCARD = "*";

    /**
     * The configuration surface a known-supplied setting is read from. A setting is
     * identified by the {@code (app, surface, key)} triple it is consumed at, because
     * the same flattened key can mean different things on different surfaces.
     */
    enum Surface {
        /** JVM system property. */
        SYS_PROP,
        /** Environment variable. */
        ENV,
        /** Argument supplied with the launch parameters. */
        ARGS,
        /** Properties file named by an app's {@code CONFIG_OVERRIDE_FILE} environment variable. */
        OVERRIDE_FILE
    }

    /**
     * Identifies one known-supplied setting exactly, for the suppression allowlist.
     *
     * @param app     the application that reads the setting (for example {@code geapp}, {@code gebcn}),
     *                or {@link #WILDCARD} for a setting any application may use
     * @param surface the {@link Surface} the setting is read from
     * @param key     the flattened config key (dot-separated) the application reads
     */
    private record AppSetting(String app, Surface surface, String key) {
    }

    /**
     * Settings read by the applications but not bound to a config section, so absent from
     * the registered-ref paths the warning compares against. A setting any application may
     * consult uses the wildcard application, {@link #WILDCARD}. Suppressed from the
     * unread-parameter warning.
     */
    private static final Set<AppSetting> KNOWN_SETTINGS = Set.of(
        new AppSetting("geapp", Surface.SYS_PROP, "api_legacy_urn"),
        new AppSetting("gebcn", Surface.SYS_PROP, "edge.registration.secret"),
        // The override-file path is read from each app's own prefixed env var, so the
        // key is the same under every prefix and is allowed under the wildcard application.
        new AppSetting(WILDCARD, Surface.ENV, "configOverrideFile"),
        new AppSetting("geko", Surface.ENV, "monitoringMetricsEnabled"),
        new AppSetting("drktc", Surface.ENV, "sslCertificatePath"),
        new AppSetting("drktc", Surface.ENV, "sslPrivateKeyPath")
    );

    private static final String SEPARATOR = "__";

    private final List<String> unreadParams;

    /**
     * Scans the supplied configuration parameters and reports every one that no registered
     * config section would read, logging the findings as a single warning.
     *
     * @param refs   every registered {@link ConfigRef} across all config sections
     * @param params the launch configuration the application was started with (system
     *               properties, arguments, environment and the prefixes layered over them)
     */
    @Inject
    UnreadParamChecker(Set<ConfigRef<?>> refs, ConfigParams params) {
        // Keys map to every raw source that supplied them, e.g. "drktc.sshPassphrase" from both an
        // env var and an override file gives one entry joined by " / ".
        Map<String, Set<String>> supplied = collectSupplied(params);
        // Group the findings by key so each distinct setting is named once, even when
        // that single key was supplied from several sources.
        unreadParams = findUnread(boundPaths(refs), supplied.keySet()).stream()
            .map(key -> String.join(" / ", supplied.get(key)))
            .sorted()
            .toList();
        if (!unreadParams.isEmpty()) {
            logger.warn("Ignoring {} configuration parameter(s) that nothing reads: {}. "
                    + "These have no effect, because no configuration is bound at the path each one names. "
                    + "Check whether the setting has been renamed or moved.",
                unreadParams.size(),
                unreadParams
            );
        }
    }

    /**
     * The supplied parameters that no registered config section would read, each entry
     * naming the sources that supplied one key.
     */
    List<String> getUnreadParams() {
        return unreadParams;
    }

    /** The exact config section paths the registered refs bind, in sorted order. */
    private static Set<String> boundPaths(Set<ConfigRef<?>> refs) {
        Set<String> paths = new TreeSet<>();
        refs.forEach(ref -> paths.add(ref.getPath()));
        return paths;
    }

    /**
     * Enumerates, per normalized key, the launch parameters that actually supplied it, so
     * a finding names the source it came from. A suppressed source is simply not added.
     */
    private static Map<String, Set<String>> collectSupplied(ConfigParams params) {
        Map<String, Set<String>> supplied = new LinkedHashMap<>();

        // JVM system properties, matched verbatim.
        for (String prefix : ConfigFactory.prefixes(params.prefixing(), ConfigFactory::propertyPrefix).stream()
                .filter(candidate -> !candidate.isEmpty())
                .toList()) {
            ConfigFactory.filterByPrefix(params.systemProperties(), prefix).keySet().forEach(key ->
                addSupplied(supplied, toAppName(prefix), Surface.SYS_PROP, key, key));
        }

        // Environment variables, under each application prefix.
        for (String app : appNames(params)) {
            // Matching is a plain string prefix; envToKey then strips exactly the prefix length.
            params.environment().keySet().stream().filter(name -> name.startsWith(app)).forEach(name ->
                addSupplied(supplied, toAppName(app), Surface.ENV, envToKey(name, app), name));
        }

        // Arguments, reported under no application.
        params.properties().keySet().forEach(name ->
            addSupplied(supplied, "", Surface.ARGS, name, name));

        // Keys from each application's override file.
        collectOverrideFiles(params, supplied);

        return supplied;
    }

    /**
     * Adds the keys supplied by the override file an application prefix's
     * {@code <A>CONFIG_OVERRIDE_FILE} variable points at, under every property prefix.
     *
     * @param supplied the running per-key map of supplied sources, amended in place
     */
    private static void collectOverrideFiles(ConfigParams params, Map<String, Set<String>> supplied) {
        List<String> prefixes = ConfigFactory.prefixes(params.prefixing(), ConfigFactory::propertyPrefix).stream()
            .filter(prefix -> !prefix.isEmpty())
            .toList();
        // Without a non-empty property prefix no override key could be matched, so no file is
        // read.
        if (prefixes.isEmpty()) {
            return;
        }

        for (String app : appNames(params)) {
            String overridePath = params.environment().get(app + "CONFIG_OVERRIDE_FILE");
            if (overridePath == null || overridePath.isEmpty()) {
                continue;
            }

            // A relative path resolves against the working directory.
            Path path = FileSystems.getDefault().getPath(overridePath).toAbsolutePath();
            // A named but absent file is skipped silently, unlike an unreadable one which is
            // logged at debug.
            if (!Files.exists(path)) {
                continue;
            }

            Properties overrideFile = new Properties();
            try (InputStream in = Files.newInputStream(path)) {
                overrideFile.load(in);
            } catch (IOException | IllegalArgumentException e) {
                // Skip an unreadable override file.
                logger.debug("Could not read the config override file at {}", path, e);
                continue;
            }

            // Only the keys matter here, so every value is left empty.
            Map<String, String> overrides = overrideFile.stringPropertyNames().stream()
                .collect(Collectors.toMap(key -> key, key -> ""));
            prefixes.forEach(prefix ->
                ConfigFactory.filterByPrefix(overrides, prefix).keySet().forEach(suffix -> addSupplied(
                    supplied, toAppName(prefix), Surface.OVERRIDE_FILE, suffix, prefix + suffix)));
        }
    }

    /**
     * Records one supplied parameter, unless it is suppressed.
     *
     * @param supplied    the running per-key map of supplied sources, amended in place
     * @param app         the application the parameter was read for (for the suppression check)
     * @param surface     the surface the parameter comes from (for the suppression check)
     * @param key         the normalized flattened key (the warning dedup bucket)
     * @param rawOrigin   what to show the user
     */
    private static void addSupplied(
        Map<String, Set<String>> supplied,
        String app,
        Surface surface,
        String key,
        String rawOrigin
    ) {
        if (isSuppressed(app, surface, key)) {
            return;
        }

        supplied.computeIfAbsent(key, unused -> new LinkedHashSet<>()).add(rawOrigin);
    }

    /**
     * Whether a known setting opts one supplied parameter out of the warning. The parameter
     * is suppressed when its exact {@code (app, surface, key)} is allowlisted under the
     * specific application, or under the wildcard {@link #WILDCARD}.
     */
    static boolean isSuppressed(String app, Surface surface, String key) {
        // The specific app is checked first, then the wildcard, so a wildcard entry suppresses the
        // key for every app including the empty one.
        return KNOWN_SETTINGS.contains(new AppSetting(app, surface, key))
            || KNOWN_SETTINGS.contains(new AppSetting(WILDCARD, surface, key));
    }

    /** The application name for a prefix: the prefix minus its trailing delimiter, lower-cased. */
    private static String toAppName(String prefix) {
        // Assumes a prefix of at least one character, which the empty-prefix filters in callers
        // guarantee; the last character is always dropped, e.g. "GEKO_" gives "geko".
        return Strings2.lowerCase(prefix.substring(0, prefix.length() - 1));
    }

    /**
     * The application prefixes used for the environment: the explicit prefix when set,
     * otherwise every environment prefix {@code params.prefixing()} yields, dropping empty ones.
     */
    private static List<String> appNames(ConfigParams params) {
        // An explicit prefix replaces the derived list entirely rather than adding to it.
        return params.explicitPrefix()
            .map(List::of)
            .orElseGet(() -> ConfigFactory.prefixes(params.prefixing(), ConfigFactory::envPrefix))
            .stream()
            .filter(prefix -> !prefix.isEmpty())
            .toList();
    }

    /**
     * Maps an environment-variable name (minus the app prefix) to the dotted, lower-camel
     * key: a {@code __} separator becomes a {@code .} and each segment is converted from
     * upper underscore to lower camel case. For example, {@code GEKO_DRKTC__SSH_PASSPHRASE}
     * under the {@code GEKO_} prefix maps to {@code drktc.sshPassphrase}.
     */
    static String envToKey(String name, String prefix) {
        return Splitter.on(SEPARATOR).splitToList(name.substring(prefix.length())).stream()
            .map(segment -> segment.isEmpty()
                ? segment
                : CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, segment))
            .collect(Collectors.joining("."));
    }

    static List<String> findUnread(Set<String> boundPaths, Set<String> launchKeys) {
        return launchKeys.stream()
            .filter(key -> !isBound(boundPaths, toPath(key)))
            .sorted()
            .toList();
    }

    /** A flattened {@code key.path} expressed as a slash-separated path, for comparison against bound paths. */
    private static String toPath(String key) {
        return "/" + key.replace('.', '/');
    }

    /**
     * A launch key is bound when it is a bound path itself or lives beneath one, or beneath
     * one of the {@link #IGNORED_PREFIXES}. The check is on whole path segments, not on
     * raw string prefix, so a key is never matched to an unrelated sibling that merely
     * shares a leading string.
     */
    private static boolean isBound(Set<String> boundPaths, String paramPath) {
        return Stream.concat(boundPaths.stream(), IGNORED_PREFIXES.stream())
            .anyMatch(boundPath -> paramPath.equals(boundPath) || paramPath.startsWith(boundPath + "/"));
    }

    /**
     * Paths combined with the bound sections when deciding whether a supplied parameter
     * is read, so parameters beneath them are not reported as unread.
     */
    private static final Set<String> IGNORED_PREFIXES = Set.of("/feature", "/server", "/mode");
}

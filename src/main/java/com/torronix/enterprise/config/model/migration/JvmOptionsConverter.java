/*
 * Upgrades a version 2 enterprise configuration to version 3 by folding the separate admin, build
 * scans and build cache JVM options into one set for the enterprise app, while still keeping the
 * per-app options. mergeJvmOptions sums heap sizes and ORs the base-options flags.
 * collectAdditionalOptions parses each app's additional options into JvmOptionDeclaration tokens,
 * and JvmOptionMerger groups them by OptionKey, resolves duplicates and prints them back under the
 * enterprise app's prefix. Duplicate app-prefixed properties are resolved by value (longest
 * duration, then largest integer, then app priority), and other duplicates by app priority alone.
 * Logging is the only side effect.
 */
package com.torronix.enterprise.config.model.migration;

import com.google.common.collect.ImmutableList;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.model.AdminAppJvmOptions;
import com.torronix.enterprise.config.model.model.AppJvmOptions;
import com.torronix.enterprise.config.model.model.BuildCacheAppJvmOptions;
import com.torronix.enterprise.config.model.model.BuildCacheJvmOptionsBuilder;
import com.torronix.enterprise.config.model.model.BuildScanAppJvmOptions;
import com.torronix.enterprise.config.model.model.EnterpriseAppJvmOptions;
import com.torronix.enterprise.config.model.model.EnterpriseAppJvmOptionsBuilder;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV2;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV3;
import com.torronix.enterprise.config.model.model.ImmutableAdvanced2;
import com.torronix.enterprise.config.model.model.ImmutableEnterpriseConfig9;
import com.torronix.enterprise.config.model.model.ImmutableJvmOptions;
import com.torronix.enterprise.config.model.model.JvmOptions_1;
import com.torronix.enterprise.java.common.Strings2;
import com.torronix.enterprise.java.util.Pair2;

import java.time.Duration;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts an {@link EnterpriseConfigV2} into an {@link EnterpriseConfigV3}, merging the admin, build scans and
 * build cache JVM options of {@link JvmOptions_1} into a single set of options for the enterprise app.
 */
public final class JvmOptionsConverter {
    private static final Logger log = LoggerFactory.getLogger(JvmOptionsConverter.class);

    /**
     * Finds the build cache controller's property prefix so toV3 can rewrite it for the build
     * cache node.
     */
    private static final Pattern gebccPrefixPattern = Pattern.compile("-Dgebcc.");

    public static EnterpriseConfigV3 toV3(EnterpriseConfigV2 v2) {
        Objects.requireNonNull(v2);

        JvmOptions_1 jvmOptions = v2.getAdvanced().getJvmOptions();
        // The built-in build cache node starts from the v2 build cache options with the prefix
        // rewritten; the build cache options themselves are carried over unchanged.
        ImmutableJvmOptions immutableJvmOptions = ImmutableJvmOptions.builder()
            .withApp(mergeJvmOptions(jvmOptions.getAdmin(), jvmOptions.getBuildScans(), jvmOptions.getBuildCache()))
            .withBuildCacheNode(
                BuildCacheJvmOptionsBuilder.builder()
                    .heapMemory(jvmOptions.getBuildCache().getHeapMemory())
                    .offHeapMemory(jvmOptions.getBuildCache().getOffHeapMemory())
                    .additionalOptions(jvmOptions.getBuildCache().getAdditionalOptions().map(s -> gebccPrefixPattern.matcher(s).replaceAll("-Dgebcn.")))
                    .includeBaseOptions(jvmOptions.getBuildCache().getIncludeBaseOptions())
                    .build())
            .withAdmin(jvmOptions.getAdmin())
            .withBuildCache(jvmOptions.getBuildCache())
            .withBuildScans(jvmOptions.getBuildScans())
            .withDistributionBroker(jvmOptions.getDistributionBroker())
            .build();
        // The cast targets the concrete builder the generic factory returns for
        // EnterpriseConfigV3. Every section but advanced is set to the value of the V2 getter,
        // while advanced is built fresh with only the JVM options value set.
        return ((ImmutableEnterpriseConfig9.ImmutableEnterpriseConfigBuilder) ImmutableValue.newBuilderInstance(EnterpriseConfigV3.class))
            .setSystemPassword(v2.getSystemPassword())
            .setHelpContact(v2.getHelpContact())
            .setDailyMaintenanceTime(v2.getDailyMaintenanceTime())
            .setAuth(v2.getAuth())
            .setBackups(v2.getBackups())
            .setEmail(v2.getEmail())
            .setBuildCache(v2.getBuildCache())
            .setBuildScans(v2.getBuildScans())
            .setAdditionalTrust(v2.getAdditionalTrust())
            .setAdvanced(
                ImmutableAdvanced2.builder()
                    .setJvmOptionsValue(immutableJvmOptions)
                    .build()
            )
            .build();
    }

    /**
     * Heap and off-heap are the admin value plus the build scans value, and the build cache
     * controller is not counted, so admin heap 1024 and scans heap 2048 give 3072. Base options
     * are included when any of the three apps includes them.
     */
    public static EnterpriseAppJvmOptions mergeJvmOptions(
        AdminAppJvmOptions adminAppJvmOptions,
        BuildScanAppJvmOptions scansServerJvmOptions,
        BuildCacheAppJvmOptions buildCacheControllerJvmOptions) {

        return EnterpriseAppJvmOptionsBuilder.builder()
            .heapMemory(adminAppJvmOptions.getHeapMemory() + scansServerJvmOptions.getHeapMemory())
            .offHeapMemory(adminAppJvmOptions.getOffHeapMemory() + scansServerJvmOptions.getOffHeapMemory())
            .additionalOptions(
                collectAdditionalOptions(adminAppJvmOptions, scansServerJvmOptions, buildCacheControllerJvmOptions))
            .includeBaseOptions(
                adminAppJvmOptions.getIncludeBaseOptions() ||
                    scansServerJvmOptions.getIncludeBaseOptions() ||
                    buildCacheControllerJvmOptions.getIncludeBaseOptions()
            )
            .build();
    }

    /**
     * Parses admin, then scans, then build cache options, so merged keys come out in that
     * first-seen order. A blank merge result becomes an empty Optional rather than an empty
     * string.
     */
    private static Optional<String> collectAdditionalOptions(
        AdminAppJvmOptions adminAppJvmOptions,
        BuildScanAppJvmOptions scansServerJvmOptions,
        BuildCacheAppJvmOptions buildCacheControllerJvmOptions) {

        List<JvmOptionDeclaration> jvmOptionDeclarations = new ArrayList<>();
        jvmOptionDeclarations.addAll(JvmOptionDeclaration.parseAdditionalOptions(SourceApp.ADMIN_APP, adminAppJvmOptions));
        jvmOptionDeclarations.addAll(JvmOptionDeclaration.parseAdditionalOptions(SourceApp.SCANS_SERVER, scansServerJvmOptions));
        jvmOptionDeclarations.addAll(JvmOptionDeclaration.parseAdditionalOptions(SourceApp.BUILD_CACHE_CONTROLLER, buildCacheControllerJvmOptions));

        String additionalOptions = JvmOptionMerger.mergeOptions(
            jvmOptionDeclarations,
            SourceApp.ENTERPRISE_APP,
            // Values declared in admin app are less important than the ones in other apps.
            ImmutableList.of(SourceApp.BUILD_CACHE_CONTROLLER, SourceApp.SCANS_SERVER, SourceApp.ADMIN_APP)
        );

        if (Strings2.isBlank(additionalOptions))
            return Optional.empty();
        else
            return Optional.of(additionalOptions);
    }

    /**
     * Each prefix forms the namespace "-D" + prefix + ".", used both to recognise app-scoped keys
     * when parsing and to rewrite them for the target app when printing.
     */
    private enum SourceApp {
        ENTERPRISE_APP("geapp"),
        SCANS_SERVER("dotcom"),
        BUILD_CACHE_CONTROLLER("gebcc"),
        ADMIN_APP("geadm");

        final String prefix;

        SourceApp(String configPrefix) {
            this.prefix = configPrefix;
        }
    }

    /**
     * One whitespace-separated token from an app's additional options, either key=value or a bare
     * flag, tagged with the app that declared it or the app it was retargeted to.
     */
    private static final class JvmOptionDeclaration {
        /**
         * A literal "null" value counts as no value in isEffective, and it is also written out as
         * the value when no duplicate yields one.
         */
        final static String NULL_VALUE = "null";

        private final static Pattern WHITESPACE = Pattern.compile("\\s+");

        private final SourceApp sourceApp;
        private final String key;
        private final String value;
        private final boolean isFlag;

        JvmOptionDeclaration(SourceApp sourceApp, String key, String value) {
            this(sourceApp, key, value, false);
        }

        JvmOptionDeclaration(SourceApp sourceApp, String key) {
            this(sourceApp, key, "", true);
        }

        private JvmOptionDeclaration(SourceApp sourceApp, String key, String value, boolean isFlag) {
            this.sourceApp = sourceApp;
            this.key = key;
            this.value = value;
            this.isFlag = isFlag;
        }

        /**
         * Orders by negated index in appPriorities, so max() picks the app listed first: with the
         * list build cache, scans, admin the keys are 0, -1 and -2. An app missing from the list
         * has index -1 and so key 1, which ranks above every listed app.
         */
        static Comparator<? super JvmOptionDeclaration> priorityComparator(List<SourceApp> appPriorities) {
            return Comparator.comparing((JvmOptionDeclaration jvm) -> (-(appPriorities.indexOf(jvm.sourceApp))));
        }

        OptionKey toOptionKey() {
            return new OptionKey(this.key);
        }

        String getValue() {
            return value;
        }

        /**
         * Flags always hold an empty value and are never effective, so priority picking skips
         * them. A non-flag with a blank or "null" value is also skipped, and a warning is logged
         * only when its key is app-prefixed.
         */
        boolean isEffective() {
            boolean effective = !Strings2.isBlank(value) && !value.equals(NULL_VALUE);
            if (!effective && !isFlag) {
                if (this.toOptionKey().hasPrefix) {
                    log.warn("Found blank or null valued config sys prop '{}'. This won't override any other "
                        + "value, but if no other is present, the value for this key will be set to 'null'.", this);
                }
            }

            return effective;
        }

        @Override
        public String toString() {
            // For prefixed keys the prefix comes from sourceApp, not from the parsed text, so
            // after withTargetApp(ENTERPRISE_APP) "-Dgeadm.x=1" prints as "-Dgeapp.x=1".
            String suffix = isFlag ? "" : "=" + value;
            OptionKey optionKey = this.toOptionKey();
            if (optionKey.hasPrefix)
                return "-D" + sourceApp.prefix.toLowerCase(Locale.ROOT) + "." + optionKey + suffix;
            else
                return key + suffix;
        }

        /**
         * Splits on runs of whitespace with no quote handling, so a value containing spaces
         * becomes separate tokens. An absent or blank option string yields an empty list, because
         * its single blank token is filtered out.
         */
        static List<JvmOptionDeclaration> parseAdditionalOptions(SourceApp sourceApp, AppJvmOptions options) {
            return Arrays.stream(WHITESPACE.split(options.getAdditionalOptions().orElse("").trim()))
                .filter(s -> !s.isBlank())
                .map(s -> {
                    // Everything after the first "=" is kept, so "-Da=b=c" yields
                    // value "b=c"; "-Da=" yields an empty value but is still not a flag.
                    if (s.contains("=")) {
                        String[] ss = s.split("=", 2);
                        String value = ss.length > 1 ? ss[1] : "";
                        return new JvmOptionDeclaration(sourceApp, ss[0], value);
                    } else {
                        return new JvmOptionDeclaration(sourceApp, s);
                    }
                })
                .collect(Collectors.toList());
        }

        JvmOptionDeclaration withTargetApp(SourceApp targetApp) {
            return new JvmOptionDeclaration(targetApp, key, value, isFlag);
        }

        SourceApp getSourceApp() {
            return sourceApp;
        }

        /**
         * The grouping key for duplicates strips the app prefix, so the same property under
         * different apps compares equal: "-Dgeadm.foo" and "-Ddotcom.foo" both have name foo. For
         * a flag the key is the whole token, so "-Xmx1g" and "-Xmx2g" are different keys and both
         * survive.
         */
        private static final class OptionKey {
            private final String name;
            final boolean hasPrefix;
            /**
             * This is not part of equality, so the merger keeps the full key of whichever
             * declaration it saw first.
             */
            final String fullKey;

            OptionKey(String fullKey) {
                String key = fullKey;
                boolean hasPrefix = false;
                // Every app's prefix is tried; a key matching none keeps its full text as its name
                // and is treated as an ordinary JVM option.
                for (SourceApp app : SourceApp.values()) {
                    String prefix = "-D" + app.prefix.toLowerCase(Locale.ROOT) + ".";
                    if (fullKey.startsWith(prefix)) {
                        key = fullKey.substring(prefix.length());
                        hasPrefix = true;
                    }
                }
                this.name = key;
                this.hasPrefix = hasPrefix;
                this.fullKey = fullKey;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                OptionKey optionKey = (OptionKey) o;
                // Equality and hashCode use only the stripped name, which lets distinct() and the
                // duplicate filter treat one property declared under several apps as a single key.
                return name.equals(optionKey.name);
            }

            @Override
            public int hashCode() {
                return Objects.hash(name);
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }

    private static final class JvmOptionMerger {

        /**
         * Resolves duplicates for the target app, then joins the surviving declarations with
         * single spaces.
         */
        static String mergeOptions(
            List<JvmOptionDeclaration> jvmOptionDeclarations,
            SourceApp targetApp,
            List<SourceApp> appPriorities) {

            List<JvmOptionDeclaration> declarations = resolveDeclarations(targetApp, jvmOptionDeclarations, appPriorities);

            return declarations.stream()
                .map(JvmOptionDeclaration::toString)
                .collect(Collectors.joining(" "));
        }

        private static List<JvmOptionDeclaration> resolveDeclarations(
            SourceApp targetApp,
            List<JvmOptionDeclaration> jvmOptionDeclarations,
            List<SourceApp> appPriorities) {

            List<JvmOptionDeclaration> simplifiedOptions = new ArrayList<>();

            // distinct() keeps the first OptionKey per name in list order, so output order follows
            // first appearance.
            List<JvmOptionDeclaration.OptionKey> distinctKeys = jvmOptionDeclarations.stream()
                .map(JvmOptionDeclaration::toOptionKey)
                .distinct()
                .collect(Collectors.toList());

            for (JvmOptionDeclaration.OptionKey optionKey : distinctKeys) {
                List<JvmOptionDeclaration> duplicates = jvmOptionDeclarations.stream()
                    .filter(jvm -> jvm.toOptionKey().equals(optionKey))
                    .collect(Collectors.toList());
                // A key declared once is only retargeted; the duplicate list is never empty
                // because each key came from this same list.
                if (duplicates.size() == 1) {
                    simplifiedOptions.add(duplicates.get(0).withTargetApp(targetApp));
                } else if (duplicates.size() > 1) {
                    // App-prefixed properties are merged by comparing values, while unprefixed
                    // options such as -XX flags fall back to plain app priority.
                    if (optionKey.hasPrefix) {
                        simplifiedOptions.add(mergeDuplicates(targetApp, appPriorities, optionKey, duplicates));
                    } else {
                        simplifiedOptions.add(duplicateOverride(targetApp, appPriorities, optionKey.fullKey, duplicates));
                    }
                }
            }
            return simplifiedOptions;
        }

        /**
         * Only applied for system properties that are prefixed by one of the {@link SourceApp#prefix}es.
         */
        private static JvmOptionDeclaration mergeDuplicates(
            SourceApp targetApp, List<SourceApp> appPriorities, JvmOptionDeclaration.OptionKey mergeKey, List<JvmOptionDeclaration> jvmOptionDeclarations) {

            // If nothing is picked, no warning is logged and the value falls back to the "null"
            // string, so the output becomes e.g. "-Dgeapp.foo=null".
            Optional<Pair2<String, SourceApp>> value = pickHighestPriority(jvmOptionDeclarations, appPriorities);
            // The winning app is logged in lower case with underscores turned into hyphens, so
            // BUILD_CACHE_CONTROLLER appears as build-cache-controller.
            value.ifPresent(pair -> log.warn(
                "Config system property key '{}' has duplicate declarations. " +
                    "Appending the value from {} to the list of additional JVM options.",
                mergeKey, pair.second.name().toLowerCase(Locale.ROOT).replace("_", "-"))
            );

            return new JvmOptionDeclaration(
                targetApp,
                mergeKey.fullKey,
                value.map(Pair2::first)
                    .orElse(JvmOptionDeclaration.NULL_VALUE)
            );
        }

        /**
         * Tries interpretations in order, falling through as soon as one value does not fit: first
         * all values as ISO-8601 durations, then all as int, then app priority. So PT10M and PT1H
         * yield PT1H, 512 and 1024 yield 1024, and true from admin against false from build cache
         * yields false.
         */
        private static Optional<Pair2<String, SourceApp>> pickHighestPriority(List<JvmOptionDeclaration> jvmOptionDeclarations, List<SourceApp> appPriorities) {
            try {
                return pickLongestDuration(jvmOptionDeclarations);
            } catch (DateTimeParseException e) {
                try {
                    // Values beyond int range also throw NumberFormatException and so fall through
                    // to priority.
                    return pickLargestInteger(jvmOptionDeclarations);
                } catch (NumberFormatException e1) {
                    return pickByPriority(jvmOptionDeclarations, appPriorities);
                }
            }

        }

        /**
         * Handles unprefixed duplicates, where the highest-priority effective value wins. When
         * none is effective, as with a repeated flag like -XX:+UseG1GC, a single bare flag with
         * the shared key is emitted.
         */
        private static JvmOptionDeclaration duplicateOverride(
            SourceApp targetApp, List<SourceApp> appPriorities, String jvmOptionKey, List<JvmOptionDeclaration> jvmOptionDeclarations) {

            return pickByPriority(jvmOptionDeclarations, appPriorities)
                .map(pair -> new JvmOptionDeclaration(targetApp, jvmOptionKey, pair.first))
                .orElseGet(() -> new JvmOptionDeclaration(targetApp, jvmOptionKey));
        }

        /**
         * The maximum is matched back to a declaration by parsed equality to find its app. The
         * returned text is Duration.toString, so PT60M comes back in normalised form as PT1H.
         */
        private static Optional<Pair2<String, SourceApp>> pickLongestDuration(List<JvmOptionDeclaration> jvmOptionDeclarations) {
            // can throw DateTimeParseException
            return jvmOptionDeclarations.stream()
                .map(JvmOptionDeclaration::getValue)
                .map(Duration::parse) // can throw DateTimeParseException
                .max(Comparator.naturalOrder())
                .flatMap(duration ->

                    jvmOptionDeclarations.stream()
                        .filter(declaration -> duration.equals(Duration.parse(declaration.getValue()))) // can throw DateTimeParseException
                        .findFirst()
                        .map(JvmOptionDeclaration::getSourceApp)
                        .map(app -> Pair2.of(duration.toString(), app))
                );
        }

        /**
         * The maximum is turned back into its decimal string and matched against the declarations'
         * text to find its app.
         */
        private static Optional<Pair2<String, SourceApp>> pickLargestInteger(List<JvmOptionDeclaration> jvmOptionDeclarations) {
            // can throw NumberFormatException
            return findMatching(
                jvmOptionDeclarations,
                jvmOptionDeclarations.stream()
                    .map(JvmOptionDeclaration::getValue)
                    .map(Integer::parseInt)
                    .max(Comparator.naturalOrder())
                    .map(Object::toString)
            );
        }

        /**
         * Drops flags and blank or "null" values, then takes the value from the first-listed app.
         * The app reported is that of the first declaration holding the same text, which can
         * differ from the chosen one when two apps declare the same value.
         */
        private static Optional<Pair2<String, SourceApp>> pickByPriority(
            List<JvmOptionDeclaration> jvmOptionDeclarations,
            List<SourceApp> appPriorities) {

            return findMatching(
                jvmOptionDeclarations,
                jvmOptionDeclarations.stream()
                    .filter(JvmOptionDeclaration::isEffective)
                    .max(JvmOptionDeclaration.priorityComparator(appPriorities))
                    .map(JvmOptionDeclaration::getValue));
        }

        /**
         * Pairs a chosen value with the app of the first declaration whose text equals it; an
         * empty value, or one that no declaration holds exactly, gives an empty result.
         */
        private static Optional<Pair2<String, SourceApp>> findMatching(List<JvmOptionDeclaration> jvmOptionDeclarations, Optional<String> value) {
            return value
                .flatMap(s ->
                    jvmOptionDeclarations.stream()
                        .filter(declaration -> s.equals(declaration.getValue()))
                        .findFirst()
                        .map(JvmOptionDeclaration::getSourceApp)
                        .map(app -> Pair2.of(s, app))
                );
        }
    }
}

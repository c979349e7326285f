/*
 * Holds how the process was launched: its arguments, environment variables, system properties, an
 * optional base directory and an optional version. Instances come only from the builder, where
 * unset collections default to empty and the base directory and version default to null.
 */
package com.torronix.ratpack.launch;

import com.google.common.collect.ImmutableMap;
import com.torronix.annotations.Nullable;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LaunchInfo {

    public final List<String> args;
    public final Map<String, String> env;
    public final Map<String, String> sysProps;
    @Nullable
    public final Path baseDir;
    @Nullable
    public final String version;

    /**
     * Private, so LaunchInfoBuilder.build is the only way to create one.
     */
    private LaunchInfo(List<String> args, Map<String, String> env, Map<String, String> sysProps, @Nullable Path baseDir, @Nullable String version) {
        this.args = args;
        this.env = env;
        this.sysProps = sysProps;
        this.baseDir = baseDir;
        this.version = version;
    }

    public static LaunchInfoBuilder builder() {
        return new LaunchInfoBuilder();
    }

    public static final class LaunchInfoBuilder {
        /**
         * Defaults used when the matching setter is never called: an empty list or map.
         */
        private List<String> args = Collections.emptyList();
        private Map<String, String> env = Collections.emptyMap();
        private Map<String, String> sysProps = Collections.emptyMap();
        private Path baseDir;
        private String version;

        /**
         * The varargs array is wrapped by Arrays.asList into a fixed-size list; for example,
         * args("run", "-v") stores a two-element list.
         */
        public LaunchInfoBuilder args(String... args) {
            return args(Arrays.asList(args));
        }

        /**
         * The list is stored as given, while env and sysProps are copied.
         */
        public LaunchInfoBuilder args(List<String> args) {
            this.args = args;
            return this;
        }

        /**
         * ImmutableMap.copyOf keeps the source's iteration order and throws NullPointerException
         * for a null map, key or value.
         */
        public LaunchInfoBuilder env(Map<String, String> env) {
            this.env = ImmutableMap.copyOf(env);
            return this;
        }

        public LaunchInfoBuilder sysProps(Map<String, String> sysProps) {
            this.sysProps = ImmutableMap.copyOf(sysProps);
            return this;
        }

        public LaunchInfoBuilder baseDir(Path baseDir) {
            this.baseDir = baseDir;
            return this;
        }

        public LaunchInfoBuilder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * Can be called repeatedly; each instance receives the builder's current field values.
         */
        public LaunchInfo build() {
            return new LaunchInfo(args, env, sysProps, baseDir, version);
        }
    }
}

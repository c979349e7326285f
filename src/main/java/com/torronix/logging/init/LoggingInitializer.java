/*
 * Builds and applies Log4j configurations in two ways. initialize hands a fresh Settings to the
 * caller's callback as a LogConfigurer, then turns the collected file, level and category choices
 * into a BuiltConfiguration that replaces the running one. install instead edits the running
 * configuration in place: it attaches one more appender to one logger and returns a handle that
 * undoes exactly those edits.
 */
package com.torronix.logging.init;

import com.torronix.annotations.Nullable;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.logging.log4j.core.config.AbstractConfiguration;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.builder.api.AppenderComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;

/**
 * Sets up Log4j programmatically: one appender (standard error, or a file when a log file or
 * directory is given), the root logger at WARN, and per-category levels.
 */
public final class LoggingInitializer {

    /**
     * The appender definition and the root logger's reference to it in build both use this name.
     */
    private static final String APPENDER_NAME = "main";
    private static final String LOG_FILE_NAME = "application.log";
    private static final String PATTERN = "%d{ISO8601} %-5level [%t] %logger - %msg%n";
    /**
     * Every logger without a category of its own gets this level; category loggers can be set
     * lower, because their own level decides what passes.
     */
    private static final Level ROOT_LEVEL = Level.WARN;

    private LoggingInitializer() {
    }

    /**
     * Builds the configuration from the callback's settings and replaces the current one with it.
     */
    public static void initialize(Consumer<LogConfigurer> config) {
        Settings settings = new Settings();
        config.accept(settings);
        // A new Settings is made on each call, so every call starts from the defaults: no file,
        // INFO for categories added without a level, and no categories.
        Configurator.reconfigure(settings.build());
    }

    /**
     * Sends the events of the named logger (and its children) at the given level and above to the
     * appender, until the returned handle is closed. Without additivity, those events no longer
     * reach the appenders of the parent loggers meanwhile.
     */
    public static AutoCloseable install(String loggerName, Level level, Appender appender, boolean additive) {
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        Configuration configuration = context.getConfiguration();
        // The appender is started before any logger points at it, so it can accept events as soon
        // as updateLoggers runs.
        appender.start();
        configuration.addAppender(appender);
        LoggerConfig existing = configuration.getLoggerConfig(loggerName);
        // These are captured before any change so that the handle can put them back.
        Level previousLevel = existing.getLevel();
        boolean previousAdditive = existing.isAdditive();
        // getLoggerConfig falls back to the nearest parent, so a different name means the logger has
        // no configuration of its own yet.
        boolean created = !existing.getName().equals(loggerName);
        LoggerConfig loggerConfig = created ? new LoggerConfig(loggerName, level, additive) : existing;
        // The level on the appender reference filters what this appender receives, apart from the
        // logger's own level.
        loggerConfig.addAppender(appender, level, null);
        if (created) {
            configuration.addLogger(loggerName, loggerConfig);
        } else {
            // This only widens the level, because isMoreSpecificThan is true when the current
            // level is equal or stricter. A WARN logger installed at DEBUG drops to DEBUG, while a
            // TRACE logger installed at INFO stays at TRACE and the reference still filters at
            // INFO.
            if (previousLevel.isMoreSpecificThan(level)) {
                loggerConfig.setLevel(level);
            }
            loggerConfig.setAdditive(additive);
        }
        // Existing Logger objects keep their old config until they are refreshed, so without this
        // call the change would not take effect.
        context.updateLoggers();
        return () -> {
            if (created) {
                // A logger created here is removed whole, so its events go back to the nearest
                // parent configuration.
                configuration.removeLogger(loggerName);
            } else {
                loggerConfig.removeAppender(appender.getName());
                loggerConfig.setLevel(previousLevel);
                loggerConfig.setAdditive(previousAdditive);
            }
            // The Configuration interface has no removeAppender, so the appender is dropped from
            // the configuration only when the implementation is an AbstractConfiguration.
            if (configuration instanceof AbstractConfiguration abstractConfiguration) {
                abstractConfiguration.removeAppender(appender.getName());
            }
            context.updateLoggers();
            // The appender is stopped last, after updateLoggers, so no logger still routes events
            // to it.
            appender.stop();
        };
    }

    /**
     * It serves both configurer views, so categories() returns the same object and settings made
     * through either view go into one build.
     */
    private static final class Settings implements LogConfigurer, LogConfigurer.CategoryConfigurer {

        @Nullable
        private Path logDirectory;
        @Nullable
        private Path logFile;
        /**
         * This is the level given to categories added without one; it never changes ROOT_LEVEL.
         */
        private Level level = Level.INFO;
        // Categories added without a level take the configurer's level when the configuration is built.
        private final Set<String> categories = new LinkedHashSet<>();
        private final Map<String, Level> categoryLevels = new LinkedHashMap<>();

        @Override
        public LogConfigurer withLogDirectory(Path logDirectory) {
            this.logDirectory = logDirectory;
            return this;
        }

        @Override
        public LogConfigurer withLogFile(Path logFile) {
            this.logFile = logFile;
            return this;
        }

        @Override
        public LogConfigurer enableDefaults() {
            withDefaults();
            return this;
        }

        @Override
        public LogConfigurer withCategory(String category) {
            addCategory(category);
            return this;
        }

        @Override
        public LogConfigurer withLevel(Level level) {
            this.level = level;
            return this;
        }

        @Override
        public CategoryConfigurer categories() {
            return this;
        }

        @Override
        public CategoryConfigurer withLevel(String categoryName, Level logLevel) {
            // A name sits in only one of the two collections, so the last call for it decides:
            // withLevel followed by addCategory leaves the category at the default level.
            categories.remove(categoryName);
            categoryLevels.put(categoryName, logLevel);
            return this;
        }

        @Override
        public CategoryConfigurer addCategory(String categoryName) {
            categoryLevels.remove(categoryName);
            categories.add(categoryName);
            return this;
        }

        /**
         * The default is no category of its own: every logger follows the root logger.
         */
        @Override
        public CategoryConfigurer withDefaults() {
            categories.clear();
            categoryLevels.clear();
            return this;
        }

        BuiltConfiguration build() {
            ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
            builder.setConfigurationName("cli");
            // Log4j's own status messages are limited to ERROR and above.
            builder.setStatusLevel(Level.ERROR);
            // An explicit file wins over a directory. A directory of /var/log/app gives
            // /var/log/app/application.log, and with neither set, output goes to standard error.
            @Nullable Path file = logFile != null ? logFile : logDirectory != null ? logDirectory.resolve(LOG_FILE_NAME) : null;
            AppenderComponentBuilder appender = file == null
                ? builder.newAppender(APPENDER_NAME, "Console").addAttribute("target", ConsoleAppender.Target.SYSTEM_ERR)
                : builder.newAppender(APPENDER_NAME, "File").addAttribute("fileName", file.toString());
            appender.add(builder.newLayout("PatternLayout").addAttribute("pattern", PATTERN));
            builder.add(appender);
            // Only the root logger references the appender. Category loggers reach it through
            // additivity, with their own level deciding what passes, so a category at DEBUG logs
            // DEBUG events even though the root is at WARN.
            builder.add(builder.newRootLogger(ROOT_LEVEL).add(builder.newAppenderRef(APPENDER_NAME)));
            categories.forEach(category -> builder.add(builder.newLogger(category, level)));
            categoryLevels.forEach((category, categoryLevel) -> builder.add(builder.newLogger(category, categoryLevel)));
            return builder.build();
        }
    }
}

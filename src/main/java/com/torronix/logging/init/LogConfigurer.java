/*
 * Declares a fluent logging setup in which each setter returns the configurer so calls chain, and
 * categories() hands out a nested CategoryConfigurer for per-category levels.
 */
package com.torronix.logging.init;

import java.nio.file.Path;
import java.util.function.Consumer;

import org.apache.logging.log4j.Level;

public interface LogConfigurer {

    interface CategoryConfigurer {
        CategoryConfigurer withLevel(String categoryName, Level logLevel);

        CategoryConfigurer addCategory(String categoryName);

        CategoryConfigurer withDefaults();
    }

    LogConfigurer withLogDirectory(Path logDirectory);

    LogConfigurer withLogFile(Path logFile);

    LogConfigurer enableDefaults();

    LogConfigurer withCategory(String category);

    LogConfigurer withLevel(Level level);

    CategoryConfigurer categories();

    /**
     * Runs the callback against categories() and then returns this, so category setup can sit
     * inside one chained expression.
     */
    default LogConfigurer configureCategories(Consumer<? super CategoryConfigurer> config) {
        config.accept(categories());
        return this;
    }
}

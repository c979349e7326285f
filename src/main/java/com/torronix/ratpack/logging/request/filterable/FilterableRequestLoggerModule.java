/*
 * Makes the request-logging Filter injectable by installing config support and binding Filter as a
 * config value loaded from its annotated config path.
 */
package com.torronix.ratpack.logging.request.filterable;

import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;

public class FilterableRequestLoggerModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new ConfigModule());
        ConfigValue.bind(binder(), FilterableRequestLogger.Filter.class);
    }
}

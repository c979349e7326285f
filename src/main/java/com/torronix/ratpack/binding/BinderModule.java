/*
 * Guice wiring that installs the JSON, validation and error modules RequestBinder depends on, then
 * binds RequestBinder itself so handlers can inject it.
 */
package com.torronix.ratpack.binding;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.error.ErrorModule;
import com.torronix.ratpack.json.JacksonGuiceModule;
import com.torronix.ratpack.validation.ValidationModule;

public final class BinderModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new JacksonGuiceModule());
        install(new ValidationModule());
        install(new ErrorModule());
        bind(RequestBinder.class);
    }
}

/*
 * Wires slow-data mode by binding the handler decorator, binding SlowDataConfig from configuration
 * and declaring SlowDataFeature. The feature spec calls disabledEverywhere and requireEnabled and
 * uses a mode filter that returns true for every ApplicationMode.
 */
package com.torronix.ratpack.slowdata;

import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;
import com.torronix.ratpack.feature.Feature;

import java.util.function.Function;

public class SlowDataModule extends GuiceModule {

    @Override
    protected void configure() {
        bind(SlowDataFeature.SlowDataHandlerDecorator.class);
        ConfigValue.bind(binder(), SlowDataConfig.class);
        Feature.of(
            SlowDataFeature.class, binder(),
            spec -> spec
                .disabledEverywhere()
                .requireEnabled()
                .filterContext((Function<ApplicationMode, Boolean>) mode -> true)
                .finish()
        );
    }

}

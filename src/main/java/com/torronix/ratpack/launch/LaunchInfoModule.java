/*
 * Supplies an empty LaunchInfo as the default of an optional Guice binding; a module that sets the
 * actual value takes precedence.
 */
package com.torronix.ratpack.launch;

import com.google.inject.Singleton;
import com.google.inject.multibindings.ProvidesIntoOptional;
import com.torronix.guice.GuiceModule;

public final class LaunchInfoModule extends GuiceModule {

    @Singleton
    @ProvidesIntoOptional(ProvidesIntoOptional.Type.DEFAULT)
    static LaunchInfo provideLaunchInfo() {
        return LaunchInfo.builder().build();
    }
}

/*
 * Supplies the fallback mode, a private audience in DEV, as the default of an optional binding
 * that a binding from any other module replaces.
 */
package com.torronix.ratpack.appmeta.mode;

import com.google.inject.Singleton;
import com.google.inject.multibindings.ProvidesIntoOptional;
import com.torronix.guice.GuiceModule;

public final class ApplicationModeModule extends GuiceModule {
    /**
     * Default mode, used when no other mode is bound.
     */
    @Singleton
    @ProvidesIntoOptional(ProvidesIntoOptional.Type.DEFAULT)
    static ApplicationMode provideMode() {
        return new ApplicationMode(Audience.PRIVATE, Environment.DEV);
    }
}

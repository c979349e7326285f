/*
 * Declares the AdminNoticeProvider multibinding set in this module's binder, passing no extra
 * classes.
 */
package com.torronix.enterprise.app.notice;

import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;

public final class AdminNoticeModule extends GuiceModule {
    @Override
    protected void configure() {
        MultibindingSet.declare(binder(), AdminNoticeProvider.class, new Class[0]);
    }
}

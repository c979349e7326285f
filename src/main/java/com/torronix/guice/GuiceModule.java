package com.torronix.guice;

/**
 * Base of the application's Guice modules: an {@code AbstractModule} that also offers the set and
 * closeable binding helpers of {@link MultibindingModule}.
 */
public abstract class GuiceModule extends MultibindingModule {
}

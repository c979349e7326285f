/*
 * Installs configuration and metrics support and binds the settings from the
 * '/jvmMemoryMonitoring' config path. It also registers the memory monitor both as a bound service
 * and as a health-check provider.
 */
package com.torronix.ratpack.memmon;

import com.google.inject.Provides;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.health.checks.HealthCheckProvider;
import com.torronix.ratpack.metrics.MetricsModule;

public final class JvmMemoryMonitoringModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ConfigModule());
        install(new MetricsModule());
        ConfigValue.bind(binder(), "/jvmMemoryMonitoring", JvmMemoryMonitoringConfig.class);
        bind(JvmMemoryMonitor.class);
        HealthCheckProvider.bind(binder(), JvmMemoryMonitor.class);
        bind(NotificationEmitters.class).toInstance(NotificationEmitters.INSTANCE);
    }

    @Provides
    static MemoryMonitor provideMonitor(NotificationEmitters notificationEmitters, JvmMemoryMonitoringConfig config) {
        return new MemoryMonitorImpl(notificationEmitters, config.gcHistoryWindow, config.gcHistoryWindowFidelity);
    }
}

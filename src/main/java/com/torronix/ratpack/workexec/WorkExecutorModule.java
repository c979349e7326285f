/*
 * Wires the work-execution service into Guice. It installs its supporting modules, binds the
 * service configuration and exposes one WorkExecutorServiceImpl as the WorkExecutorFactory.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.common.CommonModule;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.cache.CacheModule;
import com.torronix.ratpack.exec.cancel.CancellationModule;
import com.torronix.ratpack.services.RatpackServicesModule;

import ratpack.exec.ExecController;

public final class WorkExecutorModule extends GuiceModule {

    @Override
    protected void configure() {
        // Injector creation fails unless another module binds ExecController.
        requireBinding(ExecController.class);

        install(new CancellationModule());
        install(new CacheModule());
        install(new RatpackServicesModule());
        install(new ConfigModule());
        install(new CommonModule());

        ConfigValue.bind(binder(), "/workExec", WorkExecutorServiceConfig.class);

        // Eager, so the service is built when the injector starts. The factory binding below
        // resolves to this same singleton.
        bind(WorkExecutorServiceImpl.class).asEagerSingleton();
        bind(WorkExecutorFactory.class).to(WorkExecutorServiceImpl.class);
    }

}

/*
 * Guice wiring that installs the Kubernetes client module and serves BackgroundProcessorOperations
 * with BackgroundProcessorManager.
 */
package com.torronix.enterprise.kubernetes.client.backgroundprocessor;

import com.torronix.enterprise.kubernetes.client.KubernetesClientModule;
import com.torronix.guice.GuiceModule;

public class BackgroundProcessorModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new KubernetesClientModule());
        bind(BackgroundProcessorOperations.class).to(BackgroundProcessorManager.class);
    }
}

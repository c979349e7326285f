/*
 * Guice wiring that installs the Kubernetes client and endpoint modules and serves
 * EnterpriseAppOperations with EnterpriseAppManager, built through its @Inject constructor.
 */
package com.torronix.enterprise.kubernetes.client.app;

import com.torronix.enterprise.kubernetes.client.KubernetesClientModule;
import com.torronix.enterprise.kubernetes.client.endpoint.EndpointModule;
import com.torronix.guice.GuiceModule;

public final class EnterpriseAppModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new KubernetesClientModule());
        install(new EndpointModule());
        bind(EnterpriseAppOperations.class).to(EnterpriseAppManager.class);
    }
}

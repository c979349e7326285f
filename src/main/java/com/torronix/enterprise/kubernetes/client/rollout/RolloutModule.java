/*
 * Guice wiring that installs the Kubernetes client and Ratpack service bindings and supplies
 * Restarter through DeploymentRestarter.
 */
package com.torronix.enterprise.kubernetes.client.rollout;

import com.torronix.enterprise.kubernetes.client.KubernetesClientModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class RolloutModule extends GuiceModule {

	@Override
	protected void configure() {
		install(new KubernetesClientModule());
		install(new RatpackServicesModule());
		bind(Restarter.class).to(DeploymentRestarter.class);
	}
}

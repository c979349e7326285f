/*
 * Guice wiring for endpoint access: it brings in the Kubernetes client bindings and uses the
 * default UriProvider methods as-is for PodRequester.
 */
package com.torronix.enterprise.kubernetes.client.endpoint;

import com.torronix.enterprise.kubernetes.client.KubernetesClientModule;
import com.torronix.guice.GuiceModule;

public final class EndpointModule extends GuiceModule {

	@Override
	protected void configure() {
		install(new KubernetesClientModule());
		// An empty anonymous subclass, so every URI is built by the interface's default methods.
		bind(UriProvider.class).toInstance(new UriProvider() {});
		bind(PodRequester.class);
	}
}

/*
 * Restarts labelled deployments by stamping a restart time into each pod template, which makes
 * Kubernetes roll out new pods. rollOver lists deployments in the configured namespace that match
 * the application label selector and carry restart-on-config-change=true, then edits each one in
 * turn. The timestamp comes from the injected Clock.
 */
package com.torronix.enterprise.kubernetes.client.rollout;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.application.Application;

import io.fabric8.kubernetes.api.model.HasMetadata;
import io.fabric8.kubernetes.api.model.KubernetesResourceList;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.api.model.apps.DeploymentBuilder;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.dsl.MixedOperation;
import io.fabric8.kubernetes.client.dsl.RollableScalableResource;

import java.time.Clock;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class DeploymentRestarter implements Restarter {

	private static final Logger LOG = LoggerFactory.getLogger(DeploymentRestarter.class);

	private final KubernetesConfiguration configuration;
	private final KubernetesClient client;
	private final Clock clock;

	@Inject
	DeploymentRestarter(
		Clock clock,
		KubernetesConfiguration configuration,
		KubernetesClient client
	) {
		this.clock = clock;
		this.configuration = configuration;
		this.client = client;
	}

	@Override
	public void restartDeployments() {
		// The supplier returns a fresh deployments operation each time it is called.
		rollOver(() -> client.apps().deployments(), this::restartDeployment);
	}

	private <T extends HasMetadata, L extends KubernetesResourceList<T>> void rollOver(
		Supplier<MixedOperation<T, L, RollableScalableResource<T>>> supplier,
		Consumer<T> rollingConsumer
	) {
		// Both filters must match; a deployment with the label set to any value other than "true"
		// is skipped. An empty list does nothing.
		supplier.get()
			.inNamespace(configuration.getNamespace())
			.withLabelSelector(Application.DEVELOCITY.labelSelector())
			.withLabel("torronix.com/restart-on-config-change", "true")
			.list()
			.getItems()
			.forEach(rollingConsumer);
	}

	/**
	 * Edits by name, so the deployment is read again when edited rather than taken from the listed
	 * object.
	 */
	private void restartDeployment(Deployment deployment) {
		String name = deployment.getMetadata().getName();
		LOG.info("Cycling deployment set {}", name);
		// Sets kubectl.kubernetes.io/restartedAt to the clock's current instant, formatted as an
		// ISO zoned time in UTC. A new value changes the template and triggers a rollout, and
		// calling this again overwrites the annotation.
		client.apps().deployments()
			.inNamespace(configuration.getNamespace())
			.withName(name)
			.edit(DeploymentBuilder.class, builder -> builder.editSpec()
				.editTemplate()
				.editMetadata()
				.addToAnnotations("kubectl.kubernetes.io/restartedAt",
					clock.instant().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
				.endMetadata()
				.endTemplate()
				.endSpec()
			);
	}
}

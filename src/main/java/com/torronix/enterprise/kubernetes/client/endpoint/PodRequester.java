/*
 * Reaches HTTP ports on pods and services, and runs commands in the application pod. The
 * configuration's cluster-internal flag picks the route. When it is set, URIs point straight at
 * pod or service addresses. Otherwise a local port forward is opened and a localhost URI is used.
 * UriProvider supplies every URI, and the named-port methods resolve a port number before
 * delegating to requestOnPort.
 */
package com.torronix.enterprise.kubernetes.client.endpoint;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.envtoken.TokenHeader;
import com.torronix.enterprise.kubernetes.client.errors.MissingPodException;
import com.torronix.enterprise.kubernetes.client.exec.ExecRunner;
import com.torronix.enterprise.kubernetes.client.service.ServiceAndPortSpec;

import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServicePort;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.LocalPortForward;
import io.fabric8.kubernetes.client.dsl.PodResource;

import java.io.OutputStream;
import java.net.URI;
import java.util.List;
import java.util.function.Consumer;

import ratpack.exec.Promise;
import ratpack.func.Function;

@Singleton
public class PodRequester extends KubernetesResourceLocator {

	private final UriProvider uriProvider;

	public PodRequester(KubernetesClient kubernetesClient) {
		this(kubernetesClient, new UriProvider() {});
	}

	public PodRequester(KubernetesClient kubernetesClient, UriProvider uriProvider) {
		super(kubernetesClient);
		this.uriProvider = uriProvider;
	}

	@Inject
	public PodRequester(KubernetesClient kubernetesClient, KubernetesConfiguration kubernetesConfiguration, UriProvider uriProvider) {
		super(kubernetesConfiguration, kubernetesClient);
		this.uriProvider = uriProvider;
	}

	public PodRequester(KubernetesClient kubernetesClient, KubernetesConfiguration k8sConfig) {
		super(k8sConfig, kubernetesClient);
		this.uriProvider = new UriProvider() {};
	}

	public <T> Promise<T> requestOnPort(Pod pod, int port, Function<URI, Promise<T>> request) {
		if (configuration.isClusterInternal()) {
			// Promise.sync defers building the URI until the promise is subscribed, so a pod
			// without an IP fails the promise instead of throwing here.
			return Promise.sync(() -> uriProvider.podUri(pod, port)).flatMap(request);
		} else {
			return Promise.sync(() -> portForwardPod(pod, port))
				.flatMap(forward -> {
					// close(forward) releases the port forward once the request's promise
					// completes, whether it succeeds or fails.
					return Promise.value(uriProvider.localUri(forward))
						.flatMap(request)
						.close(forward);
				});
		}
	}

	/**
	 * The caller owns the returned endpoint and must close it to release any forward; in
	 * cluster-internal mode, closing does nothing.
	 */
	public ForwardedEndpoint forwardService(Service service, ServicePort port) {
		var s = ImmutableValue.createWithSpec(ServiceAndPortSpec.class, spec -> spec.setService(service).setPort(port));
		if (configuration.isClusterInternal()) {
			return new ForwardedEndpoint(uriProvider.serviceUri(s));
		}
		else {
			// The forward is opened eagerly here, unlike requestOnPort, which defers it into the
			// promise.
			LocalPortForward forward = portForwardService(s);
			return new ForwardedEndpoint(uriProvider.localUri(forward), forward);
		}
	}

	public <T> Promise<T> requestOnNamedPort(Pod pod, String containerName, String portName, Function<URI, Promise<T>> request) {
		return requestOnPort(pod, findContainerPort(pod, containerName, List.of(portName)), request);
	}

	/**
	 * The pod and port names go to the container port lookup; the resulting number then follows
	 * the same route choice as requestOnPort.
	 */
	public <T> Promise<T> requestOnNamedPorts(Pod pod, String containerName, List<String> portNames, Function<URI, Promise<T>> request) {
		return requestOnPort(pod, findContainerPort(pod, containerName, portNames), request);
	}

	/**
	 * Runs a single path as the command, with stdout and stderr both written to out because error
	 * capture is on. The exit code is dropped, and any throwable, including a failed exec, goes to
	 * errorHandler.
	 */
	public void execWithErrorHandler(OutputStream out, PodResource pod, String containerName, String pathToExecute,
									 Consumer<Throwable> errorHandler) {

		ExecRunner.execAndHandle(out,
			true,
			integer -> null,
			e -> {
				errorHandler.accept(e);
				return null;
			},
			pod,
			containerName,
			pathToExecute
		);
	}

	/**
	 * Looks up the application pod first, so this throws MissingPodException when it is absent.
	 */
	public int execInPod(String command, OutputStream out, OutputStream err) {
		return execInPod(findPod(), command, out, err);
	}

	public TokenHeader.TokenExpression podHeader() {
		return TokenHeader.expressionFor(findPod());
	}

	/**
	 * Shared lookup that turns an absent application pod into a MissingPodException naming the
	 * configured namespace.
	 */
	private Pod findPod() {
		return findEnterpriseAppPod().orElseThrow(() -> new MissingPodException(configuration.getNamespace()));
	}
}

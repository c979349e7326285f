/*
 * Runs a check against the application pod's admin notification test endpoint and reports the
 * outcome as a process exit code. It finds the application pod in the configured namespace and
 * hands it to PodRequester, which picks a port by name and reaches it either directly or through a
 * port forward. The GET request carries a token header taken from the same pod. The raw response
 * body is copied to the output stream.
 */
package com.torronix.enterprise.kubernetes.client.command2;

import com.google.inject.Inject;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.endpoint.HttpResult;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.enterprise.kubernetes.client.errors.MissingPodException;
import com.torronix.ratpack.exec.support.ExecutionSupport;
import com.torronix.ratpack.http.client.HttpClientModule;

import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.List;
import java.util.Objects;

import ratpack.http.client.HttpClient;

public class AdminNotificationTestCommand extends KubernetesResourceLocator implements CommandExecutor {

	private static final String APP_SERVICE_NAME = "gradle-enterprise-app";
	/**
	 * Candidate port names, passed together to the container port lookup on the app container.
	 */
	private static final List<String> HTTP_PORT_NAMES = List.of("http-ratpack", "http");

	private static final String ADMIN_NOTIFICATION_PATH = "/info/secure/admin-notification-test";

	private final PodRequester podRequester;

	public AdminNotificationTestCommand(KubernetesClient client, PodRequester podRequester) {
		super(client);
		this.podRequester = podRequester;
	}

	@Inject
	public AdminNotificationTestCommand(KubernetesConfiguration configuration, KubernetesClient client, PodRequester podRequester) {
		super(configuration, client);
		this.podRequester = podRequester;
	}

	@Override
	public int run(OutputStream out, OutputStream err) {
		// Fails with MissingPodException, naming the configured namespace, before any HTTP work
		// starts if no application pod is found.
		Pod pod = findEnterpriseAppPod().orElseThrow(() -> new MissingPodException(configuration.getNamespace()));
		// ExecutionSupport runs the promise chain with an HttpClient from HttpClientModule and
		// returns its value; requireNonNull turns a null outcome into a NullPointerException.
		HttpResult response = Objects.requireNonNull(ExecutionSupport.run(
			new HttpClientModule(),
			HttpClient.class,
			client -> podRequester.requestOnNamedPorts(pod, APP_SERVICE_NAME, HTTP_PORT_NAMES,
				uri -> client.request(URI.create(uri.toString() + ADMIN_NOTIFICATION_PATH), spec -> {
					spec.get().headers(headers -> {
						// The token header is resolved inside the header callback, so it is looked
						// up when the request is built rather than when run starts.
						var tokenHeader = resolveEnterpriseApp(pod);
						headers.set(tokenHeader.headerName(), tokenHeader.token());
					});
				}).map(HttpResult::fromResponse))));
		try {
			out.write(response.body());
		} catch (IOException e) {
			throw new IllegalStateException("Failed to write response body", e);
		}
		// Any status below 400 counts as success: 200 or 302 yield 0, while 404 or 500 yield 1.
		return response.statusCode() < 400 ? 0 : 1;
	}


}

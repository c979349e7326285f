/*
 * Builds plain http URIs for the three ways a target is reached: a local forward port on
 * localhost, a pod address derived from its IP and namespace, or a service name with its port.
 * Each default method takes only the model it needs, so implementations can override single
 * routes.
 */
package com.torronix.enterprise.kubernetes.client.endpoint;

import com.torronix.enterprise.kubernetes.client.errors.KubernetesWrapperException;
import com.torronix.enterprise.kubernetes.client.service.ServiceAndPortSpec;

import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.client.LocalPortForward;

import java.net.URI;
import java.util.Objects;

import ratpack.http.HttpUrlBuilder;

public interface UriProvider {

	/**
	 * Only the forward's local port is used; the host is always localhost.
	 */
	default URI localUri(LocalPortForward pf) {
		return HttpUrlBuilder.http()
			.host("localhost")
			.port(pf.getLocalPort())
			.build();
	}

	default URI podUri(Pod pod, int port) {
		// Pod IPs are converted from IPv4 number-dot notation to dash notation, i.e. 172-20-4-1
		return HttpUrlBuilder.http()
			.host(String.format("%s.%s.pod", podHost(pod), pod.getMetadata().getNamespace()))
			.port(port)
			.build();
	}

	private static String podHost(Pod pod) {
		// A missing status throws NullPointerException; a status without an IP, as with a pod not
		// yet scheduled, gets the wrapper exception instead.
		var ip = Objects.requireNonNull(pod.getStatus()).getPodIP();
		if (ip == null) {
			throw new KubernetesWrapperException("Error making request to pod " + pod.getMetadata().getName() + ": it does not have an IP assigned");
		}
		return ip.replace(".", "-");
	}

	/**
	 * Uses the bare service name as host, so it resolves only where the service is reachable by
	 * short name.
	 */
	default URI serviceUri(ServiceAndPortSpec service) {
		return HttpUrlBuilder.http()
			.host(service.getService().getMetadata().getName())
			.port(service.getPort().getPort())
			.build();
	}

}

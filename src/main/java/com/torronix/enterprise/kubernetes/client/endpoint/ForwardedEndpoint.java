/*
 * Pairs a reachable URI with an optional port forward, so a caller can close one object whether or
 * not a forward was opened.
 */
package com.torronix.enterprise.kubernetes.client.endpoint;

import com.torronix.annotations.Nullable;

import io.fabric8.kubernetes.client.LocalPortForward;

import java.net.URI;

import ratpack.util.Exceptions;

public record ForwardedEndpoint(
	URI uri,
	@Nullable
	LocalPortForward portForward
) implements AutoCloseable {

	public ForwardedEndpoint(URI uri) {
		this(uri, null);
	}

	@Override
	public void close() {
		// With no forward, as with the one-argument constructor, close does nothing. Checked
		// exceptions from closing are rethrown unchecked.
		if (portForward != null) {
			Exceptions.uncheck(portForward::close);
		}
	}
}

/*
 * Rewrites a URL whose host resolves to a loopback or wildcard address, so that its host becomes
 * one reachable from a container. The scheme and all text after the host, such as port and path,
 * are kept. The new host is one of two Docker DNS names, tried in order, or else the caller's
 * gateway.
 */
package com.torronix.enterprise.kubernetes.client.docker;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.Optional;

/**
 * Rewrites URLs that reference a local or wildcard address so that they point to a host name that is reachable
 * from inside a Docker container.
 */
public final class DockerHostResolver {

    public static Optional<String> rewriteLocalhostUrl(String urlString, String dockerDefaultRouteGateway) {
        try {
            URI uri = new URI(urlString);
            InetAddress inetAddress = InetAddress.getByName(uri.getHost());

            if (inetAddress.isAnyLocalAddress() || inetAddress.isLoopbackAddress()) {
                String localHostPrefix = uri.getScheme() + "://" + uri.getHost();
                String dockerHostPrefix = uri.getScheme() + "://" + resolveDockerHost(dockerDefaultRouteGateway);

                return Optional.of(dockerHostPrefix + urlString.substring(localHostPrefix.length()));
            }
        } catch (UnknownHostException | URISyntaxException e) {
            return Optional.empty();
        }

        return Optional.empty();
    }

    /**
     * Each check is a DNS lookup and so may block; the gateway argument comes back unchanged when
     * neither name resolves.
     */
    public static String resolveDockerHost(String dockerDefaultRouteGateway) {
        if (isResolvableHost("host.docker.internal")) {
            return "host.docker.internal";
        }

        if (isResolvableHost("gateway.docker.internal")) {
            return "gateway.docker.internal";
        }

        return dockerDefaultRouteGateway;
    }

    private static boolean isResolvableHost(String host) {
        try {
            InetAddress.getByName(host);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    private DockerHostResolver() {
    }
}

package com.torronix.ratpack.http.client;

import ratpack.http.client.HttpClient;

/**
 * Gives the HTTP client for direct connections and the one that goes through the configured
 * proxy.
 */
public interface HttpClientProvider {

    /**
     * Requests from this client connect directly, ignoring the proxy configuration.
     */
    HttpClient getClient();

    HttpClient getProxiedClient();
}

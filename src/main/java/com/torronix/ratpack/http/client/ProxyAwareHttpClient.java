/*
 * Holds two HTTP clients fixed at construction: the injected client as given, and a proxied
 * variant that differs from it only when the configuration's proxy section names a host.
 */
package com.torronix.ratpack.http.client;

import com.google.inject.Inject;

import java.util.Optional;

import ratpack.http.client.HttpClient;

final class ProxyAwareHttpClient implements HttpClientProvider {

  private final HttpClient client;
  private final HttpClient proxiedClient;

  @Inject
  ProxyAwareHttpClient(HttpClient httpClient, HttpClientConfig httpClientConfig) {
    this.client = httpClient;
    this.proxiedClient = wrapWithProxy(httpClient, httpClientConfig);
  }

  @Override
  public HttpClient getClient() {
    return client;
  }

  @Override
  public HttpClient getProxiedClient() {
    return proxiedClient;
  }

  private static HttpClient wrapWithProxy(HttpClient httpClient, HttpClientConfig httpClientConfig) {
    Optional<String> maybeHostname = httpClientConfig.getProxy().getHost();
    // With no proxy host both getters return the same instance; any host, even with the default
    // scheme and port, switches to a BuildCacheNodeHolder built from the proxy settings.
    if (maybeHostname.isEmpty()) {
      return httpClient;
    }
    return new BuildCacheNodeHolder(httpClient, httpClientConfig.getProxy());
  }
}

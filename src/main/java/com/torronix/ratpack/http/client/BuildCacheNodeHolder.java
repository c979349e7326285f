/*
 * Builds, once in the constructor, a copy of the given client with its proxy set from the proxy
 * config. Every HttpClient method then forwards unchanged to that copy, which is the only state
 * the class holds. Requests, timeouts, pool sizes and the reported proxy all come from the copy.
 */
package com.torronix.ratpack.http.client;

import io.netty.buffer.ByteBufAllocator;

import java.net.URI;
import java.time.Duration;

import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.http.client.HttpClient;
import ratpack.http.client.HttpClientSpec;
import ratpack.http.client.Proxy;
import ratpack.http.client.ReceivedResponse;
import ratpack.http.client.RequestSpec;
import ratpack.http.client.StreamedResponse;
import ratpack.util.Exceptions;

/**
 * An HTTP client that sends its requests through the configured proxy (a CONNECT tunnel), except
 * to the bypass hosts. The served Ratpack's proxy support takes no credentials, so the proxy's
 * user name and password are not sent.
 */
final class BuildCacheNodeHolder implements HttpClient {

    /**
     * The proxied copy of the client passed to the constructor.
     */
    private final HttpClient delegate;

    BuildCacheNodeHolder(HttpClient httpClient, HttpClientProxyConfig proxyConfig) {
        // The config must have a host, since orElseThrow throws when the host is empty.
        // Exceptions.uncheck rethrows any checked exception from copyWith as unchecked, so the
        // constructor declares none.
        this.delegate = Exceptions.uncheck(() -> httpClient.copyWith(spec -> spec.proxy(proxy -> proxy
            .host(proxyConfig.getHost().orElseThrow())
            .port(proxyConfig.getPort())
            .nonProxyHosts(proxyConfig.getBypassHosts()))));
    }

    @Override
    public Promise<ReceivedResponse> get(URI uri, Action<? super RequestSpec> action) {
        return delegate.get(uri, action);
    }

    @Override
    public ByteBufAllocator getByteBufAllocator() {
        return delegate.getByteBufAllocator();
    }

    @Override
    public int getPoolSize() {
        return delegate.getPoolSize();
    }

    @Override
    public int getPoolQueueSize() {
        return delegate.getPoolQueueSize();
    }

    @Override
    public Duration getIdleTimeout() {
        return delegate.getIdleTimeout();
    }

    @Override
    public Duration getReadTimeout() {
        return delegate.getReadTimeout();
    }

    @Override
    public Duration getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    @Override
    public int getMaxContentLength() {
        return delegate.getMaxContentLength();
    }

    @Override
    public int getMaxResponseChunkSize() {
        return delegate.getMaxResponseChunkSize();
    }

    @Override
    public Proxy getProxy() {
        // The proxy set up in the constructor, as the copy reports it.
        return delegate.getProxy();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public HttpClient copyWith(Action<? super HttpClientSpec> action) throws Exception {
        // Returns the copy's own copyWith result directly, so the new client is not wrapped in
        // this class.
        return delegate.copyWith(action);
    }

    @Override
    public Promise<ReceivedResponse> post(URI uri, Action<? super RequestSpec> action) {
        return delegate.post(uri, action);
    }

    @Override
    public Promise<ReceivedResponse> request(URI uri, Action<? super RequestSpec> action) {
        return delegate.request(uri, action);
    }

    @Override
    public Promise<StreamedResponse> requestStream(URI uri, Action<? super RequestSpec> action) {
        return delegate.requestStream(uri, action);
    }
}

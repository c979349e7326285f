package com.torronix.ratpack.http.client;

import ratpack.func.Action;
import ratpack.http.client.RequestSpec;

/**
 * Applied to every request of the HTTP client, before it is sent; contributed through a set
 * binding.
 */
@FunctionalInterface
public interface RequestSpecInterceptor extends Action<RequestSpec> {
}

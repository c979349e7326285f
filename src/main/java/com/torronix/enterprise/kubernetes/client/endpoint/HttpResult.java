/*
 * Holds an HTTP status code and the full response body as bytes, detached from the client
 * response.
 */
package com.torronix.enterprise.kubernetes.client.endpoint;

import ratpack.http.client.ReceivedResponse;

public record HttpResult(int statusCode, byte[] body) {

	public static HttpResult fromResponse(ReceivedResponse response) {
		return new HttpResult(response.getStatusCode(), response.getBody().getBytes());
	}
}

/*
 * Pairs the heartbeat interval with the pending compressed result that GzipKeptAliveRenderer
 * streams.
 */
package com.torronix.ratpack.keepalive;

import com.torronix.ratpack.http.GzipUtils;

import java.time.Duration;

import ratpack.exec.Promise;

public record GzipKeptAliveResponse(Duration heartbeatInterval, Promise<GzipUtils.CompressedResult> payload) {

}

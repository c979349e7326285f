package com.torronix.ratpack.keepalive;

import io.netty.buffer.ByteBuf;

import java.time.Duration;

import ratpack.exec.Promise;

/**
 * A response which, while not complete, will have periodic heartbeats sent in the absence of finalized {@link #payload response data}.
 * <p>
 * The heartbeat frequency is defined by the {@link #heartbeatInterval}.
 */
public record KeptAliveResponse(Duration heartbeatInterval, Promise<? extends ByteBuf> payload) {
}

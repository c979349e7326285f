package com.torronix.ratpack.bytes;

import com.torronix.guice.GuiceModule;

import io.netty.buffer.ByteBufAllocator;

/**
 * Binds the buffer allocator, Netty's default (pooled) one as a Ratpack server uses it.
 */
public final class BufferAllocatorModule extends GuiceModule {
    @Override
    protected void configure() {
        // Every injection gets this one shared allocator, and buffers taken from it must be
        // released.
        bind(ByteBufAllocator.class).toInstance(ByteBufAllocator.DEFAULT);
    }
}

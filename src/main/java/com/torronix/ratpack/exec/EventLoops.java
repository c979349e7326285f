package com.torronix.ratpack.exec;

import io.netty.channel.EventLoop;
import io.netty.channel.EventLoopGroup;

import ratpack.exec.ExecController;

/**
 * Finds the Netty event loop that owns the calling thread.
 */
public final class EventLoops {

    private EventLoops() {
    }

    /**
     * The loop walks the current ExecController's group with next() and stops only at the loop
     * whose thread is the caller. The method must therefore be called from one of that group's
     * event loop threads.
     */
    public static EventLoop currentEventLoop() {
        EventLoopGroup eventLoopGroup = ExecController.require().getEventLoopGroup();
        EventLoop eventLoop = (EventLoop) eventLoopGroup.next();
        while (!eventLoop.inEventLoop()) {
            eventLoop = (EventLoop) eventLoopGroup.next();
        }
        return eventLoop;
    }

}

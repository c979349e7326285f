package com.torronix.ratpack.http;

import com.google.inject.Singleton;

import io.netty.channel.Channel;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torronix.ratpack.exec.completion.ExecutionCompletionService;

import ratpack.handling.Context;
import ratpack.service.StopEvent;

/**
 * This class closes all the subscribed stream channels when asked to stop. The order of the stop and the open calls isn't guaranteed.
 * To do that correctly, this class keeps a set of all opened channels that had the {@code trackChannel} call made.
 * Then when the method {@code onStop} is called, the method closes all the channels that are still open.
 */
@Singleton
public final class StreamSubscriptionCloser implements ExecutionCompletionService {
    private static final Logger LOG = LoggerFactory.getLogger(StreamSubscriptionCloser.class);

    /**
     * Concurrent set because channels are added from request threads and removed from close
     * listeners and onStop at the same time.
     */
    private final Set<Channel> openChannels = ConcurrentHashMap.newKeySet();

    private final AtomicBoolean stopping = new AtomicBoolean();

    public void trackChannel(Context ctx) {

        Channel channel = ctx.getDirectChannelAccess().getChannel();
        openChannels.add(channel);

        // Removal on close keeps the set from holding closed channels for the server's lifetime.
        channel.closeFuture().addListener(f -> openChannels.remove(channel));

        // Checked after adding, so a channel tracked while onStop is running is closed either here
        // or by onStop's loop.
        if (stopping.get()) {
            channel.close();
        }
    }

    @Override
    public void onStop(StopEvent event) {
        stopping.set(true);

        if (LOG.isInfoEnabled()) {
            int size = openChannels.size();
            if (size > 0) {
                LOG.info("Cancelling {} stream subscriptions due to shutdown", size);
            }
        }

        openChannels.forEach(channel -> {
            // Only the caller that removes the channel closes it, so the close listener and this
            // loop do not double-close.
            if (openChannels.remove(channel)) {
                channel.close();
            }
        });
    }
}

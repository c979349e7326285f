/*
 * Adapts an upstream Publisher so that its subscribe, request and cancel run on Ratpack blocking
 * threads. Each signal it emits is queued in a per-subscriber SignalQueue and delivered in order,
 * one at a time. A signal posted from a blocking thread that SignalQueue is tracking is not run
 * there. It waits until that blocking op finishes and its result callback drains the queue; other
 * posts drain right away. If upstream.subscribe throws, the subscriber still gets onSubscribe,
 * followed by onError unless it has cancelled.
 */
package com.torronix.ratpack.exec;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Blocking;
import ratpack.exec.Execution;
import ratpack.util.Exceptions;

class SignalPublisher<T> implements Publisher<T> {

    private final Publisher<T> upstream;

    SignalPublisher(Publisher<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribe(Subscriber<? super T> subscriber) {
        // Each subscription gets its own queue, so signals for different subscribers never mix or
        // share a drainer.
        SignalQueue signals = new SignalQueue();
        // Whether we already called `onSubscribe` on subscriber
        AtomicBoolean subscribedDownstream = new AtomicBoolean();
        // Whether we received a cancellation
        AtomicBoolean cancelled = new AtomicBoolean();

        // Upstream is subscribed on a blocking thread; signals it emits are queued
        // and drained outside of that thread.
        signals.execute(() -> {
            try {
                // This runs inside execute, so signals that upstream emits synchronously from this
                // tracked thread are queued and not delivered on it.
                upstream.subscribe(new Subscriber<T>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Set before posting, so the catch block knows onSubscribe is already
                        // queued or sent and does not issue a second one.
                        subscribedDownstream.set(true);
                        signals.post(() -> subscriber.onSubscribe(new Subscription() {
                            @Override
                            public void request(long n) {
                                // Downstream calls are sent back to a blocking thread. When the
                                // caller is already on one, they run inline.
                                signals.execute(() -> s.request(n));
                            }

                            @Override
                            public void cancel() {
                                // The flag is set before upstream is cancelled, so an error still
                                // waiting in the queue is dropped.
                                cancelled.set(true);
                                signals.execute(s::cancel);
                            }
                        }));
                    }

                    @Override
                    public void onNext(T t) {
                        // If upstream emits from a thread it owns that is not tracked, post drains
                        // at once, on that thread.
                        signals.post(() -> subscriber.onNext(t));
                    }

                    @Override
                    public void onError(Throwable t) {
                        signals.post(() -> subscriber.onError(t));
                    }

                    @Override
                    public void onComplete() {
                        signals.post(subscriber::onComplete);
                    }
                });
            } catch (Throwable e) {
                // Subscription upstream failed immediately, we can fall back to an empty subscription safely
                if (!subscribedDownstream.get()) {
                    // This replaces the upstream subscription so that onSubscribe still comes
                    // before the onError posted next.
                    signals.post(() -> subscriber.onSubscribe(new Subscription() {
                        @Override
                        public void request(long n) {
                        }

                        @Override
                        public void cancel() {
                            cancelled.set(true);
                        }
                    }));
                }
                // The flag is read when the signal runs rather than when it is posted, so a cancel
                // made during the onSubscribe above suppresses the error.
                signals.post(() -> {
                    if (!cancelled.get()) {
                        subscriber.onError(e);
                    }
                });
            }
        });
    }

    /**
     * Serializes signal delivery for one subscriber and decides whether a post drains now or
     * later.
     */
    static final class SignalQueue {
        /**
         * Threads currently inside runTracked. A post from one of them is left for the drain in
         * execute's result callback.
         */
        private final Set<Thread> threads = ConcurrentHashMap.newKeySet();
        private final Queue<Runnable> signals = new ConcurrentLinkedQueue<>();
        /**
         * Counts drain requests. Only the caller that raises it from zero drains; the others leave
         * their work for that drainer.
         */
        private final AtomicInteger wip = new AtomicInteger();

        private SignalQueue() {
        }

        /**
         * On a blocking thread the action runs inline and untracked, so posts it makes drain
         * immediately. Otherwise it runs in Blocking.op, and the result callback drains before
         * rethrowing any failure.
         */
        void execute(Runnable action) {
            if (Execution.isBlockingThread()) {
                action.run();
            } else {
                Blocking.op(() -> runTracked(action))
                    .promise()
                    .result(result -> {
                        // Draining comes first so that signals queued before a failure, such as
                        // onSubscribe, still reach the subscriber.
                        drain();
                        if (result.isError()) {
                            throw Exceptions.uncheck(result.getThrowable());
                        }
                    });
            }
        }

        private void runTracked(Runnable action) {
            // Removal happens in finally, so a throwing action cannot leave the thread marked and
            // stop its later posts from draining.
            Thread t = Thread.currentThread();
            threads.add(t);
            try {
                action.run();
            } finally {
                threads.remove(t);
            }
        }

        void post(Runnable signal) {
            signals.add(signal);
            // Posts made on a tracked thread are only queued here; the result callback in execute
            // delivers them.
            if (!threads.contains(Thread.currentThread())) {
                drain();
            }
        }

        /**
         * Example: A raises wip from 0 to 1 and drains, while B and C each bump it, to 3, and
         * return. Once the queue is empty, A computes addAndGet(-1), which is 2, so it loops and
         * drains again. Then addAndGet(-2) gives 0 and A exits, having run every signal in order
         * on one thread at a time.
         */
        private void drain() {
            if (wip.getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            do {
                Runnable r;
                while ((r = signals.poll()) != null) {
                    r.run();
                }
                missed = wip.addAndGet(-missed);
            } while (missed != 0);
        }
    }
}

/*
 * Wraps a publisher so that each subscription logs at debug level when it is subscribed,
 * cancelled, failed or completed. Each log line is tagged with the trace id of the execution that
 * subscribed. The wrapping subscriber and subscription forward every signal and request unchanged
 * and only add the logging.
 */
package com.torronix.ratpack.exec.monitoring;

import com.torronix.ratpack.exec.trace.context.ExecTraceContext;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Execution;
import ratpack.stream.TransformablePublisher;

/**
 * Watches streams that outlive the execution segment that started them: a monitored stream logs,
 * at debug level and with the trace id of the execution that subscribed, when it is subscribed
 * and how it ends (completed, failed or cancelled).
 */
public final class ExecutionMonitoring {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExecutionMonitoring.class);

    private ExecutionMonitoring() {
    }

    public static <T> TransformablePublisher<T> monitor(Publisher<T> publisher) {
        return new TransformablePublisher<>() {
            @Override
            public void subscribe(Subscriber<? super T> subscriber) {
                // The trace id is read once, at subscribe time on the subscribing thread, and
                // reused by every later log line, which may run elsewhere. Outside an execution,
                // or without a trace context, it is "-".
                String traceId = Execution.currentOpt()
                    .flatMap(ExecTraceContext::find)
                    .map(ExecTraceContext::getTraceId)
                    .orElse("-");
                LOGGER.debug("[{}] stream subscribed", traceId);
                publisher.subscribe(new Subscriber<T>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // The downstream is handed a wrapping subscription so that its cancel can
                        // be logged before being passed upstream; requests go through as they are.
                        subscriber.onSubscribe(new Subscription() {
                            @Override
                            public void request(long n) {
                                subscription.request(n);
                            }

                            @Override
                            public void cancel() {
                                LOGGER.debug("[{}] stream cancelled", traceId);
                                subscription.cancel();
                            }
                        });
                    }

                    @Override
                    public void onNext(T item) {
                        subscriber.onNext(item);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only the error's toString is logged, not its stack trace, and the error
                        // is then passed on unchanged.
                        LOGGER.debug("[{}] stream failed: {}", traceId, error.toString());
                        subscriber.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        LOGGER.debug("[{}] stream completed", traceId);
                        subscriber.onComplete();
                    }
                });
            }
        };
    }
}

/*
 * Gives S3 async clients to Promise- and Publisher-based work and counts how many pieces of work
 * are in flight, so that shutdown can wait for them. The constructor builds a main client with its
 * credentials provider, and a health-check client that shares those credentials. It also registers
 * a gauge over the lease counter. Each call wraps its work in a ClientLease, which starts when the
 * work is subscribed and ends when it finishes. The stopped flag set by onStop makes any later
 * work fail before a lease is taken.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;

import com.torronix.enterprise.objectstorage.s3.S3ClientFactory.ClientAndCredentials;
import com.torronix.enterprise.core.request.RequestIds;
import com.torronix.ratpack.exec.PublisherPromises;
import com.torronix.ratpack.exec.completion.ExecutionCompletionService;
import com.torronix.ratpack.retry.RetryExecutor;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.reactivestreams.Publisher;

import ratpack.exec.Blocking;
import ratpack.exec.Promise;
import ratpack.service.StopEvent;
import ratpack.stream.Streams;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.services.s3.S3AsyncClient;

final class DefaultS3ClientProvider implements S3ClientProvider, ExecutionCompletionService {
    /**
     * Assisted-inject factory. The caller supplies config and embedded, and Guice supplies the
     * remaining constructor parameters.
     */
    interface S3ClientProviderFactory {
        DefaultS3ClientProvider create(S3Config config, boolean embedded);
    }

    private final S3Config s3Config;
    private final S3AsyncClient s3Client;
    private final S3AsyncClient healthCheckClient;
    private final RetryExecutor retryService;
    private final boolean embedded;
    private final AwsCredentialsProvider credentialsProvider;

    /**
     * Number of leases started but not yet ended. The gauge reads it, and onStop polls it before
     * closing the clients.
     */
    private final AtomicInteger activeLeases = new AtomicInteger();
    /**
     * Set by onStop and checked as each lease begins, so new work is refused once shutdown has
     * started.
     */
    private final AtomicBoolean stopped = new AtomicBoolean();

    @SuppressWarnings("Slf4jSignOnly")
    private final class ClientLease {
        /**
         * Id from RequestIds. It appears in trace logs and is passed to the work function as its
         * String argument.
         */
        private final String leaseId = RequestIds.generate();
        private long startNanos;
        /**
         * Guards endLease. If the work fails before startLease runs, for example because the
         * stopped check throws, the counter is not decremented for a lease that never incremented
         * it.
         */
        private boolean started;

        void startLease() {
            started = true;
            int leaseCount = activeLeases.incrementAndGet();
            if (S3Logging.LOG.isTraceEnabled()) {
                startNanos = System.nanoTime();
                S3Logging.LOG.trace("S3Client lease {} start (current leases: {})", leaseId, leaseCount);
            }
        }

        void endLease() {
            if (!started) {
                return;
            }
            int leaseCount = activeLeases.decrementAndGet();
            if (S3Logging.LOG.isTraceEnabled()) {
                Duration elapsed = Duration.ofNanos(System.nanoTime() - startNanos).truncatedTo(ChronoUnit.MILLIS);
                S3Logging.LOG.trace("S3Client lease {} end after {}, (current leases: {})", leaseId, elapsed, leaseCount);
            }
        }
    }

    @Inject
    DefaultS3ClientProvider(
        @Assisted S3Config s3Config,
        @Assisted boolean embedded,
        S3MetricPublisher metricPublisher,
        RetryExecutor retryService,
        S3ClientFactory s3ClientFactory,
        PrometheusMeterRegistry meterRegistry
    ) {
        this.retryService = retryService;

        // A connection config is required, so orElseThrow makes construction fail when none is
        // set.
        S3ConnectionConfig connectionConfig = s3Config.getConnection().orElseThrow();
        ClientAndCredentials clientAndCredentials = s3ClientFactory.createClientAndCredentials(
            connectionConfig,
            s3Config.getClientConfig(),
            true,
            metricPublisher
        );
        this.credentialsProvider = clientAndCredentials.credentialsProvider;
        this.s3Client = clientAndCredentials.client;
        S3HealthCheckConfig healthCheckConfig = s3Config.getHealthCheckConfig();
        // A separate client for health checks, limited to clientMaxConcurrency concurrent
        // connections and clientConnectionAcquisitionTimeout. This keeps health probes from
        // competing with data traffic for the main client's pool.
        this.healthCheckClient = s3ClientFactory.createS3Client(
            connectionConfig,
            s3Config.getClientConfig().copyWith(builder -> builder
                .setMaxConcurrency(healthCheckConfig.getClientMaxConcurrency())
                .setConnectionAcquisitionTimeout(healthCheckConfig.getClientConnectionAcquisitionTimeout())),
            clientAndCredentials.credentialsProvider,
            null);
        this.embedded = embedded;
        this.s3Config = s3Config;

        // The gauge reads the live counter at each scrape, so it shows the leases in flight at
        // that moment.
        Gauge.builder("objectstorage.s3.leaseCount", activeLeases, AtomicInteger::get)
            .register(meterRegistry);
    }

    @Override
    public S3Config getConfig() {
        return this.s3Config;
    }

    @Override
    public <T> Promise<T> promiseWithClientAndBucket(BiFunction<? super S3AsyncClient, String, ? extends Promise<T>> function) {
        return runWithLease(s3Client, function);
    }

    @Override
    public <T> Promise<T> promiseWithClientOnly(Function<? super S3AsyncClient, ? extends Promise<T>> work) {
        // Runs on the health-check client. The String argument is dropped because the work only
        // takes the client.
        return runWithLease(healthCheckClient, (s3Client1, s) -> work.apply(s3Client1));
    }

    private <T> Promise<T> runWithLease(S3AsyncClient s3Client, BiFunction<? super S3AsyncClient, String, ? extends Promise<T>> function) {
        var lease = new ClientLease();
        // function.apply runs on a blocking thread and returns a Promise, which flatMap(t -> t)
        // unwraps. onYield runs when the promise is subscribed, before the blocking call, so a
        // stopped provider fails without calling function at all. close runs endLease on success,
        // on error and on that failure alike.
        return Blocking.get(() -> function.apply(s3Client, lease.leaseId)).flatMap(t -> t)
            .onYield(() -> {
                if (stopped.get()) {
                    throw new IllegalStateException("S3Client is stopped");
                }
                lease.startLease();
            })
            .close(lease::endLease);
    }

    @Override
    public <T> Publisher<T> publisherWithClientAndBucket(BiFunction<? super S3AsyncClient, String, ? extends Publisher<T>> work) {
        var lease = new ClientLease();
        // fromFactory defers building the stream. The gate runs the stopped check and starts the
        // lease before runnable.run() opens the valve to the upstream.
        return PublisherPromises.fromFactory(() ->
            Streams.transformable(work.apply(s3Client, lease.leaseId))
                .gate(runnable -> {
                    if (stopped.get()) {
                        throw new IllegalStateException("S3Client is stopped");
                    }
                    lease.startLease();

                    runnable.run();
                })
                .wiretap(event -> {
                    // Any terminal signal (completion, cancellation or error) ends the lease. The
                    // started guard keeps a lease that never began from decrementing the count.
                    if (event.isComplete() || event.isCancel() || event.isError()) {
                        lease.endLease();
                    }
                }));
    }

    @Override
    public AwsCredentialsProvider getCredentialsProvider() {
        return this.credentialsProvider;
    }

    @Override
    public boolean isEnabled() {
        // Always true here, whereas UnsupportedS3ClientProvider reports false.
        return true;
    }

    @Override
    public boolean isEmbedded() {
        return embedded;
    }

    @Override
    public void onStop(StopEvent stopEvent) {
         // Setting the flag first blocks new leases before the lease count is polled.
         stopped.set(true);
         // Polls whether the lease count is zero, through retryWithLimits with 10 seconds, 10
         // milliseconds and a predicate that is true while leases remain. The clients are closed
         // only after that wait.
         Promise.sync(() -> activeLeases.get() == 0).apply(retryService.retryWithLimits(
             Duration.ofSeconds(10),
             Duration.ofMillis(10),
             r -> !r
         ))
         .blockingOp(__ -> {
             // blockingOp runs both close calls on a blocking thread, off the event loop.
             s3Client.close();
             healthCheckClient.close();
         })
         .operation()
         .then();
    }
}

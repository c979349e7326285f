/*
 * Streams the listing of objects under a prefix in a bucket as lists of mapped results, one list
 * per fetched page. Each subscriber gets its own subscription holding the last page fetched and a
 * cancel flag. On each request, a blocking Storage call fetches a page: storage.list for the
 * first, then getNextPage on the stored page. The page is mapped with resultMapper and emitted if
 * nonempty. A page with no next page completes the subscriber.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import static com.torronix.ratpack.exec.OperationChain.fromPromise;

import com.google.api.gax.paging.Page;
import com.google.cloud.storage.Blob;
import com.google.cloud.storage.Storage;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;

import java.util.List;
import java.util.function.Function;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Blocking;
import ratpack.exec.Promise;
import ratpack.stream.TransformablePublisher;

class BlobPublisher<T> implements TransformablePublisher<List<T>> {

    /**
     * Page size passed to storage.list when a listing starts.
     */
    private static final int PAGE_SIZE = 100;

    private final Storage storage;
    private final String bucket;
    private final String prefix;
    private final Function<Blob, T> resultMapper;

    BlobPublisher(Storage client, String bucket, String prefix, Function<Blob, T> resultMapper) {
        this.storage = client;
        this.bucket = bucket;
        this.prefix = prefix;
        this.resultMapper = resultMapper;
    }

    @Override
    public void subscribe(Subscriber<? super List<T>> subscriber) {
        subscriber.onSubscribe(new Subscription() {

            // Last fetched page that still has a next page; it stays null until then, so
            // fetchNextPage starts a fresh listing.
            @Nullable
            Page<Blob> page;
            // Set by cancel and read through the supplier handed to fromPromise.
            boolean cancelled;

            @Override
            public void request(long n) {
                // Demand starts at n and drops by one per page that has a successor; e.g.
                // request(2) on a five-page listing fetches page one (2 to 1), then page two (1 to
                // 0), and the lambda returns false.
                Deferred<Long> deferred = DeferredFactory.create(n);
                fromPromise(() -> cancelled,
                        Promise.flatten(() -> fetchNextPage().map(p -> {
                                    addPage(p);
                                    // On the final page the subscriber is completed, page is not
                                    // updated, and false is returned.
                                    if (!p.hasNextPage()) {
                                        subscriber.onComplete();
                                        return false;
                                    } else {
                                        page = p;
                                        return deferred.updateAndGet(l -> l - 1) != 0;
                                    }
                                })
                                        .onError(subscriber::onError)))
                        .then();
            }

            private void addPage(Page<Blob> p) {
                List<T> values = p.streamValues().map(resultMapper).toList();
                // Empty pages produce no onNext, so a subscriber may get fewer lists than pages
                // fetched.
                if (!values.isEmpty()) {
                    subscriber.onNext(values);
                }
            }

            private Promise<Page<Blob>> fetchNextPage() {
                return Blocking.get(() -> {
                    if (page != null) {
                        return page.getNextPage();
                    } else {
                        return storage.list(bucket, Storage.BlobListOption.prefix(prefix), Storage.BlobListOption.pageSize(PAGE_SIZE));
                    }
                });
            }

            @Override
            public void cancel() {
                cancelled = true;
            }
        });
    }

}

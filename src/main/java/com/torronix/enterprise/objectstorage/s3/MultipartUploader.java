/*
 * Uploads a stream of bytes to one S3 key, using either a single PutObject or a multipart upload.
 * The input is regrouped into chunks sized by the effective multipart part size. The first chunk
 * claims the UploadContext and picks the path: a chunk shorter than a part is sent as a single
 * put, otherwise a multipart upload is created and that chunk becomes its first part. Later chunks
 * are added as parts to the shared MultipartUpload, which records part numbers and completed
 * parts. At the end of the stream a started upload is completed, and a failed part or completion
 * leads to an abort. Each SDK result is also passed to responseConsumer.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.objectstorage.ObjectStoreWriteMetadata;
import com.torronix.ratpack.bytes.ByteBufs;
import com.torronix.ratpack.exec.EmptyPromises;
import com.torronix.ratpack.functional.Counter2;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import org.apache.commons.lang3.mutable.MutableLong;
import org.reactivestreams.Publisher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.exec.Result;
import ratpack.stream.Streams;
import ratpack.util.Exceptions;

import software.amazon.awssdk.core.SdkResponse;
import software.amazon.awssdk.services.s3.model.ChecksumAlgorithm;
import software.amazon.awssdk.services.s3.model.CompletedPart;
import software.amazon.awssdk.services.s3.model.CreateMultipartUploadResponse;
import software.amazon.awssdk.services.s3.model.S3Response;
import software.amazon.awssdk.services.s3.model.UploadPartResponse;

final class MultipartUploader {
    private static final Logger log = LoggerFactory.getLogger(MultipartUploader.class);


    private final S3ClientProvider s3Provider;
    private final ByteBufAllocator byteBufAllocator;
    private final S3Metrics metrics;


    MultipartUploader(S3ClientProvider client, ByteBufAllocator byteBufAllocator, S3Metrics metrics) {
        this.s3Provider = client;
        this.byteBufAllocator = byteBufAllocator;
        this.metrics = metrics;
    }

    Operation upload(String s3Key, Publisher<? extends ByteBuf> data, ObjectStoreWriteMetadata metadata, Consumer<Result<? extends SdkResponse>> responseConsumer) {
        // Created for each call, so separate uploads keep their own upload id and part numbers.
        UploadContext uploadContext = new UploadContext();

        return Streams.flatMap(rechunk(data), chunk -> {
            int currentChunkSize = chunk.readableBytes();
            boolean claimed = uploadContext.tryClaim();
            // Example with an 8 MiB part size: a first chunk of 5 MiB is claimed and sent by
            // putSmallObject, while a first chunk of exactly 8 MiB starts a multipart upload. Only
            // the chunk that claims can take the single-put path.
            if (
                currentChunkSize < s3Provider.getConfig().getEffectiveMultipartPartSize().getBytesAsInt()
                && claimed
            ) {
                return putSmallObject(s3Key, chunk, metadata).wiretap(responseConsumer::accept);
            }

            // The claiming chunk waits for createMultipartUpload so the upload id exists before
            // its part is sent. Later chunks rely on that id already being stored.
            return claimed
                ? startMultipartUpload(s3Key, metadata, responseConsumer, chunk, uploadContext)
                    .flatMap(__ -> uploadChunk(s3Key, chunk, uploadContext, responseConsumer))
                : uploadChunk(s3Key, chunk, uploadContext, responseConsumer);
        }).toList().flatOp(__ -> {
            if (uploadContext.hasUpload()) {
                // completedParts is sent in the order that addCompletedPart collected the parts.
                // If completion fails, runOnError runs abortUpload for the same upload id.
                return completeMultipartUpload(s3Key, uploadContext.requireUpload().uploadId, uploadContext.requireUpload().completedParts, responseConsumer).promise()
                    .apply(EmptyPromises.runOnError(3, log, "aborting S3 upload", abortUpload(s3Key, uploadContext.requireUpload().uploadId, responseConsumer)))
                    .operation();
            }

            return Operation.noop();
        });
    }

    private Promise<CreateMultipartUploadResponse> startMultipartUpload(String s3Key, ObjectStoreWriteMetadata metadata, Consumer<Result<? extends SdkResponse>> responseConsumer, ByteBuf chunk, UploadContext uploadContext) {
        return createMultipartUpload(s3Key, metadata, responseConsumer)
            .wiretap(result -> {
                if (result.isError()) {
                    // If the upload cannot be created, the chunk never reaches uploadChunk, whose
                    // close would release it, so it is released here.
                    chunk.release();
                }
            })
            .next(response -> uploadContext.start(response.uploadId()));
    }

    private Promise<UploadPartResponse> uploadChunk(String s3Key, ByteBuf chunk, UploadContext uploadContext, Consumer<Result<? extends SdkResponse>> responseConsumer) {
        // Promise.flatten defers the work until the promise runs, so requireUpload and addPart are
        // evaluated then and not when the flatMap function is called.
        return Promise.flatten(() -> {
            int partSize = chunk.readableBytes();
            int partNumber = uploadContext.requireUpload().addPart(partSize);
            return uploadPart(s3Key, uploadContext.requireUpload().uploadId, partNumber, chunk, responseConsumer)
                .time(result -> metrics.recordUploadPart(result, partSize))
                .close(chunk::release)
                .next(response -> uploadContext.requireUpload().addCompletedPart(toCompletedPart(partNumber, response)))
                .apply(EmptyPromises.runOnError(3, log, "aborting S3 upload", abortUpload(s3Key, uploadContext.requireUpload().uploadId, responseConsumer)));
        });
    }

    private Promise<? extends S3Response> putSmallObject(String s3Key, ByteBuf chunk, ObjectStoreWriteMetadata metadata) {
        // Single-request upload for a claiming chunk shorter than a part. It records no metrics
        // here, and its result reaches responseConsumer through the wiretap in upload.
        return s3Provider.futureWithClient(client -> client.putObject(req -> {
                req
                    .bucket(bucketName())
                    .key(s3Key)
                    .checksumAlgorithm(checksumAlgorithm());
                metadata.getContentType().ifPresent(req::contentType);
            },
            new ByteBufRequestBody(chunk.touch())
        )).close(chunk::release);
    }

    private Publisher<ByteBuf> rechunk(Publisher<? extends ByteBuf> data) {
        // The chunk size is the same effective part size that upload compares against, which is
        // why the first chunk's size decides the path. The last argument is passed through from
        // the usage config.
        return ByteBufs.chunk(
            data,
            byteBufAllocator,
            s3Provider.getConfig().getEffectiveMultipartPartSize().getBytesAsInt(),
            s3Provider.getConfig().getUsageConfig().getMultipartUploadCompositeBufferComponentsThreshold()
        );
    }

    private Promise<CreateMultipartUploadResponse> createMultipartUpload(String s3Key, ObjectStoreWriteMetadata metadata, Consumer<Result<? extends SdkResponse>> responseConsumer) {
        return s3Provider.futureWithClient(client ->
            client.createMultipartUpload(req -> {
                req
                    .bucket(bucketName())
                    .key(s3Key)
                    .checksumAlgorithm(checksumAlgorithm());
                metadata.getContentType().ifPresent(req::contentType);
            })
        ).time(metrics::recordCreateUpload).wiretap(responseConsumer::accept);
    }

    private String bucketName() {
        return s3Provider.getBucket();
    }

    Promise<UploadPartResponse> uploadPart(String s3Key, String uploadId, Integer partNumber, ByteBuf data, Consumer<Result<? extends SdkResponse>> responseConsumer) {
        return s3Provider.futureWithClient(client ->
            client.uploadPart(req -> req
                .bucket(bucketName())
                .key(s3Key)
                .uploadId(uploadId)
                .partNumber(partNumber)
                .checksumAlgorithm(checksumAlgorithm()),

                new ByteBufRequestBody(data)
            )
        ).wiretap(responseConsumer::accept);
    }


    /**
     * Null when no algorithm is configured, in which case the request builders get no checksum
     * algorithm.
     */
    private @Nullable ChecksumAlgorithm checksumAlgorithm() {
        return s3Provider.getConfig().getClientConfig().getChecksumAlgorithm().orElse(null);
    }

    private CompletedPart toCompletedPart(int partNumber, UploadPartResponse response) {
        // Carries the part number and ETag from uploadPart into the list that is sent on
        // completion.
        CompletedPart.Builder builder = CompletedPart.builder()
            .partNumber(partNumber)
            .eTag(response.eTag());

        // Copies the checksum for the configured algorithm from the part response, so the
        // completion request lists it next to the ETag. Any other algorithm, or none configured,
        // adds no checksum.
        s3Provider.getConfig().getClientConfig().getChecksumAlgorithm().ifPresent(checksumAlgorithm -> {
            switch (checksumAlgorithm) {
                case CRC32:   builder.checksumCRC32(response.checksumCRC32());     break;
                case CRC32_C: builder.checksumCRC32C(response.checksumCRC32C());   break;
                case SHA1:    builder.checksumSHA1(response.checksumSHA1());       break;
                case SHA256:  builder.checksumSHA256(response.checksumSHA256());   break;
                default: break;
            }
        });

        return builder.build();
    }

    private Operation completeMultipartUpload(String s3Key, String uploadId, List<CompletedPart> completedParts, Consumer<Result<? extends SdkResponse>> responseConsumer) {
        return s3Provider.futureWithClient(client -> client.completeMultipartUpload(
            req -> req
                .bucket(bucketName())
                .key(s3Key)
                .uploadId(uploadId)
                .multipartUpload(up -> up.parts(completedParts))
        )).time(metrics::recordCompleteUpload).wiretap(responseConsumer::accept).operation();
    }

    private Operation abortUpload(String maybeS3Key, String uploadId, Consumer<Result<? extends SdkResponse>> responseConsumer) {
        // Operation.flatten builds the abort request only when the operation runs. Success records
        // an abort metric. Failure records an abort error and rethrows, so the caller still sees
        // the failure.
        return Operation.flatten(() ->
            s3Provider.futureWithClient(client ->
                client.abortMultipartUpload(req -> req
                    .bucket(bucketName())
                    .key(maybeS3Key)
                    .uploadId(uploadId)
                )
            ).wiretap(responseConsumer::accept)
            .onYield(this.metrics::recordAbort)
            .operation()
            .mapError(x -> {
                this.metrics.recordAbortError();
                throw Exceptions.uncheck(x);
            })
        );
    }

    private static class UploadContext {
        /**
         * compareAndSet lets only the first caller of tryClaim get true, so a single chunk claims
         * the upload.
         */
        private final AtomicBoolean claimed = new AtomicBoolean();
        /**
         * Null until createMultipartUpload succeeds. hasUpload checks it before completion, and
         * requireUpload throws while it is unset.
         */
        private @Nullable MultipartUpload upload;
        void start(String uploadId) {
            this.upload = new MultipartUpload(uploadId);
        }
        boolean tryClaim() {
            return claimed.compareAndSet(false, true);
        }
        boolean hasUpload() {
            return this.upload != null;
        }
        MultipartUpload requireUpload() {
            if (upload == null) {
                throw new NullPointerException("Multipart upload not initialized!");
            }
            return upload;
        }
    }


    private static class MultipartUpload {
        private final List<CompletedPart> completedParts = new ArrayList<>();
        /**
         * Part sizes keyed by part number, with the TreeMap keeping them sorted, alongside a
         * running byte total in totalSize.
         */
        private final Map<Integer, Integer> partSizes = new TreeMap<>();
        private final Counter2 partNumbers = new Counter2();
        private final MutableLong totalSize = new MutableLong();
        private final String uploadId;

        MultipartUpload(String uploadId) {
            this.uploadId = uploadId;
        }

        int addPart(int size) {
            // Each call takes the next number from partNumbers and records the part's size under
            // that number.
            int partNumber = partNumbers.increment();
            partSizes.put(partNumber, size);
            totalSize.add(size);
            return partNumber;
        }

        void addCompletedPart(CompletedPart part) {
            completedParts.add(part);
        }
    }
}

/*
 * Models the outcome of copying a scan build out as one immutable value. The value is either a
 * failure code, a deletion or abandonment time, or a serialization format with a lazily supplied
 * byte payload, and it may carry a project identifier. The builder's shortcut methods each produce
 * one of these shapes, and validate() rejects mixed shapes when the value is built. toResult() and
 * payloadPromise() then turn the built value into a stream chunk or a promise.
 */
package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.EnumMapping;
import com.torronix.scan.format.SerializationVersion;

import io.netty.buffer.ByteBuf;

import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import org.immutables.value.Value;
import org.reactivestreams.Publisher;

import ratpack.exec.Promise;
import ratpack.stream.Streams;

@DefaultRuntimeValueStyle
public interface ScanCopyOut extends ImmutableValue<ScanCopyOut, ScanCopyOutResponse, ScanCopyOutResponse.ScanCopyOutResponseBuilder> {

    public interface ScanCopyOutBuilder extends ImmutableBuilder<ScanCopyOut, ScanCopyOutResponse.ScanCopyOutResponseBuilder> {

        /**
         * Each shortcut starts from a new builder obtained from ImmutableValue.newBuilderInstance,
         * so nothing already set on this builder is carried over; build() runs validate() on the
         * result.
         */
        default ScanCopyOut failure(ScanCopyOutFailure f) {
            return failure(Optional.of(f));
        }

        default ScanCopyOut failure(Optional<ScanCopyOutFailure> failure) {
            return ((ScanCopyOutResponse.ScanCopyOutResponseBuilder) ImmutableValue.newBuilderInstance(ScanCopyOut.class))
                .setFailure(failure)
                .build();
        }

        default ScanCopyOut deletedAt(Instant deletedAt, Optional<String> projectIdentifier) {
            return ((ScanCopyOutResponse.ScanCopyOutResponseBuilder) ImmutableValue.newBuilderInstance(ScanCopyOut.class))
                .setDeletedAt(deletedAt)
                .setProjectIdentifier(projectIdentifier)
                .build();
        }

        default ScanCopyOut abandonedAt(Instant abandonedAt, Optional<String> projectIdentifier) {
            return ((ScanCopyOutResponse.ScanCopyOutResponseBuilder) ImmutableValue.newBuilderInstance(ScanCopyOut.class))
                .setAbandonedAt(abandonedAt)
                .setProjectIdentifier(projectIdentifier)
                .build();
        }

        /**
         * The supplier is stored rather than called, so no payload publisher is created until
         * toResult() or payloadPromise() runs.
         */
        default ScanCopyOut format(SerializationVersion format, Optional<String> projectIdentifier, Supplier<Publisher<? extends ByteBuf>> payloadStream) {
            return ((ScanCopyOutResponse.ScanCopyOutResponseBuilder) ImmutableValue.newBuilderInstance(ScanCopyOut.class))
                .setFormat(format)
                .setPayloadStream(payloadStream)
                .setProjectIdentifier(projectIdentifier)
                .build();
        }

    }

    Optional<ScanCopyOutFailure> failure();

    /**
     * Present for non-errors when the build is deleted
     */
    Optional<Instant> deletedAt();

    /**
     * Present for non-errors when the build is abandoned
     */
    Optional<Instant> abandonedAt();

    Optional<SerializationVersion> format();

    Optional<Supplier<Publisher<? extends ByteBuf>>> payloadStream();

    Optional<String> projectIdentifier();

    @JsonIgnore
    @Value.Check
    default void validate() {
        // Branches are checked in order, so a failure takes precedence over deletedAt, and
        // deletedAt over abandonedAt; for example, deletedAt with a projectIdentifier passes,
        // while deletedAt with a format throws.
        if (failure().isPresent()) {
            Preconditions2.requireAllAbsent(List.of(deletedAt(), format(), payloadStream(), projectIdentifier()),
                () -> "Failed scan copy response should have no build metadata");
        } else if (deletedAt().isPresent()) {
            Preconditions2.requireAllAbsent(List.of(failure(), format(), payloadStream()),
                () -> "Copying deleted build should not have a failure or payload information");
        } else if (abandonedAt().isPresent()) {
            Preconditions2.requireAllAbsent(List.of(failure(), deletedAt(), format(), payloadStream()),
                () -> "Copying abandoned build should not have a failure or payload information");
        } else {
            Preconditions2.requireTrue(payloadStream().isPresent() && format().isPresent(),
                () -> "Copying a build requires both the payload and its corresponding serialization format");
        }
    }

    /**
     * The first Chunk argument is -1 when a payload exists, and the supplier is invoked right away
     * to supply the publisher; otherwise it is 0 and the publisher is null. In both cases the
     * converter receives this whole value.
     */
    default <T> RawStream.Chunk<T> toResult(Function<ScanCopyOut, T> converter) {
        return payloadStream()
            .map(supplier -> RawStream.Chunk.of(-1L, converter.apply(this), supplier.get()))
            .orElseGet(() -> RawStream.Chunk.of(0L, converter.apply(this), null));
    }

    @JsonIgnore
    @Value.NonAttribute
    default Optional<Promise<? extends ByteBuf>> payloadPromise() {
        // NonAttribute keeps this method out of equality, hashing and building. Each call invokes
        // the supplier again and reduces the new publisher to a promise through Ratpack's
        // Streams.toPromise.
        return payloadStream().map(stream -> Streams.toPromise(stream.get()));
    }

    enum ScanCopyOutFailure {
        SCAN_COPY_FEATURE_DISABLED,
        NOT_FOUND,
        UNSUPPORTED_FORMAT,
        UNAUTHORIZED;

        /**
         * Both mappings are built once, from the enum classes. The v1 failure enum declares the
         * same four constant names as this one.
         */
        public static final EnumMapping<ScanCopyOutFailure, ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> V1_MAPPER =
            EnumMapping.of(ScanCopyOutFailure.class, ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure.class);

        public static final EnumMapping<ScanCopyOutFailure, ScanCopyOutApi.ResponseSpec.Failure> V2_MAPPER =
            EnumMapping.of(ScanCopyOutFailure.class, ScanCopyOutApi.ResponseSpec.Failure.class);

    }

}

/*
 * Describes one stored scan entry as an immutable value: its length, identifiers, receive, delete
 * and abandon times, producing agent version, optional format and sender address, and a supplier
 * of its bytes. Each build through ScanCopyInRequest.Builder runs validate.
 */
package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.ratpack.clientaddress.ClientAddress;
import com.torronix.scan.format.SerializationVersion;

import io.netty.buffer.ByteBuf;

import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.immutables.value.Value;
import org.reactivestreams.Publisher;

import ratpack.exec.Promise;
import ratpack.stream.Streams;

@DefaultRuntimeValueStyle
public interface CopyEntry extends ImmutableValue<CopyEntry, ScanCopyInRequest, ScanCopyInRequest.Builder> {

    long contentLength();

    long pubId();

    Optional<String> projectId();

    Instant receivedAt();

    Optional<Instant> deletedAt();

    Optional<Instant> abandonedAt();

    BuildAgentToolVersion producer();

    Optional<String> providedBuildId();

    Optional<SerializationVersion> format();

    /**
     * Held as a supplier, so fetchContent asks get() for a new publisher on every call.
     */
    Supplier<Publisher<? extends ByteBuf>> content();

    Optional<ClientAddress> senderAddress();

    @Value.NonAttribute
    default Promise<Optional<? extends ByteBuf>> fetchContent() {
        return Streams.toPromise(content().get()).map(Optional::ofNullable);
    }

    @Value.Check
    @JsonIgnore
    default void validate() {
        // An entry with only format set passes; one with all three empty fails the build.
        if (!Preconditions2.anyMatch(Optional::isPresent, List.of(deletedAt(), abandonedAt(), format()))) {
            throw new IllegalArgumentException("One of deletedAt or abandonedAt, or format must be specified");
        }
    }

    interface Builder extends ImmutableBuilder<CopyEntry, ScanCopyInRequest.Builder> { }

}

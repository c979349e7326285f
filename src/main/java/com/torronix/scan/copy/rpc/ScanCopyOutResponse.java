package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.scan.format.SerializationVersion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.netty.buffer.ByteBuf;

import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;
import org.reactivestreams.Publisher;

@Generated(from = "ScanCopyOutResponse", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ScanCopyOutResponse implements ScanCopyOut {

    private final @Nullable ScanCopyOutFailure failure;
    private final @Nullable Instant deletedAt;
    private final @Nullable Instant abandonedAt;
    private final @Nullable SerializationVersion format;
    private final @Nullable Supplier<Publisher<? extends ByteBuf>> payloadStream;
    private final @Nullable String projectIdentifier;

    private ScanCopyOutResponse(
            @Nullable ScanCopyOutFailure failure,
            @Nullable Instant deletedAt,
            @Nullable Instant abandonedAt,
            @Nullable SerializationVersion format,
            @Nullable Supplier<Publisher<? extends ByteBuf>> payloadStream,
            @Nullable String projectIdentifier) {
        this.failure = failure;
        this.deletedAt = deletedAt;
        this.abandonedAt = abandonedAt;
        this.format = format;
        this.payloadStream = payloadStream;
        this.projectIdentifier = projectIdentifier;
    }

    /**
     * @return The value of the {@code failure} attribute
     */
    @JsonProperty("failure")
    @Override
    public Optional<ScanCopyOutFailure> failure() {
        return Optional.ofNullable(failure);
    }

    /**
     * Present for non-errors when the build is deleted
     * @return The value of the {@code deletedAt} attribute
     */
    @JsonProperty("deletedAt")
    @Override
    public Optional<Instant> deletedAt() {
        return Optional.ofNullable(deletedAt);
    }

    /**
     * Present for non-errors when the build is abandoned
     * @return The value of the {@code abandonedAt} attribute
     */
    @JsonProperty("abandonedAt")
    @Override
    public Optional<Instant> abandonedAt() {
        return Optional.ofNullable(abandonedAt);
    }

    /**
     * @return The value of the {@code format} attribute
     */
    @JsonProperty("format")
    @Override
    public Optional<SerializationVersion> format() {
        return Optional.ofNullable(format);
    }

    /**
     * @return The value of the {@code payloadStream} attribute
     */
    @JsonProperty("payloadStream")
    @Override
    public Optional<Supplier<Publisher<? extends ByteBuf>>> payloadStream() {
        return Optional.ofNullable(payloadStream);
    }

    /**
     * @return The value of the {@code projectIdentifier} attribute
     */
    @JsonProperty("projectIdentifier")
    @Override
    public Optional<String> projectIdentifier() {
        return Optional.ofNullable(projectIdentifier);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyOut#failure() failure} attribute.
     * A value is required for failure
     * @param value A new value for failure
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyOutResponse withFailure(ScanCopyOutFailure value) {
        ScanCopyOutFailure newValue = Objects.requireNonNull(value, "failure");
        if (this.failure == newValue) return this;
        return validate(new ScanCopyOutResponse(newValue, this.deletedAt, this.abandonedAt, this.format, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOut#failure() failure} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for failure
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyOutResponse withFailure(Optional<? extends ScanCopyOutFailure> optional) {
        ScanCopyOutFailure value = optional.orElse(null);
        if (this.failure == value) return this;
        return validate(new ScanCopyOutResponse(value, this.deletedAt, this.abandonedAt, this.format, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyOut#deletedAt() deletedAt} attribute.
     * A value is required for deletedAt
     * @param value A new value for deletedAt
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyOutResponse withDeletedAt(Instant value) {
        Instant newValue = Objects.requireNonNull(value, "deletedAt");
        if (this.deletedAt == newValue) return this;
        return validate(new ScanCopyOutResponse(this.failure, newValue, this.abandonedAt, this.format, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOut#deletedAt() deletedAt} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for deletedAt
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyOutResponse withDeletedAt(Optional<? extends Instant> optional) {
        Instant value = optional.orElse(null);
        if (this.deletedAt == value) return this;
        return validate(new ScanCopyOutResponse(this.failure, value, this.abandonedAt, this.format, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyOut#abandonedAt() abandonedAt} attribute.
     * A value is required for abandonedAt
     * @param value A new value for abandonedAt
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyOutResponse withAbandonedAt(Instant value) {
        Instant newValue = Objects.requireNonNull(value, "abandonedAt");
        if (this.abandonedAt == newValue) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, newValue, this.format, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOut#abandonedAt() abandonedAt} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for abandonedAt
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyOutResponse withAbandonedAt(Optional<? extends Instant> optional) {
        Instant value = optional.orElse(null);
        if (this.abandonedAt == value) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, value, this.format, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyOut#format() format} attribute.
     * A value is required for format
     * @param value A new value for format
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyOutResponse withFormat(SerializationVersion value) {
        SerializationVersion newValue = Objects.requireNonNull(value, "format");
        if (this.format == newValue) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, this.abandonedAt, newValue, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOut#format() format} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for format
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyOutResponse withFormat(Optional<? extends SerializationVersion> optional) {
        SerializationVersion value = optional.orElse(null);
        if (this.format == value) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, this.abandonedAt, value, this.payloadStream, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyOut#payloadStream() payloadStream} attribute.
     * A value is required for payloadStream
     * @param value A new value for payloadStream
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyOutResponse withPayloadStream(Supplier<Publisher<? extends ByteBuf>> value) {
        Supplier<Publisher<? extends ByteBuf>> newValue = Objects.requireNonNull(value, "payloadStream");
        if (this.payloadStream == newValue) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, this.abandonedAt, this.format, newValue, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOut#payloadStream() payloadStream} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for payloadStream
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyOutResponse withPayloadStream(Optional<? extends Supplier<Publisher<? extends ByteBuf>>> optional) {
        Supplier<Publisher<? extends ByteBuf>> value = optional.orElse(null);
        if (this.payloadStream == value) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, this.abandonedAt, this.format, value, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyOut#projectIdentifier() projectIdentifier} attribute.
     * A value is required for projectIdentifier
     * @param value A new value for projectIdentifier
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyOutResponse withProjectIdentifier(String value) {
        String newValue = Objects.requireNonNull(value, "projectIdentifier");
        if (Objects.equals(this.projectIdentifier, newValue)) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, this.abandonedAt, this.format, this.payloadStream, newValue));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOut#projectIdentifier() projectIdentifier} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for projectIdentifier
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyOutResponse withProjectIdentifier(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.projectIdentifier, value)) return this;
        return validate(new ScanCopyOutResponse(this.failure, this.deletedAt, this.abandonedAt, this.format, this.payloadStream, value));
    }

    /**
     * This instance is equal to all instances of {@code ScanCopyOutResponse} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ScanCopyOutResponse
            && equalTo((ScanCopyOutResponse) another);
    }

    private boolean equalTo(ScanCopyOutResponse another) {
        return Objects.equals(this.failure, another.failure)
            && Objects.equals(this.deletedAt, another.deletedAt)
            && Objects.equals(this.abandonedAt, another.abandonedAt)
            && Objects.equals(this.format, another.format)
            && Objects.equals(this.payloadStream, another.payloadStream)
            && Objects.equals(this.projectIdentifier, another.projectIdentifier);
    }

    /**
     * Computes a hash code from attributes: {@code failure}, {@code deletedAt}, {@code abandonedAt}, {@code format}, {@code payloadStream}, {@code projectIdentifier}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(this.failure);
        h += (h << 5) + Objects.hashCode(this.deletedAt);
        h += (h << 5) + Objects.hashCode(this.abandonedAt);
        h += (h << 5) + Objects.hashCode(this.format);
        h += (h << 5) + Objects.hashCode(this.payloadStream);
        h += (h << 5) + Objects.hashCode(this.projectIdentifier);
        return h;
    }

    /**
     * Prints the immutable value {@code ScanCopyOutResponse} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ScanCopyOutResponse")
            .omitNullValues()
            .add("failure", failure)
            .add("deletedAt", deletedAt)
            .add("abandonedAt", abandonedAt)
            .add("format", format)
            .add("payloadStream", payloadStream)
            .add("projectIdentifier", projectIdentifier)
            .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Generated(from = "ScanCopyOutResponse", generator = "Immutables")
    @Deprecated
    @JsonDeserialize
    static final class ScanCopyOutResponseJson implements ScanCopyOut {
        @JsonIgnore @Nullable Optional<ScanCopyOutFailure> failure = Optional.empty();
        @JsonIgnore @Nullable Optional<Instant> deletedAt = Optional.empty();
        @JsonIgnore @Nullable Optional<Instant> abandonedAt = Optional.empty();
        @JsonIgnore @Nullable Optional<SerializationVersion> format = Optional.empty();
        @JsonIgnore @Nullable Optional<Supplier<Publisher<? extends ByteBuf>>> payloadStream = Optional.empty();
        @JsonIgnore @Nullable Optional<String> projectIdentifier = Optional.empty();

        @JsonProperty("failure")
        public void setFailure(Optional<ScanCopyOutFailure> failure) {
            this.failure = failure;
        }

        @JsonProperty("deletedAt")
        public void setDeletedAt(Optional<Instant> deletedAt) {
            this.deletedAt = deletedAt;
        }

        @JsonProperty("abandonedAt")
        public void setAbandonedAt(Optional<Instant> abandonedAt) {
            this.abandonedAt = abandonedAt;
        }

        @JsonProperty("format")
        public void setFormat(Optional<SerializationVersion> format) {
            this.format = format;
        }

        @JsonProperty("payloadStream")
        public void setPayloadStream(Optional<Supplier<Publisher<? extends ByteBuf>>> payloadStream) {
            this.payloadStream = payloadStream;
        }

        @JsonProperty("projectIdentifier")
        public void setProjectIdentifier(Optional<String> projectIdentifier) {
            this.projectIdentifier = projectIdentifier;
        }

        @Override
        public Optional<ScanCopyOutFailure> failure() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<Instant> deletedAt() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<Instant> abandonedAt() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<SerializationVersion> format() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<Supplier<Publisher<? extends ByteBuf>>> payloadStream() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<String> projectIdentifier() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ScanCopyOutResponse fromJson(ScanCopyOutResponseJson json) {
        ScanCopyOutResponse.ScanCopyOutResponseBuilder builder = ScanCopyOutResponse.builder();
        if (json.failure != null) {
            builder.setFailure(json.failure);
        }
        if (json.deletedAt != null) {
            builder.setDeletedAt(json.deletedAt);
        }
        if (json.abandonedAt != null) {
            builder.setAbandonedAt(json.abandonedAt);
        }
        if (json.format != null) {
            builder.setFormat(json.format);
        }
        if (json.payloadStream != null) {
            builder.setPayloadStream(json.payloadStream);
        }
        if (json.projectIdentifier != null) {
            builder.setProjectIdentifier(json.projectIdentifier);
        }
        return builder.build();
    }

    private static ScanCopyOutResponse validate(ScanCopyOutResponse instance) {
        instance.validate();
        return instance;
    }

    /**
     * Creates an immutable copy of a {@link ScanCopyOut} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ScanCopyOutResponse instance
     */
    public static ScanCopyOutResponse copyOf(ScanCopyOut instance) {
        if (instance instanceof ScanCopyOutResponse) {
            return (ScanCopyOutResponse) instance;
        }
        return ScanCopyOutResponse.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ScanCopyOutResponse ScanCopyOutResponse}.
     * @return A new ScanCopyOutResponse builder
     */
    public static ScanCopyOutResponse.ScanCopyOutResponseBuilder builder() {
        return new ScanCopyOutResponse.ScanCopyOutResponseBuilder();
    }

    /**
     * Builds instances of type {@link ScanCopyOutResponse ScanCopyOutResponse}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ScanCopyOutResponseBuilder} is not thread-safe.</em>
     */
    @Generated(from = "ScanCopyOutResponse", generator = "Immutables")
    public static final class ScanCopyOutResponseBuilder
            implements ScanCopyOutBuilder {
        private @Nullable ScanCopyOutFailure failure;
        private @Nullable Instant deletedAt;
        private @Nullable Instant abandonedAt;
        private @Nullable SerializationVersion format;
        private @Nullable Supplier<Publisher<? extends ByteBuf>> payloadStream;
        private @Nullable String projectIdentifier;

        private ScanCopyOutResponseBuilder() {}

        /**
         * Fill a builder with attribute values from the provided {@code ScanCopyOut} instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder from(ScanCopyOut instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<ScanCopyOutFailure> failureOptional = instance.failure();
            if (failureOptional.isPresent()) {
                setFailure(failureOptional);
            }
            Optional<Instant> deletedAtOptional = instance.deletedAt();
            if (deletedAtOptional.isPresent()) {
                setDeletedAt(deletedAtOptional);
            }
            Optional<Instant> abandonedAtOptional = instance.abandonedAt();
            if (abandonedAtOptional.isPresent()) {
                setAbandonedAt(abandonedAtOptional);
            }
            Optional<SerializationVersion> formatOptional = instance.format();
            if (formatOptional.isPresent()) {
                setFormat(formatOptional);
            }
            Optional<Supplier<Publisher<? extends ByteBuf>>> payloadStreamOptional = instance.payloadStream();
            if (payloadStreamOptional.isPresent()) {
                setPayloadStream(payloadStreamOptional);
            }
            Optional<String> projectIdentifierOptional = instance.projectIdentifier();
            if (projectIdentifierOptional.isPresent()) {
                setProjectIdentifier(projectIdentifierOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link ScanCopyOut#failure() failure} attribute.
         * @param failure The value for failure
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setFailure(ScanCopyOutFailure failure) {
            this.failure = Objects.requireNonNull(failure, "failure");
            return this;
        }

        /**
         * Initializes the optional value {@link ScanCopyOut#failure() failure} to failure.
         * @param failure The value for failure
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty("failure")
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setFailure(Optional<? extends ScanCopyOutFailure> failure) {
            this.failure = failure.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link ScanCopyOut#deletedAt() deletedAt} attribute.
         * @param deletedAt The value for deletedAt
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setDeletedAt(Instant deletedAt) {
            this.deletedAt = Objects.requireNonNull(deletedAt, "deletedAt");
            return this;
        }

        /**
         * Initializes the optional value {@link ScanCopyOut#deletedAt() deletedAt} to deletedAt.
         * @param deletedAt The value for deletedAt
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty("deletedAt")
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setDeletedAt(Optional<? extends Instant> deletedAt) {
            this.deletedAt = deletedAt.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link ScanCopyOut#abandonedAt() abandonedAt} attribute.
         * @param abandonedAt The value for abandonedAt
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setAbandonedAt(Instant abandonedAt) {
            this.abandonedAt = Objects.requireNonNull(abandonedAt, "abandonedAt");
            return this;
        }

        /**
         * Initializes the optional value {@link ScanCopyOut#abandonedAt() abandonedAt} to abandonedAt.
         * @param abandonedAt The value for abandonedAt
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty("abandonedAt")
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setAbandonedAt(Optional<? extends Instant> abandonedAt) {
            this.abandonedAt = abandonedAt.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link ScanCopyOut#format() format} attribute.
         * @param format The value for format
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setFormat(SerializationVersion format) {
            this.format = Objects.requireNonNull(format, "format");
            return this;
        }

        /**
         * Initializes the optional value {@link ScanCopyOut#format() format} to format.
         * @param format The value for format
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty("format")
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setFormat(Optional<? extends SerializationVersion> format) {
            this.format = format.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link ScanCopyOut#payloadStream() payloadStream} attribute.
         * @param payloadStream The value for payloadStream
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setPayloadStream(Supplier<Publisher<? extends ByteBuf>> payloadStream) {
            this.payloadStream = Objects.requireNonNull(payloadStream, "payloadStream");
            return this;
        }

        /**
         * Initializes the optional value {@link ScanCopyOut#payloadStream() payloadStream} to payloadStream.
         * @param payloadStream The value for payloadStream
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty("payloadStream")
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setPayloadStream(Optional<? extends Supplier<Publisher<? extends ByteBuf>>> payloadStream) {
            this.payloadStream = payloadStream.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link ScanCopyOut#projectIdentifier() projectIdentifier} attribute.
         * @param projectIdentifier The value for projectIdentifier
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setProjectIdentifier(String projectIdentifier) {
            this.projectIdentifier = Objects.requireNonNull(projectIdentifier, "projectIdentifier");
            return this;
        }

        /**
         * Initializes the optional value {@link ScanCopyOut#projectIdentifier() projectIdentifier} to projectIdentifier.
         * @param projectIdentifier The value for projectIdentifier
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty("projectIdentifier")
        public final ScanCopyOutResponse.ScanCopyOutResponseBuilder setProjectIdentifier(Optional<String> projectIdentifier) {
            this.projectIdentifier = projectIdentifier.orElse(null);
            return this;
        }

        /**
         * Clears the builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public ScanCopyOutResponse.ScanCopyOutResponseBuilder clear() {
            failure = null;
            deletedAt = null;
            abandonedAt = null;
            format = null;
            payloadStream = null;
            projectIdentifier = null;
            return this;
        }

        /**
         * Builds a new {@link ScanCopyOutResponse ScanCopyOutResponse}.
         * @return An immutable instance of ScanCopyOutResponse
         */
        public ScanCopyOutResponse build() {
            return ScanCopyOutResponse.validate(new ScanCopyOutResponse(failure, deletedAt, abandonedAt, format, payloadStream, projectIdentifier));
        }

        /**
         * @return An immutable instance of {@link ScanCopyOut}
         */
        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}

package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.scan.copy.rpc.ScanCopyOutApi.RequestSpec2;
import com.torronix.scan.copy.rpc.ScanCopyOutApi.ResponseSpec;
import com.torronix.scan.copy.rpc.ScanCopyOutApi.ResponseSpec.Failure;
import com.torronix.scan.format.SerializationVersion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(
    from = "ScanCopyOut_2",
    generator = "Immutables"
)
@SuppressFBWarnings
@ParametersAreNonnullByDefault
public final class ScanCopyOut3 {
    private ScanCopyOut3() {
    }

    @Generated(
        from = "ScanCopyOut_2.Request",
        generator = "Immutables"
    )
    @Immutable
    @CheckReturnValue
    public static final class Request2 implements ScanCopyOutApi.RequestSpec2 {
        private final long pubId;
        @Nullable
        private final SerializationVersion format;

        private Request2(long pubId, @Nullable SerializationVersion format) {
            this.pubId = pubId;
            this.format = format;
        }

        @Override
        @JsonProperty(
            value = "pubId",
            required = true
        )
        public long getPubId() {
            return this.pubId;
        }

        @Override
        @JsonProperty("format")
        public Optional<SerializationVersion> getFormat() {
            return Optional.ofNullable(this.format);
        }

        public final Request2 withPubId(long value) {
            return this.pubId == value ? this : new Request2(value, this.format);
        }

        public final Request2 withFormat(SerializationVersion value) {
            SerializationVersion newValue = (SerializationVersion)Objects.requireNonNull(value, "format");
            return this.format == newValue ? this : new Request2(this.pubId, newValue);
        }

        public final Request2 withFormat(Optional<? extends SerializationVersion> optional) {
            SerializationVersion value = (SerializationVersion)optional.orElse(null);
            return this.format == value ? this : new Request2(this.pubId, value);
        }

        @Override
        public boolean equals(@Nullable Object another) {
            if (this == another) {
                return true;
            } else {
                return another instanceof Request2 && this.equalTo((Request2)another);
            }
        }

        private boolean equalTo(Request2 another) {
            return this.pubId == another.pubId && Objects.equals(this.format, another.format);
        }

        @Override
        public int hashCode() {
            int h = 5381;
            h += (h << 5) + Longs.hashCode(this.pubId);
            h += (h << 5) + Objects.hashCode(this.format);
            return h;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper("Request").omitNullValues().add("pubId", this.pubId).add("format", this.format).toString();
        }

        @Deprecated
        @JsonDeserialize
        @Generated(
            from = "ScanCopyOut_2.Request",
            generator = "Immutables"
        )
        static final class RequestJson implements ScanCopyOutApi.RequestSpec2 {
            @JsonIgnore
            long pubId;
            @JsonIgnore
            boolean pubIdSet;
            @JsonIgnore
            @Nullable
            Optional<SerializationVersion> format = Optional.empty();

            RequestJson() {
            }

            @JsonProperty(
                value = "pubId",
                required = true
            )
            public void setPubId(long pubId) {
                this.pubId = pubId;
                this.pubIdSet = true;
            }

            @JsonProperty("format")
            public void setFormat(Optional<SerializationVersion> format) {
                this.format = format;
            }

            @Override
            public long getPubId() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Optional<SerializationVersion> getFormat() {
                throw new UnsupportedOperationException();
            }
        }

        @Deprecated
        @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
        )
        static Request2 fromJson(RequestJson json) {
            RequestBuilder builder = builder();
            if (json.pubIdSet) {
                builder.setPubId(json.pubId);
            }

            if (json.format != null) {
                builder.setFormat(json.format);
            }

            return builder.build();
        }

        public static Request2 copyOf(RequestSpec2 instance) {
            return instance instanceof Request2 ? (Request2)instance : builder().from(instance).build();
        }

        public static RequestBuilder builder() {
            return new RequestBuilder();
        }

        @Generated(
            from = "ScanCopyOut_2.Request",
            generator = "Immutables"
        )
        public static final class RequestBuilder implements RequestSpec2.RequestBuilderSpec {
            private static final long INIT_BIT_PUB_ID = 1L;
            private long initBits = 1L;
            private long pubId;
            @Nullable
            private SerializationVersion format;

            private RequestBuilder() {
            }

            @Override
            @CanIgnoreReturnValue
            public final RequestBuilder from(RequestSpec2 instance) {
                Objects.requireNonNull(instance, "instance");
                this.setPubId(instance.getPubId());
                Optional<SerializationVersion> format = instance.getFormat();
                if (format.isPresent()) {
                    this.setFormat(format);
                }

                return this;
            }

            @CanIgnoreReturnValue
            @JsonProperty(
                value = "pubId",
                required = true
            )
            public final RequestBuilder setPubId(long pubId) {
                this.pubId = pubId;
                this.initBits &= -2L;
                return this;
            }

            @CanIgnoreReturnValue
            public final RequestBuilder setFormat(SerializationVersion format) {
                this.format = (SerializationVersion)Objects.requireNonNull(format, "format");
                return this;
            }

            @CanIgnoreReturnValue
            @JsonProperty("format")
            public final RequestBuilder setFormat(Optional<? extends SerializationVersion> format) {
                this.format = (SerializationVersion)format.orElse(null);
                return this;
            }

            public Request2 build() {
                if (this.initBits != 0L) {
                    throw new IllegalStateException(this.requiredAttributesMessage());
                } else {
                    return new Request2(this.pubId, this.format);
                }
            }

            private String requiredAttributesMessage() {
                List<String> attributes = new ArrayList();
                if ((this.initBits & 1L) != 0L) {
                    attributes.add("pubId");
                }

                return "Cannot build Request, some of required attributes are not set " + attributes;
            }

            @Override
            public ImmutableValue buildValue() {
                return this.build();
            }
        }
    }

    @Generated(
        from = "ScanCopyOut_2.Response",
        generator = "Immutables"
    )
    @Immutable
    @CheckReturnValue
    public static final class Response2 implements ResponseSpec {
        @Nullable
        private final Failure failure;
        @Nullable
        private final SerializationVersion format;
        @Nullable
        private final Instant deletedAt;
        @Nullable
        private final Instant abandonedAt;
        @Nullable
        private final String projectIdentifier;

        private Response2(@Nullable Failure failure, @Nullable SerializationVersion format, @Nullable Instant deletedAt, @Nullable Instant abandonedAt, @Nullable String projectIdentifier) {
            this.failure = failure;
            this.format = format;
            this.deletedAt = deletedAt;
            this.abandonedAt = abandonedAt;
            this.projectIdentifier = projectIdentifier;
        }

        @Override
        @JsonProperty("failure")
        public Optional<Failure> getFailure() {
            return Optional.ofNullable(this.failure);
        }

        @Override
        @JsonProperty("format")
        public Optional<SerializationVersion> getFormat() {
            return Optional.ofNullable(this.format);
        }

        @Override
        @JsonProperty("deletedAt")
        public Optional<Instant> getDeletedAt() {
            return Optional.ofNullable(this.deletedAt);
        }

        @Override
        @JsonProperty("abandonedAt")
        public Optional<Instant> getAbandonedAt() {
            return Optional.ofNullable(this.abandonedAt);
        }

        @Override
        @JsonProperty("projectIdentifier")
        public Optional<String> getProjectIdentifier() {
            return Optional.ofNullable(this.projectIdentifier);
        }

        public final Response2 withFailure(Failure value) {
            Failure newValue = (Failure)Objects.requireNonNull(value, "failure");
            return this.failure == newValue ? this : new Response2(newValue, this.format, this.deletedAt, this.abandonedAt, this.projectIdentifier);
        }

        public final Response2 withFailure(Optional<? extends Failure> optional) {
            Failure value = (Failure)optional.orElse(null);
            return this.failure == value ? this : new Response2(value, this.format, this.deletedAt, this.abandonedAt, this.projectIdentifier);
        }

        public final Response2 withFormat(SerializationVersion value) {
            SerializationVersion newValue = (SerializationVersion)Objects.requireNonNull(value, "format");
            return this.format == newValue ? this : new Response2(this.failure, newValue, this.deletedAt, this.abandonedAt, this.projectIdentifier);
        }

        public final Response2 withFormat(Optional<? extends SerializationVersion> optional) {
            SerializationVersion value = (SerializationVersion)optional.orElse(null);
            return this.format == value ? this : new Response2(this.failure, value, this.deletedAt, this.abandonedAt, this.projectIdentifier);
        }

        public final Response2 withDeletedAt(Instant value) {
            Instant newValue = (Instant)Objects.requireNonNull(value, "deletedAt");
            return this.deletedAt == newValue ? this : new Response2(this.failure, this.format, newValue, this.abandonedAt, this.projectIdentifier);
        }

        public final Response2 withDeletedAt(Optional<? extends Instant> optional) {
            Instant value = (Instant)optional.orElse(null);
            return this.deletedAt == value ? this : new Response2(this.failure, this.format, value, this.abandonedAt, this.projectIdentifier);
        }

        public final Response2 withAbandonedAt(Instant value) {
            Instant newValue = (Instant)Objects.requireNonNull(value, "abandonedAt");
            return this.abandonedAt == newValue ? this : new Response2(this.failure, this.format, this.deletedAt, newValue, this.projectIdentifier);
        }

        public final Response2 withAbandonedAt(Optional<? extends Instant> optional) {
            Instant value = (Instant)optional.orElse(null);
            return this.abandonedAt == value ? this : new Response2(this.failure, this.format, this.deletedAt, value, this.projectIdentifier);
        }

        public final Response2 withProjectIdentifier(String value) {
            String newValue = (String)Objects.requireNonNull(value, "projectIdentifier");
            return Objects.equals(this.projectIdentifier, newValue) ? this : new Response2(this.failure, this.format, this.deletedAt, this.abandonedAt, newValue);
        }

        public final Response2 withProjectIdentifier(Optional<String> optional) {
            String value = (String)optional.orElse((String)null);
            return Objects.equals(this.projectIdentifier, value) ? this : new Response2(this.failure, this.format, this.deletedAt, this.abandonedAt, value);
        }

        @Override
        public boolean equals(@Nullable Object another) {
            if (this == another) {
                return true;
            } else {
                return another instanceof Response2 && this.equalTo((Response2)another);
            }
        }

        private boolean equalTo(Response2 another) {
            return Objects.equals(this.failure, another.failure) && Objects.equals(this.format, another.format) && Objects.equals(this.deletedAt, another.deletedAt) && Objects.equals(this.abandonedAt, another.abandonedAt) && Objects.equals(this.projectIdentifier, another.projectIdentifier);
        }

        @Override
        public int hashCode() {
            int h = 5381;
            h += (h << 5) + Objects.hashCode(this.failure);
            h += (h << 5) + Objects.hashCode(this.format);
            h += (h << 5) + Objects.hashCode(this.deletedAt);
            h += (h << 5) + Objects.hashCode(this.abandonedAt);
            h += (h << 5) + Objects.hashCode(this.projectIdentifier);
            return h;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper("Response").omitNullValues().add("failure", this.failure).add("format", this.format).add("deletedAt", this.deletedAt).add("abandonedAt", this.abandonedAt).add("projectIdentifier", this.projectIdentifier).toString();
        }

        @Deprecated
        @JsonDeserialize
        @Generated(
            from = "ScanCopyOut_2.Response",
            generator = "Immutables"
        )
        static final class ResponseJson implements ScanCopyOutApi.ResponseSpec {
            @JsonIgnore
            @Nullable
            Optional<Failure> failure = Optional.empty();
            @JsonIgnore
            @Nullable
            Optional<SerializationVersion> format = Optional.empty();
            @JsonIgnore
            @Nullable
            Optional<Instant> deletedAt = Optional.empty();
            @JsonIgnore
            @Nullable
            Optional<Instant> abandonedAt = Optional.empty();
            @JsonIgnore
            @Nullable
            Optional<String> projectIdentifier = Optional.empty();

            ResponseJson() {
            }

            @JsonProperty("failure")
            public void setFailure(Optional<Failure> failure) {
                this.failure = failure;
            }

            @JsonProperty("format")
            public void setFormat(Optional<SerializationVersion> format) {
                this.format = format;
            }

            @JsonProperty("deletedAt")
            public void setDeletedAt(Optional<Instant> deletedAt) {
                this.deletedAt = deletedAt;
            }

            @JsonProperty("abandonedAt")
            public void setAbandonedAt(Optional<Instant> abandonedAt) {
                this.abandonedAt = abandonedAt;
            }

            @JsonProperty("projectIdentifier")
            public void setProjectIdentifier(Optional<String> projectIdentifier) {
                this.projectIdentifier = projectIdentifier;
            }

            @Override
            public Optional<Failure> getFailure() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Optional<SerializationVersion> getFormat() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Optional<Instant> getDeletedAt() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Optional<Instant> getAbandonedAt() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Optional<String> getProjectIdentifier() {
                throw new UnsupportedOperationException();
            }
        }

        @Deprecated
        @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
        )
        static Response2 fromJson(ResponseJson json) {
            ResponseBuilder builder = builder();
            if (json.failure != null) {
                builder.setFailure(json.failure);
            }

            if (json.format != null) {
                builder.setFormat(json.format);
            }

            if (json.deletedAt != null) {
                builder.setDeletedAt(json.deletedAt);
            }

            if (json.abandonedAt != null) {
                builder.setAbandonedAt(json.abandonedAt);
            }

            if (json.projectIdentifier != null) {
                builder.setProjectIdentifier(json.projectIdentifier);
            }

            return builder.build();
        }

        public static Response2 copyOf(ResponseSpec instance) {
            return instance instanceof Response2 ? (Response2)instance : builder().from(instance).build();
        }

        public static ResponseBuilder builder() {
            return new ResponseBuilder();
        }

        @Generated(
            from = "ScanCopyOut_2.Response",
            generator = "Immutables"
        )
        public static final class ResponseBuilder implements ResponseSpec.ResponseBuilderSpec {
            @Nullable
            private Failure failure;
            @Nullable
            private SerializationVersion format;
            @Nullable
            private Instant deletedAt;
            @Nullable
            private Instant abandonedAt;
            @Nullable
            private String projectIdentifier;

            private ResponseBuilder() {
            }

            @Override
            @CanIgnoreReturnValue
            public final ResponseBuilder from(ResponseSpec instance) {
                Objects.requireNonNull(instance, "instance");
                Optional<Failure> failure = instance.getFailure();
                if (failure.isPresent()) {
                    this.setFailure(failure);
                }

                Optional<SerializationVersion> format = instance.getFormat();
                if (format.isPresent()) {
                    this.setFormat(format);
                }

                Optional<Instant> deletedAt = instance.getDeletedAt();
                if (deletedAt.isPresent()) {
                    this.setDeletedAt(deletedAt);
                }

                Optional<Instant> abandonedAt = instance.getAbandonedAt();
                if (abandonedAt.isPresent()) {
                    this.setAbandonedAt(abandonedAt);
                }

                Optional<String> projectIdentifier = instance.getProjectIdentifier();
                if (projectIdentifier.isPresent()) {
                    this.setProjectIdentifier(projectIdentifier);
                }

                return this;
            }

            @CanIgnoreReturnValue
            public final ResponseBuilder setFailure(Failure failure) {
                this.failure = (Failure)Objects.requireNonNull(failure, "failure");
                return this;
            }

            @CanIgnoreReturnValue
            @JsonProperty("failure")
            public final ResponseBuilder setFailure(Optional<? extends Failure> failure) {
                this.failure = (Failure)failure.orElse(null);
                return this;
            }

            @CanIgnoreReturnValue
            public final ResponseBuilder setFormat(SerializationVersion format) {
                this.format = (SerializationVersion)Objects.requireNonNull(format, "format");
                return this;
            }

            @CanIgnoreReturnValue
            @JsonProperty("format")
            public final ResponseBuilder setFormat(Optional<? extends SerializationVersion> format) {
                this.format = (SerializationVersion)format.orElse(null);
                return this;
            }

            @CanIgnoreReturnValue
            public final ResponseBuilder setDeletedAt(Instant deletedAt) {
                this.deletedAt = (Instant)Objects.requireNonNull(deletedAt, "deletedAt");
                return this;
            }

            @CanIgnoreReturnValue
            @JsonProperty("deletedAt")
            public final ResponseBuilder setDeletedAt(Optional<? extends Instant> deletedAt) {
                this.deletedAt = (Instant)deletedAt.orElse(null);
                return this;
            }

            @CanIgnoreReturnValue
            public final ResponseBuilder setAbandonedAt(Instant abandonedAt) {
                this.abandonedAt = (Instant)Objects.requireNonNull(abandonedAt, "abandonedAt");
                return this;
            }

            @CanIgnoreReturnValue
            @JsonProperty("abandonedAt")
            public final ResponseBuilder setAbandonedAt(Optional<? extends Instant> abandonedAt) {
                this.abandonedAt = (Instant)abandonedAt.orElse(null);
                return this;
            }

            @CanIgnoreReturnValue
            public final ResponseBuilder setProjectIdentifier(String projectIdentifier) {
                this.projectIdentifier = (String)Objects.requireNonNull(projectIdentifier, "projectIdentifier");
                return this;
            }

            @CanIgnoreReturnValue
            @JsonProperty("projectIdentifier")
            public final ResponseBuilder setProjectIdentifier(Optional<String> projectIdentifier) {
                this.projectIdentifier = (String)projectIdentifier.orElse((String)null);
                return this;
            }

            public Response2 build() {
                return new Response2(this.failure, this.format, this.deletedAt, this.abandonedAt, this.projectIdentifier);
            }

            @Override
            public ImmutableValue buildValue() {
                return this.build();
            }
        }
    }
}

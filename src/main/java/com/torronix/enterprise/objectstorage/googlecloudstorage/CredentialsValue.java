package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;


import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "GoogleCloudStorageCredentialsConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class CredentialsValue implements GoogleCloudStorageCredentialsConfig {

    @Nullable
    private final String serviceAccountJson;
    private final CredentialsType type;

    private CredentialsValue(@Nullable String serviceAccountJson, CredentialsType type) {
        this.serviceAccountJson = serviceAccountJson;
        this.type = type;
    }

    @Override
    @JsonProperty("serviceAccountJson")
    public Optional<String> getServiceAccountJson() {
        return Optional.ofNullable(serviceAccountJson);
    }

    @Override
    @JsonProperty(value = "type", required = true)
    public CredentialsType getType() {
        return type;
    }

    public final CredentialsValue withServiceAccountJson(String value) {
        String newValue = Objects.requireNonNull(value, "serviceAccountJson");
        if (Objects.equals(this.serviceAccountJson, newValue)) {
            return this;
        }
        return validate(new CredentialsValue(newValue, this.type));
    }

    public final CredentialsValue withServiceAccountJson(Optional<String> optional) {
        String newValue = optional.orElse(null);
        if (Objects.equals(this.serviceAccountJson, newValue)) {
            return this;
        }
        return validate(new CredentialsValue(newValue, this.type));
    }

    public final CredentialsValue withType(CredentialsType value) {
        CredentialsType newValue = Objects.requireNonNull(value, "type");
        if (this.type == newValue) {
            return this;
        }
        return validate(new CredentialsValue(this.serviceAccountJson, newValue));
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof CredentialsValue && equalTo((CredentialsValue) another);
    }

    private boolean equalTo(CredentialsValue another) {
        return Objects.equals(serviceAccountJson, another.serviceAccountJson) && type.equals(another.type);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(serviceAccountJson);
        h += (h << 5) + type.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("GoogleCloudStorageCredentialsConfig").omitNullValues()
                .add("serviceAccountJson", serviceAccountJson == null ? null : "****")
                .add("type", type)
                .toString();
    }

    /**
     * Holder that Jackson fills with the JSON properties before the value is built.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "GoogleCloudStorageCredentialsConfig", generator = "Immutables")
    static final class Json implements GoogleCloudStorageCredentialsConfig {
        @JsonIgnore
        @Nullable
        Optional<String> serviceAccountJson = Optional.empty();
        @JsonIgnore
        @Nullable
        CredentialsType type;

        @JsonProperty("serviceAccountJson")
        public void setServiceAccountJson(Optional<String> serviceAccountJson) {
            this.serviceAccountJson = serviceAccountJson;
        }

        @JsonProperty(value = "type", required = true)
        public void setType(CredentialsType type) {
            this.type = type;
        }

        @Override
        public Optional<String> getServiceAccountJson() {
            throw new UnsupportedOperationException();
        }

        @Override
        public CredentialsType getType() {
            throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static CredentialsValue fromJson(Json json) {
        CredentialsValue.Builder builder = builder();
        if (json.serviceAccountJson != null) {
            builder.serviceAccountJson(json.serviceAccountJson);
        }
        if (json.type != null) {
            builder.type(json.type);
        }
        return builder.build();
    }

    private static CredentialsValue validate(CredentialsValue instance) {
        return (CredentialsValue) ((CredentialsValue) instance.normalizeServiceAccountJson()).checkType();
    }

    /**
     * Create a value with the same contents as {@code instance}.
     *
     * @param instance the instance to copy.
     * @return a copy of {@code instance}, but with type {@code CredentialsValue}.
     */
    public static CredentialsValue copyOf(GoogleCloudStorageCredentialsConfig instance) {
        if (instance instanceof CredentialsValue) {
            return (CredentialsValue) instance;
        }
        return CredentialsValue.builder().mergeFrom(instance).build();
    }

    public static CredentialsValue.Builder builder() {
        return new CredentialsValue.Builder();
    }

    @Generated(from = "GoogleCloudStorageCredentialsConfig", generator = "Immutables")
    public static final class Builder implements GoogleCloudStorageCredentialsConfig.Builder {
        private static final long INIT_BIT_TYPE = 1L;
        private long initBits = INIT_BIT_TYPE;
        @Nullable
        private String serviceAccountJson;
        @Nullable
        private CredentialsType type;

        private Builder() {
        }

        @Override
        @CanIgnoreReturnValue
        public final CredentialsValue.Builder from(GoogleCloudStorageCredentialsConfig instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<String> serviceAccountJsonValue = instance.getServiceAccountJson();
            if (serviceAccountJsonValue.isPresent()) {
                serviceAccountJson(serviceAccountJsonValue);
            }
            type(instance.getType());
            return this;
        }

        @CanIgnoreReturnValue
        public final CredentialsValue.Builder serviceAccountJson(String serviceAccountJson) {
            this.serviceAccountJson = Objects.requireNonNull(serviceAccountJson, "serviceAccountJson");
            return this;
        }

        @JsonProperty("serviceAccountJson")
        @CanIgnoreReturnValue
        public final CredentialsValue.Builder serviceAccountJson(Optional<String> serviceAccountJson) {
            this.serviceAccountJson = serviceAccountJson.orElse(null);
            return this;
        }

        @JsonProperty(value = "type", required = true)
        @CanIgnoreReturnValue
        public final CredentialsValue.Builder type(CredentialsType type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        @CanIgnoreReturnValue
        public CredentialsValue.Builder clear() {
            initBits = INIT_BIT_TYPE;
            serviceAccountJson = null;
            type = null;
            return this;
        }

        public CredentialsValue build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return CredentialsValue.validate(new CredentialsValue(serviceAccountJson, type));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_TYPE) != 0L) {
                attributes.add("type");
            }
            return "Cannot build GoogleCloudStorageCredentialsConfig, some of required attributes are not set " + attributes;
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}

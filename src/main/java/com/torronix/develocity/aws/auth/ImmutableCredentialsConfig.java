package com.torronix.develocity.aws.auth;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link AWSCredentialsConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCredentialsConfig.builder()}.
 */
@Generated(from = "AWSCredentialsConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@ParametersAreNonnullByDefault
public final class ImmutableCredentialsConfig implements AWSCredentialsConfig {
    private final @Nullable String accessKey;
    private final @Nullable String secretKey;
    private final @Nullable String sessionToken;
    private final @Nullable String profile;
    private final AuthType type;
    private final @Nullable String instanceProfileEndpoint;

    private ImmutableCredentialsConfig(@Nullable String accessKey, @Nullable String secretKey, @Nullable String sessionToken, @Nullable String profile, AuthType type, @Nullable String instanceProfileEndpoint) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
        this.profile = profile;
        this.type = type;
        this.instanceProfileEndpoint = instanceProfileEndpoint;
    }

    /**
     * Obtains the access key from the credentials.
     *
     * @return the access key, or an empty Optional if not set
     */
    @Override
    public Optional<String> accessKey() {
        return Optional.ofNullable(accessKey);
    }

    /**
     * Obtains the secret key from the credentials.
     *
     * @return the secret key, or an empty Optional if not set
     */
    @Override
    public Optional<String> secretKey() {
        return Optional.ofNullable(secretKey);
    }

    /**
     * Obtains the session token from the credentials.
     * <p>
     * This is optional; when set together with the keys, session credentials are used.
     *
     * @return the session token, or an empty Optional if not set
     */
    @Override
    public Optional<String> sessionToken() {
        return Optional.ofNullable(sessionToken);
    }

    /**
     * Obtains the profile name for the credentials.
     *
     * @return the profile name, or an empty Optional if not set
     */
    @Override
    public Optional<String> profile() {
        return Optional.ofNullable(profile);
    }

    @Override
    public AuthType type() {
        return type;
    }

    /**
     * Obtains the optional IMDS endpoint to use instead of the default instance metadata endpoint.
     * Only used when {@code type} is {@link AuthType#INSTANCE_PROFILE}.
     *
     * @return the IMDS endpoint, or an empty {@link Optional} if not set
     */
    @Override
    public Optional<String> instanceProfileEndpoint() {
        return Optional.ofNullable(instanceProfileEndpoint);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AWSCredentialsConfig#accessKey() accessKey} attribute.
     * A value is required for accessKey.
     *
     * @param value A new value for accessKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCredentialsConfig withAccessKey(String value) {
        String newValue = Objects.requireNonNull(value, "accessKey");
        if (Objects.equals(this.accessKey, newValue)) return this;
        return validate(new ImmutableCredentialsConfig(newValue, this.secretKey, this.sessionToken, this.profile, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AWSCredentialsConfig#accessKey() accessKey} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for accessKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCredentialsConfig withAccessKey(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.accessKey, value)) return this;
        return validate(new ImmutableCredentialsConfig(value, this.secretKey, this.sessionToken, this.profile, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AWSCredentialsConfig#secretKey() secretKey} attribute.
     * A value is required for secretKey.
     *
     * @param value A new value for secretKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCredentialsConfig withSecretKey(String value) {
        String newValue = Objects.requireNonNull(value, "secretKey");
        if (Objects.equals(this.secretKey, newValue)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, newValue, this.sessionToken, this.profile, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AWSCredentialsConfig#secretKey() secretKey} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for secretKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCredentialsConfig withSecretKey(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.secretKey, value)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, value, this.sessionToken, this.profile, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AWSCredentialsConfig#sessionToken() sessionToken} attribute.
     * A value is required for sessionToken.
     *
     * @param value A new value for sessionToken
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCredentialsConfig withSessionToken(String value) {
        String newValue = Objects.requireNonNull(value, "sessionToken");
        if (Objects.equals(this.sessionToken, newValue)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, this.secretKey, newValue, this.profile, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AWSCredentialsConfig#sessionToken() sessionToken} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for sessionToken
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCredentialsConfig withSessionToken(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.sessionToken, value)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, this.secretKey, value, this.profile, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AWSCredentialsConfig#profile() profile} attribute.
     * A value is required for profile.
     *
     * @param value A new value for profile
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCredentialsConfig withProfile(String value) {
        String newValue = Objects.requireNonNull(value, "profile");
        if (Objects.equals(this.profile, newValue)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, this.secretKey, this.sessionToken, newValue, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AWSCredentialsConfig#profile() profile} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for profile
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCredentialsConfig withProfile(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.profile, value)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, this.secretKey, this.sessionToken, value, this.type, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AWSCredentialsConfig#type() type} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param value A new value for type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCredentialsConfig withType(AuthType value) {
        AuthType newValue = Objects.requireNonNull(value, "type");
        if (this.type == newValue) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, this.secretKey, this.sessionToken, this.profile, newValue, this.instanceProfileEndpoint));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AWSCredentialsConfig#instanceProfileEndpoint() instanceProfileEndpoint} attribute.
     * A value is required for instanceProfileEndpoint.
     *
     * @param value A new value for instanceProfileEndpoint
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCredentialsConfig withInstanceProfileEndpoint(String value) {
        String newValue = Objects.requireNonNull(value, "instanceProfileEndpoint");
        if (Objects.equals(this.instanceProfileEndpoint, newValue)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, this.secretKey, this.sessionToken, this.profile, this.type, newValue));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AWSCredentialsConfig#instanceProfileEndpoint() instanceProfileEndpoint} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for instanceProfileEndpoint
     * @return A modified copy of {@code this} object
     */
    public final ImmutableCredentialsConfig withInstanceProfileEndpoint(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.instanceProfileEndpoint, value)) return this;
        return validate(new ImmutableCredentialsConfig(this.accessKey, this.secretKey, this.sessionToken, this.profile, this.type, value));
    }

    /**
     * This instance is equal to all instances of {@code ImmutableCredentialsConfig} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableCredentialsConfig
            && equalTo((ImmutableCredentialsConfig) another);
    }

    private boolean equalTo(ImmutableCredentialsConfig another) {
        return Objects.equals(accessKey, another.accessKey)
            && Objects.equals(secretKey, another.secretKey)
            && Objects.equals(sessionToken, another.sessionToken)
            && Objects.equals(profile, another.profile)
            && type.equals(another.type)
            && Objects.equals(instanceProfileEndpoint, another.instanceProfileEndpoint);
    }

    /**
     * Computes a hash code from attributes: {@code accessKey}, {@code secretKey}, {@code sessionToken}, {@code profile}, {@code type}, {@code instanceProfileEndpoint}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(accessKey);
        h += (h << 5) + Objects.hashCode(secretKey);
        h += (h << 5) + Objects.hashCode(sessionToken);
        h += (h << 5) + Objects.hashCode(profile);
        h += (h << 5) + type.hashCode();
        h += (h << 5) + Objects.hashCode(instanceProfileEndpoint);
        return h;
    }

    /**
     * Prints the immutable value {@code AWSCredentialsConfig} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AWSCredentialsConfig{");
        if (accessKey != null) {
            builder.append("accessKey=").append(accessKey);
        }
        if (secretKey != null) {
            if (builder.length() > 21) builder.append(", ");
            builder.append("secretKey=").append("****");
        }
        if (sessionToken != null) {
            if (builder.length() > 21) builder.append(", ");
            builder.append("sessionToken=").append("****");
        }
        if (profile != null) {
            if (builder.length() > 21) builder.append(", ");
            builder.append("profile=").append(profile);
        }
        if (builder.length() > 21) builder.append(", ");
        builder.append("type=").append(type);
        if (instanceProfileEndpoint != null) {
            builder.append(", ");
            builder.append("instanceProfileEndpoint=").append(instanceProfileEndpoint);
        }
        return builder.append("}").toString();
    }

    private static ImmutableCredentialsConfig validate(ImmutableCredentialsConfig instance) {
        return (ImmutableCredentialsConfig) instance.validate();
    }

    /**
     * Creates an immutable copy of a {@link AWSCredentialsConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable AWSCredentialsConfig instance
     */
    public static ImmutableCredentialsConfig copyOf(AWSCredentialsConfig instance) {
        if (instance instanceof ImmutableCredentialsConfig) {
            return (ImmutableCredentialsConfig) instance;
        }
        return ImmutableCredentialsConfig.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableCredentialsConfig ImmutableCredentialsConfig}.
     * <pre>
     * ImmutableCredentialsConfig.builder()
     *    .accessKey(String) // optional {@link AWSCredentialsConfig#accessKey() accessKey}
     *    .secretKey(String) // optional {@link AWSCredentialsConfig#secretKey() secretKey}
     *    .sessionToken(String) // optional {@link AWSCredentialsConfig#sessionToken() sessionToken}
     *    .profile(String) // optional {@link AWSCredentialsConfig#profile() profile}
     *    .type(com.torronix.develocity.aws.auth.AuthType) // required {@link AWSCredentialsConfig#type() type}
     *    .instanceProfileEndpoint(String) // optional {@link AWSCredentialsConfig#instanceProfileEndpoint() instanceProfileEndpoint}
     *    .build();
     * </pre>
     * @return A new ImmutableCredentialsConfig builder
     */
    public static ImmutableBuilder builder() {
        return new ImmutableBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableCredentialsConfig ImmutableCredentialsConfig}.
     * Initialize attributes and then invoke the {@link #build() build()} method to create an
     * immutable instance.
     * <p><em>{@code ImmutableBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AWSCredentialsConfig", generator = "Immutables")
    public static final class ImmutableBuilder
        implements AWSCredentialsConfig.Builder {
        private @Nullable String accessKey;
        private @Nullable String secretKey;
        private @Nullable String sessionToken;
        private @Nullable String profile;
        private @Nullable AuthType type;
        private @Nullable String instanceProfileEndpoint;
        private long initBits = 0x1L;

        private static final long INIT_BIT_TYPE = 0x1L;

        private ImmutableBuilder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AWSCredentialsConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        public final ImmutableBuilder from(AWSCredentialsConfig instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<String> accessKeyOptional = instance.accessKey();
            if (accessKeyOptional.isPresent()) {
                accessKey(accessKeyOptional);
            }
            Optional<String> secretKeyOptional = instance.secretKey();
            if (secretKeyOptional.isPresent()) {
                secretKey(secretKeyOptional);
            }
            Optional<String> sessionTokenOptional = instance.sessionToken();
            if (sessionTokenOptional.isPresent()) {
                sessionToken(sessionTokenOptional);
            }
            Optional<String> profileOptional = instance.profile();
            if (profileOptional.isPresent()) {
                profile(profileOptional);
            }
            type(instance.type());
            Optional<String> instanceProfileEndpointOptional = instance.instanceProfileEndpoint();
            if (instanceProfileEndpointOptional.isPresent()) {
                instanceProfileEndpoint(instanceProfileEndpointOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link AWSCredentialsConfig#accessKey() accessKey} attribute.
         * @param accessKey The value for accessKey 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder accessKey(String accessKey) {
            this.accessKey = Objects.requireNonNull(accessKey, "accessKey");
            return this;
        }

        /**
         * Initializes the optional value {@link AWSCredentialsConfig#accessKey() accessKey} to accessKey.
         * @param accessKey The value for accessKey
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder accessKey(Optional<String> accessKey) {
            this.accessKey = accessKey.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AWSCredentialsConfig#secretKey() secretKey} attribute.
         * @param secretKey The value for secretKey 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder secretKey(String secretKey) {
            this.secretKey = Objects.requireNonNull(secretKey, "secretKey");
            return this;
        }

        /**
         * Initializes the optional value {@link AWSCredentialsConfig#secretKey() secretKey} to secretKey.
         * @param secretKey The value for secretKey
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder secretKey(Optional<String> secretKey) {
            this.secretKey = secretKey.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AWSCredentialsConfig#sessionToken() sessionToken} attribute.
         * @param sessionToken The value for sessionToken 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder sessionToken(String sessionToken) {
            this.sessionToken = Objects.requireNonNull(sessionToken, "sessionToken");
            return this;
        }

        /**
         * Initializes the optional value {@link AWSCredentialsConfig#sessionToken() sessionToken} to sessionToken.
         * @param sessionToken The value for sessionToken
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder sessionToken(Optional<String> sessionToken) {
            this.sessionToken = sessionToken.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AWSCredentialsConfig#profile() profile} attribute.
         * @param profile The value for profile 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder profile(String profile) {
            this.profile = Objects.requireNonNull(profile, "profile");
            return this;
        }

        /**
         * Initializes the optional value {@link AWSCredentialsConfig#profile() profile} to profile.
         * @param profile The value for profile
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder profile(Optional<String> profile) {
            this.profile = profile.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AWSCredentialsConfig#type() type} attribute.
         * @param type The value for type 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder type(AuthType type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link AWSCredentialsConfig#instanceProfileEndpoint() instanceProfileEndpoint} attribute.
         * @param instanceProfileEndpoint The value for instanceProfileEndpoint 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder instanceProfileEndpoint(String instanceProfileEndpoint) {
            this.instanceProfileEndpoint = Objects.requireNonNull(instanceProfileEndpoint, "instanceProfileEndpoint");
            return this;
        }

        /**
         * Initializes the optional value {@link AWSCredentialsConfig#instanceProfileEndpoint() instanceProfileEndpoint} to instanceProfileEndpoint.
         * @param instanceProfileEndpoint The value for instanceProfileEndpoint
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableBuilder instanceProfileEndpoint(Optional<String> instanceProfileEndpoint) {
            this.instanceProfileEndpoint = instanceProfileEndpoint.orElse(null);
            return this;
        }

        /**
         * Clears the attributes and value collections of this builder
         * to have it ready for reuse.
         * @return {@code this} builder for use in a chained invocation
         */
        public ImmutableBuilder clear() {
            initBits = 0x1L;
            accessKey = null;
            secretKey = null;
            sessionToken = null;
            profile = null;
            type = null;
            instanceProfileEndpoint = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableCredentialsConfig ImmutableCredentialsConfig}.
         * @return An immutable instance of AWSCredentialsConfig
         * @throws IllegalStateException if any required attributes are missing
         */
        @Override
        public ImmutableCredentialsConfig build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return ImmutableCredentialsConfig.validate(new ImmutableCredentialsConfig(
                accessKey,
                secretKey,
                sessionToken,
                profile,
                type,
                instanceProfileEndpoint));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            return "Cannot build AWSCredentialsConfig, some of required attributes are not set " + attributes;
        }
    }
}

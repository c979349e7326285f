package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

@Generated(from = "Scim", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableScim
    implements Scim
{
  private final boolean enabled;
  private final @Nullable
  ScimToken token;

  private ImmutableScim() {
    this.token = null;
    this.enabled = Scim.super.getEnabled();
  }

  private ImmutableScim(Builder builder) {
    this.token = buildToken(builder.tokenBuilder);
    this.enabled = builder.isEnabledSet() ? builder.enabled : Scim.super.getEnabled();
  }

  private ImmutableScim(boolean enabled, @Nullable ScimToken token) {
    this.enabled = enabled;
    this.token = token;
  }

  /**
   * If {@code true}, SCIM is enabled.
   */
  @Override
  @JsonProperty("enabled")
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * The SCIM token, if configured.
   * @return an optional value
   */
  @Override
  @JsonProperty("token")
  public Optional<ScimToken> getToken() {
    return Optional.ofNullable(token);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Scim#getEnabled() enabled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   */
  public final ImmutableScim withEnabled(boolean value) {
    if (this.enabled == value) {
      return this;
    }
    return intern(new ImmutableScim(value, this.token));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Scim#getToken() token} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for token
   * @return A modified copy of {@code this} object
   */
  public final ImmutableScim withToken(ScimToken value) {
    ScimToken newValue = Objects.requireNonNull(value, "token");
    if (this.token == newValue) {
      return this;
    }
    return intern(new ImmutableScim(this.enabled, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Scim#getToken() token} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by
   * returning {@code this}.
   * @param optional A value for token
   * @return A modified copy of {@code this} object
   */
  public final ImmutableScim withToken(Optional<? extends ScimToken> optional) {
    @Nullable ScimToken value = optional.orElse(null);
    if (this.token == value) {
      return this;
    }
    return intern(new ImmutableScim(this.enabled, value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ImmutableScim
        && isEqualTo((ImmutableScim) another);
  }

  private boolean isEqualTo(ImmutableScim another) {
    return enabled == another.enabled
        && Objects.equals(token, another.token);
  }

  /**
   * Computes a hash code from attributes: {@code enabled}, {@code token}.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(enabled);
    h += (h << 5) + Objects.hashCode(token);
    return h;
  }

  /**
   * Prints the immutable value {@code Scim} with attribute values.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Scim")
        .omitNullValues()
        .add("enabled", enabled)
        .add("token", token)
        .toString();
  }

  /**
   * Holder used for JSON deserialization.
   * @deprecated Do not use this type directly.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "Scim", generator = "Immutables")
  static final class Json
      implements Scim
  {
    @JsonIgnore
    boolean enabled;
    @JsonIgnore
    boolean enabledSet;
    @JsonIgnore
    @Nullable Optional<ScimToken> token = Optional.empty();

    @JsonProperty("enabled")
    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.enabledSet = true;
    }

    @JsonProperty("token")
    public void setToken(Optional<ScimToken> token) {
      this.token = token;
    }

    @Override
    public boolean getEnabled() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<ScimToken> getToken() { throw new UnsupportedOperationException(); }

  }


  /**
   * @deprecated Do not use this method directly.
   */
  @Deprecated

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableScim fromJson(Json json) {
    ImmutableScim.Builder builder = ImmutableScim.builder();
    if (json.enabledSet) {
      builder.setEnabled(json.enabled);
    }
    if (json.token != null) {
      builder.setToken(json.token);
    }
    return builder.build();
  }

  private static final ImmutableScim DEFAULT_INSTANCE = intern(new ImmutableScim());

  public static ImmutableScim defaultInstance() { return DEFAULT_INSTANCE; }

  private static ImmutableScim intern(ImmutableScim instance) {
    if (DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.isEqualTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link Scim} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Scim instance
   */
  public static ImmutableScim copyOf(Scim instance) {
    if (instance instanceof ImmutableScim) {
      return (ImmutableScim) instance;
    }
    return ImmutableScim.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableScim ImmutableScim}.
   * <pre>
   * ImmutableScim.builder()
   *    .setEnabled(boolean) // optional {@link Scim#getEnabled() enabled}
   *    .setToken(ScimToken) // optional {@link Scim#getToken() token}
   *    .build();
   * </pre>
   * @return A new ImmutableScim builder
   */
  public static ImmutableScim.Builder builder() {
    return new ImmutableScim.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableScim ImmutableScim}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Scim", generator = "Immutables")
  public static final class Builder
      implements Scim.ScimBuilder
  {
    private static final long INIT_BIT_ENABLED = 0x1L;
    private long initBits = 0x1L;

    private boolean enabled;
    private @Nullable ImmutableScimToken.Builder tokenBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Scim} instance. Regular attribute values
     * will be replaced with those from the given instance. Absent optional values
     * will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(Scim instance) {
      Objects.requireNonNull(instance, "instance");
      setEnabled(instance.getEnabled());
      Optional<ScimToken> tokenOptional = instance.getToken();
      if (tokenOptional.isPresent()) {
        setToken(tokenOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Scim#getEnabled() enabled} attribute.
     * @param enabled The value for enabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("enabled")
    @CanIgnoreReturnValue 
    public final Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      initBits &= ~INIT_BIT_ENABLED;
      return this;
    }

    /**
     * Initializes the value for the {@link Scim#getToken() token} attribute.
     * @param token The value for token
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setToken(ScimToken token) {
      this.tokenBuilder = toTokenBuilder(Objects.requireNonNull(token, "token"));
      return this;
    }

    /**
     * Initializes the value for the {@link Scim#getToken() token} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("token")
    public final Builder setToken(Consumer<ImmutableScimToken.Builder> builderConsumer) {
      if (this.tokenBuilder == null)
        this.tokenBuilder = ImmutableScimToken.builder();
      builderConsumer.accept(this.tokenBuilder);
      return this;
    }

    /**
     * Returns the builder for the {@link Scim#getToken() token} attribute, creating if it is not present yet.
     * @return builder for nested object
     */
    @JsonProperty("token")
    public final ImmutableScimToken.Builder getTokenBuilder() {
      if (this.tokenBuilder == null)
        this.tokenBuilder = ImmutableScimToken.builder();
      return this.tokenBuilder;
    }

    /**
     * Initializes the value for the {@link Scim#getToken() token} attribute.
     * @param token The value for token
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("token")
    @CanIgnoreReturnValue 
    public final Builder setToken(ImmutableScimToken.Builder token) {
      this.tokenBuilder = token;
      return this;
    }

    /**
     * Initializes the optional value {@link Scim#getToken() token} to {@code value}.
     * @param token The value for token
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("token")
    @CanIgnoreReturnValue 
    public final Builder setToken(Optional<? extends ScimToken> token) {
      this.tokenBuilder = toTokenBuilder(token.orElse(null));
      return this;
    }

    /**
     * Clears the value of all attributes of this builder, setting them back to their default values.
     * @return {@code this} builder to use in a fluent invocation chain
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x1L;
      enabled = false;
      tokenBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableScim ImmutableScim}.
     * @return An immutable instance of Scim
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableScim build() {
      return ImmutableScim.intern(new ImmutableScim(this));
    }

    private boolean isEnabledSet() {
      return (initBits & INIT_BIT_ENABLED) == 0;
    }

    private static @Nullable ImmutableScimToken buildToken(@Nullable ImmutableScimToken.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableScimToken toImmutableToken(@Nullable ScimToken instance) {
      return instance == null ? null : ImmutableScimToken.builder().from(instance).build();
    }

    private static @Nullable ImmutableScimToken.Builder toTokenBuilder(@Nullable ScimToken instance) {
      return instance == null ? null : ImmutableScimToken.builder().from(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  private static @Nullable ImmutableScimToken buildToken(@Nullable ImmutableScimToken.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableScimToken toImmutableToken(@Nullable ScimToken instance) {
    return instance == null ? null : ImmutableScimToken.builder().from(instance).build();
  }

  private static @Nullable ImmutableScimToken.Builder toTokenBuilder(@Nullable ScimToken instance) {
    return instance == null ? null : ImmutableScimToken.builder().from(instance);
  }
}

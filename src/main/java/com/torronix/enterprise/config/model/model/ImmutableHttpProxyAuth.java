package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

/**
 * Immutable implementation of {@link HttpProxyAuth}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "HttpProxyAuth", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableHttpProxyAuth implements HttpProxyAuth {
  private final String username;
  private final EncryptedSecret password;

  private ImmutableHttpProxyAuth(String username, EncryptedSecret password) {
    this.username = username;
    this.password = password;
  }

  /**
   * Username used to authenticate with the proxy.
   * @return username for proxy user
   */
  @JsonProperty(value = "username", required = true)
  @Override
  public String getUsername() {
    return username;
  }

  /**
   * Password used to authenticate with the proxy, as an encrypted secret.
   * @return password for proxy user
   */
  @JsonProperty(value = "password", required = true)
  @Override
  public EncryptedSecret getPassword() {
    return password;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpProxyAuth#getUsername() username} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for username
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableHttpProxyAuth withUsername(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "username");
    if (this.username.equals(newValue)) return this;
    return new ImmutableHttpProxyAuth(newValue, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpProxyAuth#getPassword() password} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for password
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableHttpProxyAuth withPassword(EncryptedSecret value) {
    if (this.password == value) return this;
    @Nullable EncryptedSecret newValue = Objects.requireNonNull(value, "password");
    return new ImmutableHttpProxyAuth(this.username, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableHttpProxyAuth} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableHttpProxyAuth
        && equalTo((ImmutableHttpProxyAuth) another);
  }

  private boolean equalTo(ImmutableHttpProxyAuth another) {
    return this.username.equals(another.username)
        && this.password.equals(another.password);
  }

  /**
   * Computes a hash code from attributes: {@code username}, {@code password}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + this.username.hashCode();
    h += (h << 5) + this.password.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code HttpProxyAuth} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HttpProxyAuth")
        .omitNullValues()
        .add("username", username)
        .add("password", password)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "HttpProxyAuth", generator = "Immutables")
  static final class Json implements HttpProxyAuth {
    @JsonIgnore @Nullable String username;
    @JsonIgnore @Nullable EncryptedSecret password;

    @JsonProperty(value = "username", required = true)
    public void setUsername(String username) {
      this.username = username;
    }

    @JsonProperty(value = "password", required = true)
    public void setPassword(EncryptedSecret password) {
      this.password = password;
    }

    @Override
    public String getUsername() { throw new UnsupportedOperationException(); }

    @Override
    public EncryptedSecret getPassword() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableHttpProxyAuth fromJson(Json json) {
    Builder builder = ImmutableHttpProxyAuth.builder();
    if (json.username != null) {
      builder.username(json.username);
    }
    if (json.password != null) {
      builder.password(json.password);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link HttpProxyAuth} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HttpProxyAuth instance
   */
  public static ImmutableHttpProxyAuth copyOf(HttpProxyAuth instance) {
    if (instance instanceof ImmutableHttpProxyAuth) {
      return (ImmutableHttpProxyAuth) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableHttpProxyAuth ImmutableHttpProxyAuth}.
   * <pre>
   * ImmutableHttpProxyAuth.builder()
   *    .username(String) // required {@link HttpProxyAuth#getUsername() username}
   *    .password(com.torronix.enterprise.config.model.model.EncryptedSecret) // required {@link HttpProxyAuth#getPassword() password}
   *    .build();
   * </pre>
   * @return A new ImmutableHttpProxyAuth builder
   */
  public static ImmutableHttpProxyAuth.Builder builder() {
    return new ImmutableHttpProxyAuth.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableHttpProxyAuth ImmutableHttpProxyAuth}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "HttpProxyAuth", generator = "Immutables")
  public static final class Builder implements HttpProxyAuth.Builder {
    private static final long INIT_BIT_USERNAME = 0x1L;
    private static final long INIT_BIT_PASSWORD = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String username;
    private @Nullable EncryptedSecret password;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code HttpProxyAuth} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableHttpProxyAuth.Builder from(HttpProxyAuth instance) {
      Objects.requireNonNull(instance, "instance");
      username(instance.getUsername());
      password(instance.getPassword());
      return this;
    }

    /**
     * Initializes the value for the {@link HttpProxyAuth#getUsername() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "username", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableHttpProxyAuth.Builder username(String username) {
      this.username = Objects.requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    /**
     * Initializes the value for the {@link HttpProxyAuth#getPassword() password} attribute.
     * @param password The value for password 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "password", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableHttpProxyAuth.Builder password(EncryptedSecret password) {
      this.password = Objects.requireNonNull(password, "password");
      initBits &= ~INIT_BIT_PASSWORD;
      return this;
    }

    /**
     * Clears the instance equivalent, allowing builder instances to be reused.
     * @return {@code this} builder
     */
    @CanIgnoreReturnValue 
    public ImmutableHttpProxyAuth.Builder clear() {
      initBits = 0x3L;
      username = null;
      password = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableHttpProxyAuth ImmutableHttpProxyAuth}.
     * @return An immutable instance of HttpProxyAuth
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableHttpProxyAuth build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableHttpProxyAuth(username, password);
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      if ((initBits & INIT_BIT_PASSWORD) != 0) attributes.add("password");
      return "Cannot build HttpProxyAuth, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

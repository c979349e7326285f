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

@Generated(from = "SmtpAuthentication", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableSmtpAuthentication
    implements SmtpAuthentication
{
  private final SmtpAuthenticationType type;
  private final String username;
  private final EncryptedSecret password;

  private ImmutableSmtpAuthentication(
      SmtpAuthenticationType type,
      String username,
      EncryptedSecret password) {
    this.type = type;
    this.username = username;
    this.password = password;
  }

  /**
   * The type of SMTP authentication.
   */
  @Override
  @JsonProperty(value = "type", required = true)
  public SmtpAuthenticationType getType() {
    return type;
  }

  /**
   * The username to use for authentication.
   */
  @Override
  @JsonProperty(value = "username", required = true)
  public String getUsername() {
    return username;
  }

  /**
   * The password to use for authentication.
   */
  @Override
  @JsonProperty(value = "password", required = true)
  public EncryptedSecret getPassword() {
    return password;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SmtpAuthentication#getType() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSmtpAuthentication withType(SmtpAuthenticationType value) {
    SmtpAuthenticationType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) {
      return this;
    }
    return new ImmutableSmtpAuthentication(newValue, this.username, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SmtpAuthentication#getUsername() username} attribute.
   * An equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for username
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSmtpAuthentication withUsername(String value) {
    String newValue = Objects.requireNonNull(value, "username");
    if (this.username.equals(newValue)) {
      return this;
    }
    return new ImmutableSmtpAuthentication(this.type, newValue, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SmtpAuthentication#getPassword() password} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for password
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSmtpAuthentication withPassword(EncryptedSecret value) {
    if (this.password == value) {
      return this;
    }
    EncryptedSecret newValue = Objects.requireNonNull(value, "password");
    return new ImmutableSmtpAuthentication(this.type, this.username, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ImmutableSmtpAuthentication
        && isEqualTo((ImmutableSmtpAuthentication) another);
  }

  private boolean isEqualTo(ImmutableSmtpAuthentication another) {
    return type.equals(another.type)
        && username.equals(another.username)
        && password.equals(another.password);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code username}, {@code password}.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + username.hashCode();
    h += (h << 5) + password.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SmtpAuthentication} with attribute values.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SmtpAuthentication")
        .omitNullValues()
        .add("type", type)
        .add("username", username)
        .add("password", password)
        .toString();
  }

  /**
   * Holder used for JSON deserialization.
   * @deprecated Do not use this type directly.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "SmtpAuthentication", generator = "Immutables")
  static final class Json
      implements SmtpAuthentication
  {
    @JsonIgnore
    @Nullable SmtpAuthenticationType type;
    @JsonIgnore
    @Nullable String username;
    @JsonIgnore
    @Nullable EncryptedSecret password;

    @JsonProperty(value = "type", required = true)
    public void setType(SmtpAuthenticationType type) {
      this.type = type;
    }

    @JsonProperty(value = "username", required = true)
    public void setUsername(String username) {
      this.username = username;
    }

    @JsonProperty(value = "password", required = true)
    public void setPassword(EncryptedSecret password) {
      this.password = password;
    }

    @Override
    public SmtpAuthenticationType getType() { throw new UnsupportedOperationException(); }

    @Override
    public String getUsername() { throw new UnsupportedOperationException(); }

    @Override
    public EncryptedSecret getPassword() { throw new UnsupportedOperationException(); }

  }


  /**
   * @deprecated Do not use this method directly.
   */
  @Deprecated

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSmtpAuthentication fromJson(Json json) {
    ImmutableSmtpAuthentication.SmtpAuthenticationBuilder builder = ImmutableSmtpAuthentication.builder();
    if (json.type != null) {
      builder.setType(json.type);
    }
    if (json.username != null) {
      builder.setUsername(json.username);
    }
    if (json.password != null) {
      builder.setPassword(json.password);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link SmtpAuthentication} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SmtpAuthentication instance
   */
  public static ImmutableSmtpAuthentication copyOf(SmtpAuthentication instance) {
    if (instance instanceof ImmutableSmtpAuthentication) {
      return (ImmutableSmtpAuthentication) instance;
    }
    return ImmutableSmtpAuthentication.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSmtpAuthentication ImmutableSmtpAuthentication}.
   * <pre>
   * ImmutableSmtpAuthentication.builder()
   *    .setType(SmtpAuthenticationType) // required {@link SmtpAuthentication#getType() type}
   *    .setUsername(String) // required {@link SmtpAuthentication#getUsername() username}
   *    .setPassword(EncryptedSecret) // required {@link SmtpAuthentication#getPassword() password}
   *    .build();
   * </pre>
   * @return A new ImmutableSmtpAuthentication builder
   */
  public static ImmutableSmtpAuthentication.SmtpAuthenticationBuilder builder() {
    return new ImmutableSmtpAuthentication.SmtpAuthenticationBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableSmtpAuthentication ImmutableSmtpAuthentication}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code SmtpAuthenticationBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SmtpAuthentication", generator = "Immutables")
  public static final class SmtpAuthenticationBuilder
      implements SmtpAuthentication.SmtpAuthenticationBuilder
  {
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_USERNAME = 0x2L;
    private static final long INIT_BIT_PASSWORD = 0x4L;
    private long initBits = 0x7L;

    private @Nullable SmtpAuthenticationType type;
    private @Nullable String username;
    private @Nullable EncryptedSecret password;

    private SmtpAuthenticationBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SmtpAuthentication} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final SmtpAuthenticationBuilder from(SmtpAuthentication instance) {
      Objects.requireNonNull(instance, "instance");
      setType(instance.getType());
      setUsername(instance.getUsername());
      setPassword(instance.getPassword());
      return this;
    }

    /**
     * Initializes the value for the {@link SmtpAuthentication#getType() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "type", required = true)
    @CanIgnoreReturnValue 
    public final SmtpAuthenticationBuilder setType(SmtpAuthenticationType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link SmtpAuthentication#getUsername() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "username", required = true)
    @CanIgnoreReturnValue 
    public final SmtpAuthenticationBuilder setUsername(String username) {
      this.username = Objects.requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    /**
     * Initializes the value for the {@link SmtpAuthentication#getPassword() password} attribute.
     * @param password The value for password 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "password", required = true)
    @CanIgnoreReturnValue 
    public final SmtpAuthenticationBuilder setPassword(EncryptedSecret password) {
      this.password = Objects.requireNonNull(password, "password");
      initBits &= ~INIT_BIT_PASSWORD;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder, setting them back to their default values.
     * @return {@code this} builder to use in a fluent invocation chain
     */
    @CanIgnoreReturnValue 
    public SmtpAuthenticationBuilder clear() {
      initBits = 0x7L;
      type = null;
      username = null;
      password = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSmtpAuthentication ImmutableSmtpAuthentication}.
     * @return An immutable instance of SmtpAuthentication
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSmtpAuthentication build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSmtpAuthentication(type, username, password);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      if ((initBits & INIT_BIT_PASSWORD) != 0) attributes.add("password");
      return "Cannot build SmtpAuthentication, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

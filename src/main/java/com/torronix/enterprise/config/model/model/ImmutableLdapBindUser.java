package com.torronix.enterprise.config.model.model;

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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Represents immutable data object type. {@linkplain ImmutableLdapBindUser Immutable}
 * implementation of {@link LdapBindUser}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLdapBindUser.builder()}.
 */
@Generated(from = "LdapBindUser", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableLdapBindUser implements LdapBindUser {
  private final String distinguishedName;
  private final EncryptedSecret password;
  private ImmutableLdapBindUser(String distinguishedName, EncryptedSecret password) {
    this.distinguishedName = distinguishedName;
    this.password = password;
  }
  /**
   * Distinguished name (DN) of the user.
   * @return The value of the {@code dn} attribute
   */
  @Override
  @JsonProperty(value = "dn", required = true)
  public String getDn() {
    return distinguishedName;
  }
  /**
   * The password of the user.
   * @return The value of the {@code password} attribute
   */
  @Override
  @JsonProperty(value = "password", required = true)
  public EncryptedSecret getPassword() {
    return password;
  }
  /**
   * Copy the current immutable object by setting a value for the {@link LdapBindUser#getDn() dn} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapBindUser withDistinguishedName(String value) {
    String newValue = Objects.requireNonNull(value, "dn");
    if (this.distinguishedName.equals(newValue)) return this;
    return new ImmutableLdapBindUser(newValue, this.password);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link LdapBindUser#getPassword() password} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for password
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapBindUser withPassword(EncryptedSecret value) {
    if (this.password == value) return this;
    EncryptedSecret newValue = Objects.requireNonNull(value, "password");
    return new ImmutableLdapBindUser(this.distinguishedName, newValue);
  }
  /**
   * This instance is equal to all instances of {@code ImmutableLdapBindUser} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLdapBindUser
        && equalTo((ImmutableLdapBindUser) another);
  }
  private boolean equalTo(ImmutableLdapBindUser another) {
    return distinguishedName.equals(another.distinguishedName)
        && password.equals(another.password);
  }
  /**
   * Computes a hash code from attributes: {@code dn}, {@code password}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + distinguishedName.hashCode();
    h += (h << 5) + password.hashCode();
    return h;
  }
  /**
   * Prints the immutable value {@code LdapBindUser} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapBindUser")
        .omitNullValues()
        .add("dn", distinguishedName)
        .add("password", password)
        .toString();
  }
  @Generated(from = "LdapBindUser", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class LdapBindUserJson implements LdapBindUser {
    @JsonIgnore
    @Nullable String distinguishedName;
    @JsonIgnore
    @Nullable EncryptedSecret password;
    @JsonProperty(value = "dn", required = true)
    public void setDistinguishedName(String distinguishedName) {
      this.distinguishedName = distinguishedName;
    }
    @JsonProperty(value = "password", required = true)
    public void setPassword(EncryptedSecret password) {
      this.password = password;
    }
    @Override
    public String getDn() { throw new UnsupportedOperationException(); }
    @Override
    public EncryptedSecret getPassword() { throw new UnsupportedOperationException(); }
  }
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLdapBindUser fromJson(LdapBindUserJson json) {
    LdapBindUserBuilder builder = ImmutableLdapBindUser.builder();
    if (json.distinguishedName != null) {
      builder.setDistinguishedName(json.distinguishedName);
    }
    if (json.password != null) {
      builder.setPassword(json.password);
    }
    return builder.build();
  }
  /**
   * Creates an immutable copy of a {@link LdapBindUser} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapBindUser instance
   */
  public static ImmutableLdapBindUser copyOf(LdapBindUser instance) {
    if (instance instanceof ImmutableLdapBindUser) {
      return (ImmutableLdapBindUser) instance;
    }
    return ImmutableLdapBindUser.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link ImmutableLdapBindUser ImmutableLdapBindUser}.
   * <pre>
   * ImmutableLdapBindUser.builder()
   *    .setDistinguishedName(String) // required {@link LdapBindUser#getDn() dn}
   *    .setPassword(com.torronix.enterprise.config.model.model.EncryptedSecret) // required {@link LdapBindUser#getPassword() password}
   *    .build();
   * </pre>
   * @return A new ImmutableLdapBindUser builder
   */
  public static LdapBindUserBuilder builder() {
    return new LdapBindUserBuilder();
  }
  /**
   * Builds instances of type {@link ImmutableLdapBindUser ImmutableLdapBindUser}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code LdapBindUserBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LdapBindUser", generator = "Immutables")
  public static final class LdapBindUserBuilder
      implements LdapBindUser.Builder {
    private static final long DN_BIT = 0x1L;
    private static final long PASSWORD_BIT = 0x2L;
    private long initBits = 0x3L;
    private @Nullable String distinguishedName;
    private @Nullable EncryptedSecret password;
    private LdapBindUserBuilder() {
    }
    /**
     * Fill a builder with attribute values from the provided {@code LdapBindUser} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */  @Override
    @CanIgnoreReturnValue
    public final LdapBindUserBuilder from(LdapBindUser instance) {
      Objects.requireNonNull(instance, "instance");
      this.setDistinguishedName(instance.getDn());
      this.setPassword(instance.getPassword());
      return this;
    }
    /**
     * Initializes the value for the {@link LdapBindUser#getDn() dn} attribute.
     * @param dn The value for dn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "dn", required = true)
    @CanIgnoreReturnValue
    public final LdapBindUserBuilder setDistinguishedName(String dn) {
      this.distinguishedName = Objects.requireNonNull(dn, "dn");
      initBits &= ~DN_BIT;
      return this;
    }
    /**
     * Initializes the value for the {@link LdapBindUser#getPassword() password} attribute.
     * @param password The value for password 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "password", required = true)
    @CanIgnoreReturnValue
    public final LdapBindUserBuilder setPassword(EncryptedSecret password) {
      this.password = Objects.requireNonNull(password, "password");
      initBits &= ~PASSWORD_BIT;
      return this;
    }
    /**
     * Clears the value of this builder as if it was created by {@link ImmutableLdapBindUser#builder()} method.
     * You can reuse the same builder instance many times.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public LdapBindUserBuilder clear() {
      initBits = 0x3L;
      distinguishedName = null;
      password = null;
      return this;
    }
    /**
     * Builds a new {@link ImmutableLdapBindUser ImmutableLdapBindUser}.
     * @return An immutable instance of LdapBindUser
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLdapBindUser build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLdapBindUser(
          distinguishedName,
          password);
    }
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & DN_BIT) != 0) attributes.add("dn");
      if ((initBits & PASSWORD_BIT) != 0) attributes.add("password");
      return "Cannot build LdapBindUser, some of required attributes are not set " + attributes;
    }
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

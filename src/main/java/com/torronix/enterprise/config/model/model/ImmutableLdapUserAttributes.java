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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LdapUserAttributes", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableLdapUserAttributes
    implements LdapUserAttributes {
  private final String userName;
  private final String firstName;
  private final String lastName;
  private final String email;
  private final String uuid;

  private ImmutableLdapUserAttributes(
      String userName,
      String firstName,
      String lastName,
      String email,
      String uuid) {
    this.userName = userName;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.uuid = uuid;
  }

  /**
   * @return The value of the {@code userName} attribute
   */
  @JsonProperty(value = "userName", required = true)
  @Override
  public String getUserName() {
    return userName;
  }

  /**
   * @return The value of the {@code firstName} attribute
   */
  @JsonProperty(value = "firstName", required = true)
  @Override
  public String getFirstName() {
    return firstName;
  }

  /**
   * @return The value of the {@code lastName} attribute
   */
  @JsonProperty(value = "lastName", required = true)
  @Override
  public String getLastName() {
    return lastName;
  }

  /**
   * @return The value of the {@code email} attribute
   */
  @JsonProperty(value = "email", required = true)
  @Override
  public String getEmail() {
    return email;
  }

  /**
   * @return The value of the {@code uuid} attribute
   */
  @JsonProperty(value = "uuid", required = true)
  @Override
  public String getUuid() {
    return uuid;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUserAttributes#getUserName() userName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapUserAttributes withUserName(String value) {
    String newValue = Objects.requireNonNull(value, "userName");
    if (this.userName.equals(newValue)) return this;
    return new ImmutableLdapUserAttributes(newValue, this.firstName, this.lastName, this.email, this.uuid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUserAttributes#getFirstName() firstName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for firstName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapUserAttributes withFirstName(String value) {
    String newValue = Objects.requireNonNull(value, "firstName");
    if (this.firstName.equals(newValue)) return this;
    return new ImmutableLdapUserAttributes(this.userName, newValue, this.lastName, this.email, this.uuid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUserAttributes#getLastName() lastName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapUserAttributes withLastName(String value) {
    String newValue = Objects.requireNonNull(value, "lastName");
    if (this.lastName.equals(newValue)) return this;
    return new ImmutableLdapUserAttributes(this.userName, this.firstName, newValue, this.email, this.uuid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUserAttributes#getEmail() email} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for email
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapUserAttributes withEmail(String value) {
    String newValue = Objects.requireNonNull(value, "email");
    if (this.email.equals(newValue)) return this;
    return new ImmutableLdapUserAttributes(this.userName, this.firstName, this.lastName, newValue, this.uuid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUserAttributes#getUuid() uuid} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for uuid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapUserAttributes withUuid(String value) {
    String newValue = Objects.requireNonNull(value, "uuid");
    if (this.uuid.equals(newValue)) return this;
    return new ImmutableLdapUserAttributes(this.userName, this.firstName, this.lastName, this.email, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLdapUserAttributes} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLdapUserAttributes
        && equalTo((ImmutableLdapUserAttributes) another);
  }

  private boolean equalTo(ImmutableLdapUserAttributes another) {
    return userName.equals(another.userName)
        && firstName.equals(another.firstName)
        && lastName.equals(another.lastName)
        && email.equals(another.email)
        && uuid.equals(another.uuid);
  }

  /**
   * Computes a hash code from attributes: {@code userName}, {@code firstName}, {@code lastName}, {@code email}, {@code uuid}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + userName.hashCode();
    h += (h << 5) + firstName.hashCode();
    h += (h << 5) + lastName.hashCode();
    h += (h << 5) + email.hashCode();
    h += (h << 5) + uuid.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LdapUserAttributes} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapUserAttributes")
        .omitNullValues()
        .add("userName", userName)
        .add("firstName", firstName)
        .add("lastName", lastName)
        .add("email", email)
        .add("uuid", uuid)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLdapUserAttributes fromJson(LdapUserAttributesJson json) {
    LdapUserAttributesBuilder builder = ImmutableLdapUserAttributes.builder();
    if (json.userName != null) {
      builder.userName(json.userName);
    }
    if (json.firstName != null) {
      builder.firstName(json.firstName);
    }
    if (json.lastName != null) {
      builder.lastName(json.lastName);
    }
    if (json.email != null) {
      builder.email(json.email);
    }
    if (json.uuid != null) {
      builder.uuid(json.uuid);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LdapUserAttributes} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapUserAttributes instance
   */
  public static ImmutableLdapUserAttributes from(LdapUserAttributes instance) {
    if (instance instanceof ImmutableLdapUserAttributes) {
      return (ImmutableLdapUserAttributes) instance;
    }
    return ImmutableLdapUserAttributes.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLdapUserAttributes ImmutableLdapUserAttributes}.
   * <pre>
   * ImmutableLdapUserAttributes.builder()
   *    .userName(String) // required {@link LdapUserAttributes#getUserName() userName}
   *    .firstName(String) // required {@link LdapUserAttributes#getFirstName() firstName}
   *    .lastName(String) // required {@link LdapUserAttributes#getLastName() lastName}
   *    .email(String) // required {@link LdapUserAttributes#getEmail() email}
   *    .uuid(String) // required {@link LdapUserAttributes#getUuid() uuid}
   *    .build();
   * </pre>
   * @return A new ImmutableLdapUserAttributes builder
   */
  public static LdapUserAttributesBuilder builder() {
    return new LdapUserAttributesBuilder();
  }

  @Deprecated
  @JsonDeserialize
  @org.immutables.value.Generated(from = "LdapUserAttributes", generator = "Immutables")
  static final class LdapUserAttributesJson implements LdapUserAttributes {
    @JsonIgnore @Nullable String userName;
    @JsonIgnore @Nullable String firstName;
    @JsonIgnore @Nullable String lastName;
    @JsonIgnore @Nullable String email;
    @JsonIgnore @Nullable String uuid;
    LdapUserAttributesJson() {
    }
    @JsonProperty(value = "userName", required = true)
    public void setUserName(String userName) {
      this.userName = userName;
    }
    @JsonProperty(value = "firstName", required = true)
    public void setFirstName(String firstName) {
      this.firstName = firstName;
    }
    @JsonProperty(value = "lastName", required = true)
    public void setLastName(String lastName) {
      this.lastName = lastName;
    }
    @JsonProperty(value = "email", required = true)
    public void setEmail(String email) {
      this.email = email;
    }
    @JsonProperty(value = "uuid", required = true)
    public void setUuid(String uuid) {
      this.uuid = uuid;
    }
    @Override
    public String getUserName() { throw new UnsupportedOperationException(); }
    @Override
    public String getFirstName() { throw new UnsupportedOperationException(); }
    @Override
    public String getLastName() { throw new UnsupportedOperationException(); }
    @Override
    public String getEmail() { throw new UnsupportedOperationException(); }
    @Override
    public String getUuid() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableLdapUserAttributes ImmutableLdapUserAttributes}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code LdapUserAttributesBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "LdapUserAttributes", generator = "Immutables")
  public static final class LdapUserAttributesBuilder
      implements LdapUserAttributes.Builder {
    private static final long USER_NAME_BIT = 0x1L;
    private static final long FIRST_NAME_BIT = 0x2L;
    private static final long LAST_NAME_BIT = 0x4L;
    private static final long EMAIL_BIT = 0x8L;
    private static final long UUID_BIT = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String userName;
    private @Nullable String firstName;
    private @Nullable String lastName;
    private @Nullable String email;
    private @Nullable String uuid;

    private LdapUserAttributesBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapUserAttributes} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final LdapUserAttributesBuilder from(LdapUserAttributes instance) {
      Objects.requireNonNull(instance, "instance");
      userName(instance.getUserName());
      firstName(instance.getFirstName());
      lastName(instance.getLastName());
      email(instance.getEmail());
      uuid(instance.getUuid());
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUserAttributes#getUserName() userName} attribute.
     * @param userName The value for userName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "userName", required = true)
    @CanIgnoreReturnValue
    public final LdapUserAttributesBuilder userName(String userName) {
      this.userName = Objects.requireNonNull(userName, "userName");
      initBits &= ~USER_NAME_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUserAttributes#getFirstName() firstName} attribute.
     * @param firstName The value for firstName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "firstName", required = true)
    @CanIgnoreReturnValue
    public final LdapUserAttributesBuilder firstName(String firstName) {
      this.firstName = Objects.requireNonNull(firstName, "firstName");
      initBits &= ~FIRST_NAME_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUserAttributes#getLastName() lastName} attribute.
     * @param lastName The value for lastName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "lastName", required = true)
    @CanIgnoreReturnValue
    public final LdapUserAttributesBuilder lastName(String lastName) {
      this.lastName = Objects.requireNonNull(lastName, "lastName");
      initBits &= ~LAST_NAME_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUserAttributes#getEmail() email} attribute.
     * @param email The value for email 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "email", required = true)
    @CanIgnoreReturnValue
    public final LdapUserAttributesBuilder email(String email) {
      this.email = Objects.requireNonNull(email, "email");
      initBits &= ~EMAIL_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUserAttributes#getUuid() uuid} attribute.
     * @param uuid The value for uuid 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "uuid", required = true)
    @CanIgnoreReturnValue
    public final LdapUserAttributesBuilder uuid(String uuid) {
      this.uuid = Objects.requireNonNull(uuid, "uuid");
      initBits &= ~UUID_BIT;
      return this;
    }

    /**
     * Clears the builder so that it can be reused.
     * @return {@code this} builder
     */
    @CanIgnoreReturnValue
    public LdapUserAttributesBuilder clear() {
      initBits = 0x1fL;
      userName = null;
      firstName = null;
      lastName = null;
      email = null;
      uuid = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLdapUserAttributes ImmutableLdapUserAttributes}.
     * @return An immutable instance of LdapUserAttributes
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLdapUserAttributes build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLdapUserAttributes(
          userName,
          firstName,
          lastName,
          email,
          uuid);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & USER_NAME_BIT) != 0) attributes.add("userName");
      if ((initBits & FIRST_NAME_BIT) != 0) attributes.add("firstName");
      if ((initBits & LAST_NAME_BIT) != 0) attributes.add("lastName");
      if ((initBits & EMAIL_BIT) != 0) attributes.add("email");
      if ((initBits & UUID_BIT) != 0) attributes.add("uuid");
      return "Cannot build LdapUserAttributes, some of required attributes are not set " + attributes;
    }

    /**
     * Builds a new {@link ImmutableLdapUserAttributes ImmutableLdapUserAttributes}.
     * @return An immutable instance of LdapUserAttributes
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}

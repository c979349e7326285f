package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

/**
 * Immutable implementation of {@link HelpContact_1}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "HelpContact_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableHelpContact2 implements HelpContact_1 {
  private final @Nullable String name;
  private final @Nullable EmailAddress_1 email;

  private ImmutableHelpContact2() {
    this.name = null;
    this.email = null;
  }

  private ImmutableHelpContact2(@Nullable String name, @Nullable EmailAddress_1 email) {
    this.name = name;
    this.email = email;
  }

  /**
   * Name of the contact person
   * @return addressee name
   */
  @JsonProperty("name")
  @Override
  public Optional<String> getName() {
    return Optional.ofNullable(name);
  }

  /**
   * Email address of the contact
   * @return contact email address
   */
  @JsonProperty("email")
  @Override
  public Optional<EmailAddress_1> getEmail() {
    return Optional.ofNullable(email);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link HelpContact_1#getName() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for name
   * @return A modified copy of {@code this} object
   */
  public final ImmutableHelpContact2 withName(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "name");
    if (Objects.equals(this.name, newValue)) return this;
    return validate(new ImmutableHelpContact2(newValue, this.email));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link HelpContact_1#getName() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for name
   * @return A modified copy of {@code this} object
   */
  public final ImmutableHelpContact2 withName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.name, value)) return this;
    return validate(new ImmutableHelpContact2(value, this.email));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link HelpContact_1#getEmail() email} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableHelpContact2 withEmail(EmailAddress_1 value) {
    @Nullable EmailAddress_1 newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return validate(new ImmutableHelpContact2(this.name, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link HelpContact_1#getEmail() email} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableHelpContact2 withEmail(Optional<? extends EmailAddress_1> optional) {
    @Nullable EmailAddress_1 value = optional.orElse(null);
    if (this.email == value) return this;
    return validate(new ImmutableHelpContact2(this.name, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableHelpContact2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableHelpContact2
        && equalTo((ImmutableHelpContact2) another);
  }

  private boolean equalTo(ImmutableHelpContact2 another) {
    return Objects.equals(this.name, another.name)
        && Objects.equals(this.email, another.email);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code email}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(name);
    h += (h << 5) + Objects.hashCode(email);
    return h;
  }

  /**
   * Prints the immutable value {@code HelpContact_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HelpContact_1")
        .omitNullValues()
        .add("name", name)
        .add("email", email)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "HelpContact_1", generator = "Immutables")
  static final class Json implements HelpContact_1 {
    @JsonIgnore @Nullable Optional<String> name = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailAddress_1> email = Optional.empty();

    @JsonProperty("name")
    public void setName(Optional<String> name) {
      this.name = name;
    }

    @JsonProperty("email")
    public void setEmail(Optional<EmailAddress_1> email) {
      this.email = email;
    }

    @Override
    public Optional<String> getName() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<EmailAddress_1> getEmail() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableHelpContact2 fromJson(Json json) {
    Builder builder = ImmutableHelpContact2.builder();
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.email != null) {
      builder.email(json.email);
    }
    return builder.build();
  }
  private static final ImmutableHelpContact2 INSTANCE = validate(new ImmutableHelpContact2());

  /**
   * Returns a shared, default instance of {@code ImmutableHelpContact2}.
   * @return A immutable instance with default value for every attribute
   */
  public static ImmutableHelpContact2 getInstance() {
    return INSTANCE;
  }

  private static ImmutableHelpContact2 validate(ImmutableHelpContact2 instance) {
    return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link HelpContact_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HelpContact instance
   */
  public static ImmutableHelpContact2 copyOf(HelpContact_1 instance) {
    if (instance instanceof ImmutableHelpContact2) {
      return (ImmutableHelpContact2) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableHelpContact2 ImmutableHelpContact2}.
   * <pre>
   * ImmutableHelpContact2.builder()
   *    .name(String) // optional {@link HelpContact_1#getName() name}
   *    .email(com.torronix.enterprise.config.model.model.EmailAddress_1) // optional {@link HelpContact_1#getEmail() email}
   *    .build();
   * </pre>
   * @return A new ImmutableHelpContact2 builder
   */
  public static ImmutableHelpContact2.Builder builder() {
    return new ImmutableHelpContact2.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableHelpContact2 ImmutableHelpContact2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "HelpContact_1", generator = "Immutables")
  public static final class Builder implements HelpContact_1.Builder {
    private @Nullable String name;
    private @Nullable EmailAddress_1 email;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code HelpContact_1} instance. Regular attribute values
     * will be replaced with those from the given instance. Absent optional values
     * will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableHelpContact2.Builder from(HelpContact_1 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> nameOptional = instance.getName();
      if (nameOptional.isPresent()) {
        name(nameOptional);
      }
      Optional<EmailAddress_1> emailOptional = instance.getEmail();
      if (emailOptional.isPresent()) {
        email(emailOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link HelpContact_1#getName() name} attribute.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableHelpContact2.Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      return this;
    }

    /**
     * Initializes the optional value {@link HelpContact_1#getName() name} to name.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final ImmutableHelpContact2.Builder name(Optional<String> name) {
      this.name = name.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link HelpContact_1#getEmail() email} attribute.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableHelpContact2.Builder email(EmailAddress_1 email) {
      this.email = Objects.requireNonNull(email, "email");
      return this;
    }

    /**
     * Initializes the optional value {@link HelpContact_1#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final ImmutableHelpContact2.Builder email(Optional<? extends EmailAddress_1> email) {
      this.email = email.orElse(null);
      return this;
    }

    /**
     * Clears the instance equivalent, allowing builder instances to be reused.
     * @return {@code this} builder
     */
    @CanIgnoreReturnValue 
    public ImmutableHelpContact2.Builder clear() {
      name = null;
      email = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableHelpContact2 ImmutableHelpContact2}.
     * @return An immutable instance of HelpContact
     */
    public ImmutableHelpContact2 build() {
      return ImmutableHelpContact2.validate(new ImmutableHelpContact2(name, email));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Generated(from = "SamlUserAttributeMappings", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableSamlUserAttributeMappings
    implements SamlUserAttributeMappings
{
  private final @Nullable String firstName;
  private final @Nullable String lastName;
  private final @Nullable String email;

  private ImmutableSamlUserAttributeMappings() {
    this.firstName = null;
    this.lastName = null;
    this.email = null;
  }

  private ImmutableSamlUserAttributeMappings(
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String email) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
  }

  /**
   * @return The value of the {@code firstName} attribute
   */
  @JsonProperty("firstName")
  @Override
  public Optional<String> getFirstName() {
    return Optional.ofNullable(firstName);
  }

  /**
   * @return The value of the {@code lastName} attribute
   */
  @JsonProperty("lastName")
  @Override
  public Optional<String> getLastName() {
    return Optional.ofNullable(lastName);
  }

  /**
   * @return The value of the {@code email} attribute
   */
  @JsonProperty("email")
  @Override
  public Optional<String> getEmail() {
    return Optional.ofNullable(email);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link SamlUserAttributeMappings#getFirstName() firstName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for firstName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlUserAttributeMappings withFirstName(String value) {
    String newValue = Objects.requireNonNull(value, "firstName");
    if (Objects.equals(this.firstName, newValue)) return this;
    return intern(new ImmutableSamlUserAttributeMappings(newValue, this.lastName, this.email));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link SamlUserAttributeMappings#getFirstName() firstName} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for firstName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlUserAttributeMappings withFirstName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.firstName, value)) return this;
    return intern(new ImmutableSamlUserAttributeMappings(value, this.lastName, this.email));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link SamlUserAttributeMappings#getLastName() lastName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for lastName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlUserAttributeMappings withLastName(String value) {
    String newValue = Objects.requireNonNull(value, "lastName");
    if (Objects.equals(this.lastName, newValue)) return this;
    return intern(new ImmutableSamlUserAttributeMappings(this.firstName, newValue, this.email));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link SamlUserAttributeMappings#getLastName() lastName} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for lastName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlUserAttributeMappings withLastName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.lastName, value)) return this;
    return intern(new ImmutableSamlUserAttributeMappings(this.firstName, value, this.email));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link SamlUserAttributeMappings#getEmail() email} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlUserAttributeMappings withEmail(String value) {
    String newValue = Objects.requireNonNull(value, "email");
    if (Objects.equals(this.email, newValue)) return this;
    return intern(new ImmutableSamlUserAttributeMappings(this.firstName, this.lastName, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link SamlUserAttributeMappings#getEmail() email} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlUserAttributeMappings withEmail(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.email, value)) return this;
    return intern(new ImmutableSamlUserAttributeMappings(this.firstName, this.lastName, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSamlUserAttributeMappings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSamlUserAttributeMappings
        && equalTo((ImmutableSamlUserAttributeMappings) another);
  }

  private boolean equalTo(ImmutableSamlUserAttributeMappings another) {
    return Objects.equals(firstName, another.firstName)
        && Objects.equals(lastName, another.lastName)
        && Objects.equals(email, another.email);
  }

  /**
   * Computes a hash code from attributes: {@code firstName}, {@code lastName}, {@code email}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(firstName);
    h += (h << 5) + Objects.hashCode(lastName);
    h += (h << 5) + Objects.hashCode(email);
    return h;
  }

  /**
   * Prints the immutable value {@code SamlUserAttributeMappings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SamlUserAttributeMappings")
        .omitNullValues()
        .add("firstName", firstName)
        .add("lastName", lastName)
        .add("email", email)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSamlUserAttributeMappings fromJson(Json json) {
    Builder builder = ImmutableSamlUserAttributeMappings.builder();
    if (json.firstName != null) {
      builder.firstName(json.firstName);
    }
    if (json.lastName != null) {
      builder.lastName(json.lastName);
    }
    if (json.email != null) {
      builder.email(json.email);
    }
    return builder.build();
  }

  private static final ImmutableSamlUserAttributeMappings EMPTY = intern(new ImmutableSamlUserAttributeMappings());

  /**
   * Returns an immutable instance of {@link ImmutableSamlUserAttributeMappings ImmutableSamlUserAttributeMappings}.
   * @return An empty value instance
   */
  public static ImmutableSamlUserAttributeMappings empty() {
    return EMPTY;
  }

  private static ImmutableSamlUserAttributeMappings intern(ImmutableSamlUserAttributeMappings instance) {
    return (EMPTY != null && EMPTY.equalTo(instance)) ? EMPTY : instance;
  }

  public static ImmutableSamlUserAttributeMappings from(SamlUserAttributeMappings instance) {
    if (instance instanceof ImmutableSamlUserAttributeMappings) {
      return (ImmutableSamlUserAttributeMappings) instance;
    }
    return builder().from(instance).build();
  }

  /**
   * Creates a builder for {@link ImmutableSamlUserAttributeMappings ImmutableSamlUserAttributeMappings}.
   * <pre>
   * ImmutableSamlUserAttributeMappings.builder()
   *    .firstName(String) // optional {@link SamlUserAttributeMappings#getFirstName() firstName}
   *    .lastName(String) // optional {@link SamlUserAttributeMappings#getLastName() lastName}
   *    .email(String) // optional {@link SamlUserAttributeMappings#getEmail() email}
   *    .build();
   * </pre>
   * @return A new ImmutableSamlUserAttributeMappings builder
   */
  public static ImmutableSamlUserAttributeMappings.Builder builder() {
    return new ImmutableSamlUserAttributeMappings.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSamlUserAttributeMappings ImmutableSamlUserAttributeMappings}.
   * Initialize attributes and then invoke the {@link #build() build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SamlUserAttributeMappings", generator = "Immutables")
  public static final class Builder implements SamlUserAttributeMappings.SamlUserAttributeMappingsBuilder {
    private @Nullable String firstName;
    private @Nullable String lastName;
    private @Nullable String email;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SamlUserAttributeMappings} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(SamlUserAttributeMappings instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> firstNameOptional = instance.getFirstName();
      if (firstNameOptional.isPresent()) {
        firstName(firstNameOptional);
      }
      Optional<String> lastNameOptional = instance.getLastName();
      if (lastNameOptional.isPresent()) {
        lastName(lastNameOptional);
      }
      Optional<String> emailOptional = instance.getEmail();
      if (emailOptional.isPresent()) {
        email(emailOptional);
      }
      return this;
    }

    /**
     * Initializes the optional value {@link SamlUserAttributeMappings#getFirstName() firstName} to firstName.
     * @param firstName The value for firstName
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder firstName(String firstName) {
      this.firstName = Objects.requireNonNull(firstName, "firstName");
      return this;
    }

    /**
     * Initializes the optional value {@link SamlUserAttributeMappings#getFirstName() firstName} to firstName.
     * @param firstName The value for firstName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("firstName")
    @CanIgnoreReturnValue 
    public final Builder firstName(Optional<String> firstName) {
      this.firstName = firstName.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link SamlUserAttributeMappings#getLastName() lastName} to lastName.
     * @param lastName The value for lastName
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder lastName(String lastName) {
      this.lastName = Objects.requireNonNull(lastName, "lastName");
      return this;
    }

    /**
     * Initializes the optional value {@link SamlUserAttributeMappings#getLastName() lastName} to lastName.
     * @param lastName The value for lastName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastName")
    @CanIgnoreReturnValue 
    public final Builder lastName(Optional<String> lastName) {
      this.lastName = lastName.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link SamlUserAttributeMappings#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder email(String email) {
      this.email = Objects.requireNonNull(email, "email");
      return this;
    }

    /**
     * Initializes the optional value {@link SamlUserAttributeMappings#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final Builder email(Optional<String> email) {
      this.email = email.orElse(null);
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      firstName = null;
      lastName = null;
      email = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSamlUserAttributeMappings ImmutableSamlUserAttributeMappings}.
     * @return An immutable instance of SamlUserAttributeMappings
     */
    public ImmutableSamlUserAttributeMappings build() {
      return ImmutableSamlUserAttributeMappings.intern(
          new ImmutableSamlUserAttributeMappings(firstName, lastName, email));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "SamlUserAttributeMappings", generator = "Immutables")
  static final class Json implements SamlUserAttributeMappings {
    @JsonIgnore @Nullable Optional<String> firstName = Optional.empty();
    @JsonIgnore @Nullable Optional<String> lastName = Optional.empty();
    @JsonIgnore @Nullable Optional<String> email = Optional.empty();

    @JsonProperty("firstName")
    public void setFirstName(Optional<String> firstName) {
      this.firstName = firstName;
    }

    @JsonProperty("lastName")
    public void setLastName(Optional<String> lastName) {
      this.lastName = lastName;
    }

    @JsonProperty("email")
    public void setEmail(Optional<String> email) {
      this.email = email;
    }

    @Override
    public Optional<String> getFirstName() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getLastName() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getEmail() { throw new UnsupportedOperationException(); }
  }
}

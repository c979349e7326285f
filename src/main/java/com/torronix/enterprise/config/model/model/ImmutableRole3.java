package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "Role_3", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableRole3 implements Role_3 {
  private final @Nullable String displayName;
  private final @Nullable String description;
  private final ImmutableSet<Permission_2> permissions;
  private final @Nullable String identityProviderAttributeValue;
  private final boolean assignToNewExternalUsers;

  private ImmutableRole3(ImmutableRole3Builder builder) {
    this.displayName = builder.displayName;
    this.description = builder.description;
    this.permissions = Sets.immutableEnumSet(builder.permissionsBuilder.build());
    this.identityProviderAttributeValue = builder.identityProviderAttributeValue;
    this.assignToNewExternalUsers = builder.assignToNewExternalUsersIsSet()
        ? builder.assignToNewExternalUsers
        : Role_3.super.isAssignToNewExternalUsers();
  }

  private ImmutableRole3(
      @Nullable String displayName,
      @Nullable String description,
      ImmutableSet<Permission_2> permissions,
      @Nullable String identityProviderAttributeValue,
      boolean assignToNewExternalUsers) {
    this.displayName = displayName;
    this.description = description;
    this.permissions = permissions;
    this.identityProviderAttributeValue = identityProviderAttributeValue;
    this.assignToNewExternalUsers = assignToNewExternalUsers;
  }

  @JsonProperty("displayName")
  @Override
  public Optional<String> getDisplayName() {
    return Optional.ofNullable(displayName);
  }

  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * Set of permissions granted by a role.
   */
  @JsonProperty("permissions")
  public ImmutableSet<Permission_2> immutablePermissions() {
    return permissions;
  }

  @JsonProperty("identityProviderAttributeValue")
  @Override
  public Optional<String> getIdentityProviderAttributeValue() {
    return Optional.ofNullable(identityProviderAttributeValue);
  }

  @JsonProperty("assignToNewExternalUsers")
  @Override
  public boolean isAssignToNewExternalUsers() {
    return assignToNewExternalUsers;
  }

  /**
   * Returns a modified copy of this object with the specified value for the {@code displayName} attribute.
   * @param value the new value for the {@code displayName}, not {@code null}
   * @return a modified copy of the {@code this} object
   * @throws java.lang.NullPointerException if {@code value} is null
   */
  public final ImmutableRole3 withDisplayName(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "displayName");
    if (Objects.equals(this.displayName, newValue)) return this;
    return validate(new ImmutableRole3(newValue, this.description, this.permissions, this.identityProviderAttributeValue, this.assignToNewExternalUsers));
  }

  public final ImmutableRole3 withDisplayName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.displayName, value)) return this;
    return validate(new ImmutableRole3(value, this.description, this.permissions, this.identityProviderAttributeValue, this.assignToNewExternalUsers));
  }

  /**
   * Returns a modified copy of this object with the specified value for the {@code description} attribute.
   * @param value the new value for the {@code description}, not {@code null}
   * @return a modified copy of the {@code this} object
   * @throws java.lang.NullPointerException if {@code value} is null
   */
  public final ImmutableRole3 withDescription(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return validate(new ImmutableRole3(this.displayName, newValue, this.permissions, this.identityProviderAttributeValue, this.assignToNewExternalUsers));
  }

  public final ImmutableRole3 withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new ImmutableRole3(this.displayName, value, this.permissions, this.identityProviderAttributeValue, this.assignToNewExternalUsers));
  }

  /**
   * Returns an updated instance of this {@code Role_3} object with all
   * of the values of the provided {@code permissions}. Any previous values are replaced.
   * @param permissions The elements for permissions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRole3 withPermissions(Permission_2... permissions) {
    ImmutableSet<Permission_2> newValue = Sets.immutableEnumSet(Arrays.asList(permissions));
    return validate(new ImmutableRole3(this.displayName, this.description, newValue, this.identityProviderAttributeValue, this.assignToNewExternalUsers));
  }

  /**
   * Returns a modified copy of this object with all of the provided collection elements for the {@code permissions} attribute.
   * A shallow reference equality check is used on unboxed value of {@code permissions} attribute to prevent copying of the same value by returning {@code this}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   * @throws java.lang.NullPointerException if {@code elements} is null
   */
  public final ImmutableRole3 withPermissions(Iterable<Permission_2> elements) {
    if (this.permissions == elements) return this;
    ImmutableSet<Permission_2> newValue = Sets.immutableEnumSet(elements);
    return validate(new ImmutableRole3(this.displayName, this.description, newValue, this.identityProviderAttributeValue, this.assignToNewExternalUsers));
  }

  /**
   * Returns a modified copy of this object with the specified value for the {@code identityProviderAttributeValue} attribute.
   * @param value the new value for the {@code identityProviderAttributeValue}, not {@code null}
   * @return a modified copy of the {@code this} object
   * @throws java.lang.NullPointerException if {@code value} is null
   */
  public final ImmutableRole3 withIdentityProviderAttributeValue(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "identityProviderAttributeValue");
    if (Objects.equals(this.identityProviderAttributeValue, newValue)) return this;
    return validate(new ImmutableRole3(this.displayName, this.description, this.permissions, newValue, this.assignToNewExternalUsers));
  }

  public final ImmutableRole3 withIdentityProviderAttributeValue(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.identityProviderAttributeValue, value)) return this;
    return validate(new ImmutableRole3(this.displayName, this.description, this.permissions, value, this.assignToNewExternalUsers));
  }

  /**
   * Returns a modified copy of this object with the specified individual {@code boolean} value.
   *
   * <p>The {@link Role_3#isAssignToNewExternalUsers() assignToNewExternalUsers} attribute initialized value can be <i>overridden</i> here.
   * @param value A new value for assignToNewExternalUsers
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRole3 withAssignToNewExternalUsers(boolean value) {
    if (this.assignToNewExternalUsers == value) return this;
    return validate(new ImmutableRole3(this.displayName, this.description, this.permissions, this.identityProviderAttributeValue, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRole3} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRole3
        && equalTo((ImmutableRole3) another);
  }

  private boolean equalTo(ImmutableRole3 another) {
    return Objects.equals(displayName, another.displayName)
        && Objects.equals(description, another.description)
        && permissions.equals(another.permissions)
        && Objects.equals(identityProviderAttributeValue, another.identityProviderAttributeValue)
        && assignToNewExternalUsers == another.assignToNewExternalUsers;
  }

  /**
   * Computes a hash code from attributes: {@code displayName}, {@code description}, {@code permissions}, {@code identityProviderAttributeValue}, {@code assignToNewExternalUsers}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(displayName);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + permissions.hashCode();
    h += (h << 5) + Objects.hashCode(identityProviderAttributeValue);
    h += (h << 5) + Booleans.hashCode(assignToNewExternalUsers);
    return h;
  }

  /**
   * Prints the immutable value {@code Role_3} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Role_3")
        .omitNullValues()
        .add("displayName", displayName)
        .add("description", description)
        .add("permissions", permissions)
        .add("identityProviderAttributeValue", identityProviderAttributeValue)
        .add("assignToNewExternalUsers", assignToNewExternalUsers)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRole3 fromJson(ImmutableRole3Json json) {
    ImmutableRole3Builder builder = ImmutableRole3.builder();
    if (json.displayName != null) {
      builder.displayName(json.displayName);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.permissions != null) {
      builder.addAllPermissions(json.permissions);
    }
    if (json.identityProviderAttributeValue != null) {
      builder.identityProviderAttributeValue(json.identityProviderAttributeValue);
    }
    if (json.assignToNewExternalUsersSet) {
      builder.assignToNewExternalUsers(json.assignToNewExternalUsers);
    }
    return builder.build();
  }

  private static ImmutableRole3 validate(ImmutableRole3 instance) {
    instance.validateIdentityProviderAttributeValueLength();
    instance.validateIdentityProviderAttributeValueNotBlank();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link Role_3} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If the instance is already an {@code ImmutableRole3}, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Role_3 instance
   */
  public static ImmutableRole3 from(Role_3 instance) {
    if (instance instanceof ImmutableRole3) {
      return (ImmutableRole3) instance;
    }
    return ImmutableRole3.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRole3 ImmutableRole3}.
   * @return A new ImmutableRole3 builder
   */
  public static ImmutableRole3Builder builder() {
    return new ImmutableRole3Builder();
  }

  @JsonProperty("permissions")
  @Override
  public Set<Permission_2> getPermissions() {
    return immutablePermissions();
  }

  /**
   * Builds instances of type {@link ImmutableRole3 ImmutableRole3}.
   */
  @Generated(from = "Role_3", generator = "Immutables")
  public static final class ImmutableRole3Builder implements Role_3.Customizer {
    private static final long ASSIGN_TO_NEW_EXTERNAL_USERS_BIT = 0x1L;
    private long initBits = 0x0;

    private @Nullable String displayName;
    private @Nullable String description;
    private ImmutableSet.Builder<Permission_2> permissionsBuilder = ImmutableSet.builder();
    private @Nullable String identityProviderAttributeValue;
    private boolean assignToNewExternalUsers;

    private ImmutableRole3Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Role_3} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder from(Role_3 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> displayNameOptional = instance.getDisplayName();
      if (displayNameOptional.isPresent()) {
        displayName(displayNameOptional);
      }
      Optional<String> descriptionOptional = instance.getDescription();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      addAllPermissions(instance.getPermissions());
      Optional<String> identityProviderAttributeValueOptional = instance.getIdentityProviderAttributeValue();
      if (identityProviderAttributeValueOptional.isPresent()) {
        identityProviderAttributeValue(identityProviderAttributeValueOptional);
      }
      assignToNewExternalUsers(instance.isAssignToNewExternalUsers());
      return this;
    }

    /**
     * Initializes the value for the {@link Role_3#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      return this;
    }

    /**
     * Initializes the optional value {@link Role_3#getDisplayName() displayName} to displayName.
     * @param displayName The value for displayName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("displayName")
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder displayName(Optional<String> displayName) {
      this.displayName = displayName.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Role_3#getDescription() description} attribute.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link Role_3#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Adds one element to {@link Role_3#getPermissions() permissions} set.
     * @param element A permissions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder addPermission(Permission_2 element) {
      this.permissionsBuilder.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Role_3#getPermissions() permissions} set.
     * @param elements An array of permissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder addPermissions(Permission_2... elements) {
      this.permissionsBuilder.addAll(Arrays.asList(elements));
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Role_3#getPermissions() permissions} set.
     * @param elements An iterable of permissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("permissions")
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder permissions(Iterable<Permission_2> elements) {
      this.permissionsBuilder = ImmutableSet.builder();
      return addAllPermissions(elements);
    }

    /**
     * Adds elements to {@link Role_3#getPermissions() permissions} set.
     * @param elements An iterable of permissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder addAllPermissions(Iterable<Permission_2> elements) {
      this.permissionsBuilder.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link Role_3#getIdentityProviderAttributeValue() identityProviderAttributeValue} attribute.
     * @param identityProviderAttributeValue The value for identityProviderAttributeValue
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder identityProviderAttributeValue(String identityProviderAttributeValue) {
      this.identityProviderAttributeValue = Objects.requireNonNull(identityProviderAttributeValue, "identityProviderAttributeValue");
      return this;
    }

    /**
     * Initializes the optional value {@link Role_3#getIdentityProviderAttributeValue() identityProviderAttributeValue} to identityProviderAttributeValue.
     * @param identityProviderAttributeValue The value for identityProviderAttributeValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("identityProviderAttributeValue")
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder identityProviderAttributeValue(Optional<String> identityProviderAttributeValue) {
      this.identityProviderAttributeValue = identityProviderAttributeValue.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Role_3#isAssignToNewExternalUsers() assignToNewExternalUsers} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link Role_3#isAssignToNewExternalUsers() assignToNewExternalUsers}.</em>
     * @param assignToNewExternalUsers The value for assignToNewExternalUsers 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("assignToNewExternalUsers")
    @CanIgnoreReturnValue
    public final ImmutableRole3Builder assignToNewExternalUsers(boolean assignToNewExternalUsers) {
      this.assignToNewExternalUsers = assignToNewExternalUsers;
      initBits |= ASSIGN_TO_NEW_EXTERNAL_USERS_BIT;
      return this;
    }

    /**
     * Resets the builder to its initial (empty) state.
     *
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableRole3Builder clear() {
      initBits = 0x0;
      displayName = null;
      description = null;
      permissionsBuilder = ImmutableSet.builder();
      identityProviderAttributeValue = null;
      assignToNewExternalUsers = false;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRole3 ImmutableRole3}.
     * @return An immutable instance of Role_3
     */
    public ImmutableRole3 build() {
      return ImmutableRole3.validate(new ImmutableRole3(this));
    }

    private boolean assignToNewExternalUsersIsSet() {
      return (initBits & ASSIGN_TO_NEW_EXTERNAL_USERS_BIT) != 0;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Role_3", generator = "Immutables")
  static final class ImmutableRole3Json implements Role_3 {
    @JsonIgnore @Nullable Optional<String> displayName = Optional.empty();
    @JsonIgnore @Nullable Optional<String> description = Optional.empty();
    @JsonIgnore @Nullable Set<Permission_2> permissions = ImmutableSet.of();
    @JsonIgnore @Nullable Optional<String> identityProviderAttributeValue = Optional.empty();
    @JsonIgnore boolean assignToNewExternalUsers;
    @JsonIgnore boolean assignToNewExternalUsersSet;

    @JsonProperty("displayName")
    public void setDisplayName(Optional<String> displayName) {
      this.displayName = displayName;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonProperty("permissions")
    public void setPermissions(Set<Permission_2> permissions) {
      this.permissions = permissions;
    }

    @JsonProperty("identityProviderAttributeValue")
    public void setIdentityProviderAttributeValue(Optional<String> identityProviderAttributeValue) {
      this.identityProviderAttributeValue = identityProviderAttributeValue;
    }

    @JsonProperty("assignToNewExternalUsers")
    public void setAssignToNewExternalUsers(boolean assignToNewExternalUsers) {
      this.assignToNewExternalUsers = assignToNewExternalUsers;
      this.assignToNewExternalUsersSet = true;
    }

    @Override
    public Optional<String> getDisplayName() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Set<Permission_2> getPermissions() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getIdentityProviderAttributeValue() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isAssignToNewExternalUsers() { throw new UnsupportedOperationException(); }
  }

}

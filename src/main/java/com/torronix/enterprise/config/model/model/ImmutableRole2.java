package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Role_2}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Role_2", generator = "Immutables")
@Immutable
public final class ImmutableRole2 implements Role_2 {
  private final @Nullable String displayName;
  private final @Nullable String description;
  private final Set<Permission_1> permissions;
  private final @Nullable String identityProviderAttributeValue;
  private final boolean assignToNewExternalUsers;

  private ImmutableRole2(Builder builder) {
    this.displayName = builder.displayName;
    this.description = builder.description;
    this.permissions = builder.permissions != null ? ImmutableSet.copyOf(builder.permissions) : ImmutableSet.of();
    this.identityProviderAttributeValue = builder.identityProviderAttributeValue;
    this.assignToNewExternalUsers = builder.assignToNewExternalUsers != null ? builder.assignToNewExternalUsers : Role_2.super.isAssignToNewExternalUsers();
  }

  @Override
  @JsonProperty("displayName")
  public Optional<String> getDisplayName() {
    return Optional.ofNullable(displayName);
  }

  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  @Override
  @JsonProperty("permissions")
  public Set<Permission_1> getPermissions() {
    return permissions;
  }

  @Override
  @JsonProperty("identityProviderAttributeValue")
  public Optional<String> getIdentityProviderAttributeValue() {
    return Optional.ofNullable(identityProviderAttributeValue);
  }

  @Override
  @JsonProperty("assignToNewExternalUsers")
  public boolean isAssignToNewExternalUsers() {
    return assignToNewExternalUsers;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRole2
        && equalTo((ImmutableRole2) another);
  }

  private boolean equalTo(ImmutableRole2 another) {
    return Objects.equals(displayName, another.displayName)
        && Objects.equals(description, another.description)
        && Objects.equals(permissions, another.permissions)
        && Objects.equals(identityProviderAttributeValue, another.identityProviderAttributeValue)
        && Objects.equals(assignToNewExternalUsers, another.assignToNewExternalUsers);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(displayName);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(permissions);
    h += (h << 5) + Objects.hashCode(identityProviderAttributeValue);
    h += (h << 5) + Objects.hashCode(assignToNewExternalUsers);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Role_2")
        .omitNullValues()
        .add("displayName", displayName)
        .add("description", description)
        .add("permissions", permissions)
        .add("identityProviderAttributeValue", identityProviderAttributeValue)
        .add("assignToNewExternalUsers", assignToNewExternalUsers)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Role_2", generator = "Immutables")
  static final class Json {
    @Nullable Optional<String> displayName;
    @Nullable Optional<String> description;
    @Nullable Set<Permission_1> permissions;
    @Nullable Optional<String> identityProviderAttributeValue;
    @Nullable Boolean assignToNewExternalUsers;

    @JsonProperty("displayName")
    public void setDisplayName(Optional<String> displayName) {
      this.displayName = displayName;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonProperty("permissions")
    public void setPermissions(Set<Permission_1> permissions) {
      this.permissions = permissions;
    }

    @JsonProperty("identityProviderAttributeValue")
    public void setIdentityProviderAttributeValue(Optional<String> identityProviderAttributeValue) {
      this.identityProviderAttributeValue = identityProviderAttributeValue;
    }

    @JsonProperty("assignToNewExternalUsers")
    public void setAssignToNewExternalUsers(Boolean assignToNewExternalUsers) {
      this.assignToNewExternalUsers = assignToNewExternalUsers;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRole2 fromJson(Json json) {
    Builder builder = ImmutableRole2.builder();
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
    if (json.assignToNewExternalUsers != null) {
      builder.assignToNewExternalUsers(json.assignToNewExternalUsers);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Role_2} value.
   */
  public static ImmutableRole2 copyOf(Role_2 instance) {
    if (instance instanceof ImmutableRole2) {
      return (ImmutableRole2) instance;
    }
    return ImmutableRole2.builder().from(instance).build();
  }

  private static final ImmutableRole2 INSTANCE = ImmutableRole2.builder().build();

  /**
   * Returns the default instance of ImmutableRole2, upon which you may invoke copy-modification methods.
   */
  public static ImmutableRole2 defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "Role_2", generator = "Immutables")
  public static final class Builder implements Role_2.Customizer {
    private @Nullable String displayName;
    private @Nullable String description;
    private @Nullable List<Permission_1> permissions;
    private @Nullable String identityProviderAttributeValue;
    private @Nullable Boolean assignToNewExternalUsers;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Role_2} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(Role_2 instance) {
      Objects.requireNonNull(instance, "instance");
      instance.getDisplayName().ifPresent(this::displayName);
      instance.getDescription().ifPresent(this::description);
      addAllPermissions(instance.getPermissions());
      instance.getIdentityProviderAttributeValue().ifPresent(this::identityProviderAttributeValue);
      assignToNewExternalUsers(instance.isAssignToNewExternalUsers());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(Role_2 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder displayName(Optional<String> displayName) {
      this.displayName = displayName.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder addPermission(Permission_1 element) {
      if (this.permissions == null) this.permissions = new ArrayList<>();
      this.permissions.add(Objects.requireNonNull(element, "permissions element"));
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder addAllPermissions(Iterable<? extends Permission_1> elements) {
      for (Permission_1 element : elements) {
        addPermission(element);
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder permissions(Iterable<? extends Permission_1> elements) {
      this.permissions = new ArrayList<>();
      return addAllPermissions(elements);
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder addPermissions(Permission_1... elements) {
      return addAllPermissions(java.util.Arrays.asList(elements));
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder permissions(Permission_1... elements) {
      return permissions(java.util.Arrays.asList(elements));
    }

    @CanIgnoreReturnValue
    public final Builder identityProviderAttributeValue(String identityProviderAttributeValue) {
      this.identityProviderAttributeValue = Objects.requireNonNull(identityProviderAttributeValue, "identityProviderAttributeValue");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder identityProviderAttributeValue(Optional<String> identityProviderAttributeValue) {
      this.identityProviderAttributeValue = identityProviderAttributeValue.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder assignToNewExternalUsers(boolean assignToNewExternalUsers) {
      this.assignToNewExternalUsers = Objects.requireNonNull(assignToNewExternalUsers, "assignToNewExternalUsers");
      return this;
    }

    /**
     * Builds a new {@link ImmutableRole2 ImmutableRole2}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRole2 build() {
      ImmutableRole2 instance = new ImmutableRole2(this);
      instance.validateIdentityProviderAttributeValueNotBlank();
      instance.validateIdentityProviderAttributeValueLength();
      return instance;
    }
  }
}

package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.config.model.model.LdapUsersValue.LdapUsersBuilder;
import com.torronix.enterprise.config.model.model.ImmutableLdapBindUser.LdapBindUserBuilder;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Generated(from = "LdapExternalAuth_3", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class LdapExternalAuthBuilder
    implements LdapExternalAuth_3
{
  private final String displayName;
  private final String connectionUrl;
  private final @Nullable LdapBindUser bindUser;
  private final LdapUsersValue users;
  private final LdapRoles_2 roles;

  private LdapExternalAuthBuilder(
      String displayName,
      String connectionUrl,
      @Nullable LdapBindUser bindUser,
      LdapUsersValue users,
      LdapRoles_2 roles) {
    this.displayName = displayName;
    this.connectionUrl = connectionUrl;
    this.bindUser = bindUser;
    this.users = users;
    this.roles = roles;
  }

  /**
   * @return The value of the {@code displayName} attribute
   */
  @JsonProperty(value = "displayName", required = true)
  @Override
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return The value of the {@code connectionUrl} attribute
   */
  @JsonProperty(value = "connectionUrl", required = true)
  @Override
  public String getConnectionUrl() {
    return connectionUrl;
  }

  /**
   * @return The value of the {@code bindUser} attribute
   */
  @JsonProperty("bindUser")
  @Override
  public Optional<LdapBindUser> getBindUser() {
    return Optional.ofNullable(bindUser);
  }

  /**
   * @return The value of the {@code users} attribute
   */
  @JsonIgnore
  public LdapUsersValue getUsersValue() {
    return users;
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @JsonProperty(value = "roles", required = true)
  @Override
  public LdapRoles_2 getRoles() {
    return roles;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_3#getDisplayName() displayName} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  public final LdapExternalAuthBuilder withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new LdapExternalAuthBuilder(newValue, this.connectionUrl, this.bindUser, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_3#getConnectionUrl() connectionUrl} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectionUrl
   * @return A modified copy of the {@code this} object
   */
  public final LdapExternalAuthBuilder withConnectionUrl(String value) {
    String newValue = Objects.requireNonNull(value, "connectionUrl");
    if (this.connectionUrl.equals(newValue)) return this;
    return new LdapExternalAuthBuilder(this.displayName, newValue, this.bindUser, this.users, this.roles);
  }

  /**
   * Copy the current immutable object with an update to the {@code bindUser} nullable attribute.
   * @param value The value for bindUser
   * @return A modified copy of {@code this} object
   */
  public final LdapExternalAuthBuilder withBindUser(LdapBindUser value) {
    @Nullable LdapBindUser newValue = Objects.requireNonNull(value, "bindUser");
    if (this.bindUser == newValue) return this;
    return new LdapExternalAuthBuilder(this.displayName, this.connectionUrl, newValue, this.users, this.roles);
  }

  /**
   * Copy the current immutable object with an update to the {@code bindUser} nullable attribute.
   * A shallow reference equality check on the unwrapped optional value is used to prevent copying of the same value by returning {@code this}.
   * @param optional The optional value for bindUser
   * @return A modified copy of {@code this} object
   */
  public final LdapExternalAuthBuilder withBindUser(Optional<? extends LdapBindUser> optional) {
    @Nullable LdapBindUser value = optional.orElse(null);
    if (this.bindUser == value) return this;
    return new LdapExternalAuthBuilder(this.displayName, this.connectionUrl, value, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_3#getUsers() users} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for users
   * @return A modified copy of the {@code this} object
   */
  public final LdapExternalAuthBuilder withUsers(LdapUsers value) {
    if (this.users == value) return this;
    LdapUsersValue newValue = LdapUsersValue.builder().from(value).build();
    return new LdapExternalAuthBuilder(this.displayName, this.connectionUrl, this.bindUser, newValue, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_3#getRoles() roles} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for roles
   * @return A modified copy of the {@code this} object
   */
  public final LdapExternalAuthBuilder withRoles(LdapRoles_2 value) {
    if (this.roles == value) return this;
    LdapRoles_2 newValue = Objects.requireNonNull(value, "roles");
    return new LdapExternalAuthBuilder(this.displayName, this.connectionUrl, this.bindUser, this.users, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LdapExternalAuthBuilder
        && isEqualTo((LdapExternalAuthBuilder) another);
  }

  private boolean isEqualTo(LdapExternalAuthBuilder another) {
    return displayName.equals(another.displayName)
        && connectionUrl.equals(another.connectionUrl)
        && Objects.equals(bindUser, another.bindUser)
        && users.equals(another.users)
        && roles.equals(another.roles);
  }

  /**
   * Computes a hash code from attributes: {@code displayName}, {@code connectionUrl}, {@code bindUser}, {@code users}, {@code roles}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + displayName.hashCode();
    h += (h << 5) + connectionUrl.hashCode();
    h += (h << 5) + Objects.hashCode(bindUser);
    h += (h << 5) + users.hashCode();
    h += (h << 5) + roles.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LdapExternalAuth_3} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapExternalAuth_3")
        .omitNullValues()
        .add("displayName", displayName)
        .add("connectionUrl", connectionUrl)
        .add("bindUser", bindUser)
        .add("users", users)
        .add("roles", roles)
        .toString();
  }

  /**
   * Builds an instance from the values collected by {@code LdapExternalAuthJson} during deserialization.
   * @param json The deserialized attribute values
   * @return An immutable LdapExternalAuth_3 instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
   static LdapExternalAuthBuilder fromJson(LdapExternalAuthJson json) {
    LdapExternalAuthBuilder.Builder builder = LdapExternalAuthBuilder.builder();
    if (json.displayName != null) {
      builder.displayName(json.displayName);
    }
    if (json.connectionUrl != null) {
      builder.connectionUrl(json.connectionUrl);
    }
    if (json.bindUser != null) {
      builder.bindUser(json.bindUser);
    }
    if (json.users != null) {
      builder.users(json.users);
    }
    if (json.roles != null) {
      builder.roles(json.roles);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LdapExternalAuth_3} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapExternalAuth_3 instance
   */
  public static LdapExternalAuthBuilder copyOf(LdapExternalAuth_3 instance) {
    if (instance instanceof LdapExternalAuthBuilder) {
      return (LdapExternalAuthBuilder) instance;
    }
    return LdapExternalAuthBuilder.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LdapExternalAuthBuilder}.
   * <pre>
   * LdapExternalAuthBuilder.builder()
   *    .displayName(String) // required {@link LdapExternalAuth_3#getDisplayName() displayName}
   *    .connectionUrl(String) // required {@link LdapExternalAuth_3#getConnectionUrl() connectionUrl}
   *    .bindUser(com.torronix.enterprise.config.model.model.LdapBindUser) // optional {@link LdapExternalAuth_3#getBindUser() bindUser}
   *    .users(com.torronix.enterprise.config.model.model.LdapUsers) // required {@link LdapExternalAuth_3#getUsers() users}
   *    .roles(com.torronix.enterprise.config.model.model.LdapRoles_2) // required {@link LdapExternalAuth_3#getRoles() roles}
   *    .build();
   * </pre>
   * @return A new LdapExternalAuthBuilder builder
   */
  public static LdapExternalAuthBuilder.Builder builder() {
    return new LdapExternalAuthBuilder.Builder();
  }

  private static @Nullable ImmutableLdapBindUser buildBindUser(@Nullable LdapBindUserBuilder builder) { return builder == null ? null : builder.build(); }
  private static @Nullable ImmutableLdapBindUser toBindUser(@Nullable LdapBindUser value) { return value == null ? null : ImmutableLdapBindUser.builder().from(value).build(); }
  private static @Nullable LdapBindUserBuilder toBindUserBuilder(@Nullable LdapBindUser value) { return value == null ? null : ImmutableLdapBindUser.builder().from(value); }

  private static @Nullable LdapUsersValue buildUsers(@Nullable LdapUsersBuilder builder) { return builder == null ? null : builder.build(); }
  private static @Nullable LdapUsersValue toUsers(@Nullable LdapUsers value) { return value == null ? null : LdapUsersValue.builder().from(value).build(); }
  private static @Nullable LdapUsersBuilder toUsersBuilder(@Nullable LdapUsers value) { return value == null ? null : LdapUsersValue.builder().from(value); }

  private static @Nullable LdapRoles_2 buildRoles(@Nullable LdapRoles_2.Builder builder) { return builder == null ? null : builder.build(); }
  private static @Nullable LdapRoles_2 toRoles(@Nullable LdapRoles_2 value) { return value == null ? null : new LdapRoles_2.Builder(value).build(); }
  private static @Nullable LdapRoles_2.Builder toRolesBuilder(@Nullable LdapRoles_2 value) { return value == null ? null : new LdapRoles_2.Builder(value); }

  @JsonProperty(value = "users", required = true)
  @Override
  public LdapUsers getUsers() {
    return getUsersValue();
  }

  /**
   * Collection of attributes for building instances of {@link LdapExternalAuthBuilder} objects.
   * Initialize attributes and then invoke the {@link #build() build} method to create an immutable instance.
   */
  @Generated(from = "LdapExternalAuth_3", generator = "Immutables")
  public static final class Builder implements LdapExternalAuth_3.Builder
 {
    private static final long INIT_BIT_DISPLAY_NAME = 0x1L;
    private static final long INIT_BIT_CONNECTION_URL = 0x2L;
    private static final long INIT_BIT_USERS = 0x4L;
    private static final long INIT_BIT_ROLES = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String displayName;
    private @Nullable String connectionUrl;
    private @Nullable LdapBindUserBuilder bindUserBuilder;
    private @Nullable LdapUsersBuilder usersBuilder;
    private @Nullable LdapRoles_2.Builder rolesBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapExternalAuth_3} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder from(LdapExternalAuth_3 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuth_3} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder from(ExternalAuth_3 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof LdapExternalAuth_3) {
        LdapExternalAuth_3 instance = (LdapExternalAuth_3) object;
        Optional<LdapBindUser> bindUserOptional = instance.getBindUser();
        if (bindUserOptional.isPresent()) {
          bindUser(bindUserOptional);
        }
        connectionUrl(instance.getConnectionUrl());
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
        users(instance.getUsers());
        roles(instance.getRoles());
      }
      if (object instanceof ExternalAuth_3) {
        ExternalAuth_3 instance = (ExternalAuth_3) object;
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_3#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "displayName", required = true)
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_3#getConnectionUrl() connectionUrl} attribute.
     * @param connectionUrl The value for connectionUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "connectionUrl", required = true)
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder connectionUrl(String connectionUrl) {
      this.connectionUrl = Objects.requireNonNull(connectionUrl, "connectionUrl");
      initBits &= ~INIT_BIT_CONNECTION_URL;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_3#getBindUser() bindUser} attribute.
     * @param bindUser The value for bindUser 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder bindUser(LdapBindUser bindUser) {
      bindUserBuilder = ImmutableLdapBindUser.builder().from(Objects.requireNonNull(bindUser, "bindUser"));
      return this;
    }

    @JsonProperty("bindUser")
    public final LdapExternalAuthBuilder.Builder bindUser(Consumer<LdapBindUserBuilder> bindUserBuilderConsumer) {
      if (bindUserBuilder == null) {
        bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      bindUserBuilderConsumer.accept(bindUserBuilder);
      return this;
    }

    /**
     * Returns builder for the {@link LdapExternalAuth_3#getBindUser() bindUser} attribute.
     * @return builder for the bindUser 
     */
    @JsonProperty("bindUser")
    public final LdapBindUserBuilder bindUserBuilder() {
      if (bindUserBuilder == null) {
        bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      return bindUserBuilder;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_3#getBindUser() bindUser} attribute.
     * @param bindUser The value for bindUser 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder bindUser(LdapBindUserBuilder bindUser) {
      this.bindUserBuilder = bindUser;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_3#getBindUser() bindUser} attribute.
     * @param bindUser The value for bindUser 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder bindUser(Optional<? extends LdapBindUser> bindUser) {
      this.bindUserBuilder = toBindUserBuilder(bindUser.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_3#getUsers() users} attribute.
     * @param users The value for users 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder users(LdapUsers users) {
      this.usersBuilder = LdapUsersValue.builder().from(toUsers(users));
      initBits &= ~INIT_BIT_USERS;
      return this;
    }

    @JsonProperty(value = "users", required = true)
    public final LdapExternalAuthBuilder.Builder users(Consumer<LdapUsersBuilder> usersBuilderConsumer) {
      if (usersBuilder == null) {
        usersBuilder = LdapUsersValue.builder();
      }
      initBits &= ~INIT_BIT_USERS;
      usersBuilderConsumer.accept(usersBuilder);
      return this;
    }

    /**
     * Returns builder for the {@link LdapExternalAuth_3#getUsers() users} attribute.
     * @return builder for the users 
     */
    @JsonProperty(value = "users", required = true)
    public final LdapUsersBuilder usersBuilder() {
      if (usersBuilder == null) {
        usersBuilder = LdapUsersValue.builder();
      }
      initBits &= ~INIT_BIT_USERS;
      return usersBuilder;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_3#getUsers() users} attribute.
     * @param users The value for users 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder users(LdapUsersBuilder users) {
      this.usersBuilder = users;
      initBits &= ~INIT_BIT_USERS;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_3#getRoles() roles} attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder roles(LdapRoles_2 roles) {
      this.rolesBuilder = new LdapRoles_2.Builder(Objects.requireNonNull(roles, "roles"));
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    @JsonProperty(value = "roles", required = true)
    public final LdapExternalAuthBuilder.Builder roles(Consumer<LdapRoles_2.Builder> rolesBuilderConsumer) {
      if (rolesBuilder == null) {
        rolesBuilder = new LdapRoles_2.Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      rolesBuilderConsumer.accept(rolesBuilder);
      return this;
    }

    /**
     * Returns builder for the {@link LdapExternalAuth_3#getRoles() roles} attribute.
     * @return builder for the roles 
     */
    @JsonProperty(value = "roles", required = true)
    public final LdapRoles_2.Builder rolesBuilder() {
      if (rolesBuilder == null) {
        rolesBuilder = new LdapRoles_2.Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      return rolesBuilder;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_3#getRoles() roles} attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final LdapExternalAuthBuilder.Builder roles(LdapRoles_2.Builder roles) {
      this.rolesBuilder = roles;
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Clears the value of all attributes.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public LdapExternalAuthBuilder.Builder clear() {
      initBits = 0xf;
      displayName = null;
      connectionUrl = null;
      bindUserBuilder = null;
      usersBuilder = null;
      rolesBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link LdapExternalAuthBuilder}.
     * @return An immutable instance of LdapExternalAuthBuilder
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LdapExternalAuthBuilder build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new LdapExternalAuthBuilder(displayName, connectionUrl, buildBindUser(bindUserBuilder), buildUsers(usersBuilder), buildRoles(rolesBuilder));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_CONNECTION_URL) != 0) attributes.add("connectionUrl");
      if ((initBits & INIT_BIT_USERS) != 0) attributes.add("users");
      if ((initBits & INIT_BIT_ROLES) != 0) attributes.add("roles");
      return "Cannot build LdapExternalAuth_3, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableLdapBindUser buildBindUser(@Nullable LdapBindUserBuilder builder) { return builder == null ? null : builder.build(); }
    private static @Nullable ImmutableLdapBindUser toBindUser(@Nullable LdapBindUser value) { return value == null ? null : ImmutableLdapBindUser.builder().from(value).build(); }
    private static @Nullable LdapBindUserBuilder toBindUserBuilder(@Nullable LdapBindUser value) { return value == null ? null : ImmutableLdapBindUser.builder().from(value); }

    private static @Nullable LdapUsersValue buildUsers(@Nullable LdapUsersBuilder builder) { return builder == null ? null : builder.build(); }
    private static @Nullable LdapUsersValue toUsers(@Nullable LdapUsers value) { return value == null ? null : LdapUsersValue.builder().from(value).build(); }
    private static @Nullable LdapUsersBuilder toUsersBuilder(@Nullable LdapUsers value) { return value == null ? null : LdapUsersValue.builder().from(value); }

    private static @Nullable LdapRoles_2 buildRoles(@Nullable LdapRoles_2.Builder builder) { return builder == null ? null : builder.build(); }
    private static @Nullable LdapRoles_2 toRoles(@Nullable LdapRoles_2 value) { return value == null ? null : new LdapRoles_2.Builder(value).build(); }
    private static @Nullable LdapRoles_2.Builder toRolesBuilder(@Nullable LdapRoles_2 value) { return value == null ? null : new LdapRoles_2.Builder(value); }

    @Override
	public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Type to facilitate unmarshal from JSON.
   */
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Deprecated
  @Generated(from = "LdapExternalAuth_3", generator = "Immutables")
  static final class LdapExternalAuthJson implements LdapExternalAuth_3 {
    @JsonIgnore @Nullable String displayName;
    @JsonIgnore @Nullable String connectionUrl;
    @JsonIgnore @Nullable Optional<LdapBindUser> bindUser = Optional.empty();
    @JsonIgnore @Nullable LdapUsers users;
    @JsonIgnore @Nullable LdapRoles_2 roles;

    @JsonProperty(value = "displayName", required = true)
    public void setDisplayName(String v) {
      this.displayName = v;
    }

    @JsonProperty(value = "connectionUrl", required = true)
    public void setConnectionUrl(String v) {
      this.connectionUrl = v;
    }

    @JsonProperty("bindUser")
    public void setBindUser(Optional<LdapBindUser> v) {
      this.bindUser = v;
    }

    @JsonProperty(value = "users", required = true)
    public void setUsers(LdapUsers v) {
      this.users = v;
    }

    @JsonProperty(value = "roles", required = true)
    public void setRoles(LdapRoles_2 v) {
      this.roles = v;
    }

    @Override
    public String getDisplayName() { throw new UnsupportedOperationException(); }
    @Override
    public String getConnectionUrl() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<LdapBindUser> getBindUser() { throw new UnsupportedOperationException(); }
    @Override
    public LdapUsers getUsers() { throw new UnsupportedOperationException(); }
    @Override
    public LdapRoles_2 getRoles() { throw new UnsupportedOperationException(); }
  }
}

package com.torronix.enterprise.config.model.model;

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
@CheckReturnValue
@Generated(from = "LdapExternalAuth_2", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableLdapExternalAuth_2 implements LdapExternalAuth_2 {
  private final String displayName;
  private final String connectionUrl;
  private final @Nullable LdapBindUser bindUser;
  private final LdapUsersValue users;
  private final LdapRoles_1 roles;

  private ImmutableLdapExternalAuth_2(
      String displayName,
      String connectionUrl,
      @Nullable LdapBindUser bindUser,
      LdapUsersValue users,
      LdapRoles_1 roles) {
    this.displayName = displayName;
    this.connectionUrl = connectionUrl;
    this.bindUser = bindUser;
    this.users = users;
    this.roles = roles;
  }

  @JsonProperty(value = "displayName", required = true)
  @Override
  public String getDisplayName() {
    return displayName;
  }

  @JsonProperty(value = "connectionUrl", required = true)
  @Override
  public String getConnectionUrl() {
    return connectionUrl;
  }

  @JsonProperty("bindUser")
  @Override
  public Optional<LdapBindUser> getBindUser() {
    return Optional.ofNullable(bindUser);
  }

  @JsonIgnore
  public LdapUsersValue getUsersValue() {
    return users;
  }

  @JsonProperty(value = "roles", required = true)
  @Override
  public LdapRoles_1 getRoles() {
    return roles;
  }

  public final ImmutableLdapExternalAuth_2 withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth_2(newValue, this.connectionUrl, this.bindUser, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth_2 withConnectionUrl(String value) {
    String newValue = Objects.requireNonNull(value, "connectionUrl");
    if (this.connectionUrl.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth_2(this.displayName, newValue, this.bindUser, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth_2 withBindUser(LdapBindUser value) {
    LdapBindUser newValue = Objects.requireNonNull(value, "bindUser");
    if (this.bindUser == newValue) return this;
    return new ImmutableLdapExternalAuth_2(this.displayName, this.connectionUrl, newValue, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth_2 withBindUser(Optional<? extends LdapBindUser> optional) {
    @Nullable LdapBindUser value = optional.orElse(null);
    if (this.bindUser == value) return this;
    return new ImmutableLdapExternalAuth_2(this.displayName, this.connectionUrl, value, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth_2 withUsers(LdapUsers value) {
    if (this.users == value) return this;
    LdapUsersValue newValue = LdapUsersValue.builder().from(value).build();
    return new ImmutableLdapExternalAuth_2(this.displayName, this.connectionUrl, this.bindUser, newValue, this.roles);
  }

  public final ImmutableLdapExternalAuth_2 withRoles(LdapRoles_1 value) {
    if (this.roles == value) return this;
    LdapRoles_1 newValue = Objects.requireNonNull(value, "roles");
    return new ImmutableLdapExternalAuth_2(this.displayName, this.connectionUrl, this.bindUser, this.users, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLdapExternalAuth_2
        && equalTo((ImmutableLdapExternalAuth_2) another);
  }

  private boolean equalTo(ImmutableLdapExternalAuth_2 another) {
    return displayName.equals(another.displayName)
        && connectionUrl.equals(another.connectionUrl)
        && Objects.equals(bindUser, another.bindUser)
        && users.equals(another.users)
        && roles.equals(another.roles);
  }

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

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapExternalAuth_2")
        .omitNullValues()
        .add("displayName", displayName)
        .add("connectionUrl", connectionUrl)
        .add("bindUser", bindUser)
        .add("users", users)
        .add("roles", roles)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLdapExternalAuth_2 fromJson(LdapExternalAuthJson json) {
    ImmutableLdapExternalAuth_2.Builder builder = ImmutableLdapExternalAuth_2.builder();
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
   * Creates an immutable copy of a {@link LdapExternalAuth_2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapExternalAuth_2 instance
   */
  public static ImmutableLdapExternalAuth_2 copyOf(LdapExternalAuth_2 instance) {
    if (instance instanceof ImmutableLdapExternalAuth_2) {
      return (ImmutableLdapExternalAuth_2) instance;
    }
    return ImmutableLdapExternalAuth_2.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLdapExternalAuth_2 ImmutableLdapExternalAuth_2}.
   * <pre>
   * ImmutableLdapExternalAuth_2.builder()
   *    .displayName(String) // required {@link LdapExternalAuth_2#getDisplayName() displayName}
   *    .connectionUrl(String) // required {@link LdapExternalAuth_2#getConnectionUrl() connectionUrl}
   *    .bindUser(com.torronix.enterprise.config.model.model.LdapBindUser) // optional {@link LdapExternalAuth_2#getBindUser() bindUser}
   *    .users(com.torronix.enterprise.config.model.model.LdapUsers) // required {@link LdapExternalAuth_2#getUsers() users}
   *    .roles(com.torronix.enterprise.config.model.model.LdapRoles_1) // required {@link LdapExternalAuth_2#getRoles() roles}
   *    .build();
   * </pre>
   * @return A new ImmutableLdapExternalAuth_2 builder
   */
  public static ImmutableLdapExternalAuth_2.Builder builder() {
    return new ImmutableLdapExternalAuth_2.Builder();
  }

  private static @Nullable ImmutableLdapBindUser buildBindUser(@Nullable ImmutableLdapBindUser.LdapBindUserBuilder builder) {
    if (builder == null) return null;
    return builder.build();
  }

  private static @Nullable ImmutableLdapBindUser toBindUser(@Nullable LdapBindUser instance) {
    if (instance == null) return null;
    return ImmutableLdapBindUser.builder().from(instance).build();
  }

  private static @Nullable ImmutableLdapBindUser.LdapBindUserBuilder toBindUserBuilder(@Nullable LdapBindUser instance) {
    if (instance == null) return null;
    return ImmutableLdapBindUser.builder().from(instance);
  }

  private static @Nullable LdapUsersValue buildUsers(@Nullable LdapUsersValue.LdapUsersBuilder builder) {
    if (builder == null) return null;
    return builder.build();
  }

  private static @Nullable LdapUsersValue toUsers(@Nullable LdapUsers instance) {
    if (instance == null) return null;
    return LdapUsersValue.builder().from(instance).build();
  }

  private static @Nullable LdapUsersValue.LdapUsersBuilder toUsersBuilder(@Nullable LdapUsers instance) {
    if (instance == null) return null;
    return LdapUsersValue.builder().from(instance);
  }

  private static @Nullable LdapRoles_1 buildRoles(@Nullable LdapRoles_1.Builder builder) {
    if (builder == null) return null;
    return builder.build();
  }

  private static @Nullable LdapRoles_1 toRoles(@Nullable LdapRoles_1 instance) {
    if (instance == null) return null;
    return new LdapRoles_1.Builder(instance).build();
  }

  private static @Nullable LdapRoles_1.Builder toRolesBuilder(@Nullable LdapRoles_1 instance) {
    if (instance == null) return null;
    return new LdapRoles_1.Builder(instance);
  }

  @JsonProperty(value = "users", required = true)
  @Override
  public LdapUsers getUsers() {
    return getUsersValue();
  }

  /**
   * Mutable holder used only by Jackson to collect the JSON attributes before
   * they are handed to the builder.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "LdapExternalAuth_2", generator = "Immutables")
  static final class LdapExternalAuthJson implements LdapExternalAuth_2 {
    @JsonIgnore
    @Nullable
    String displayName;
    @JsonIgnore
    @Nullable
    String connectionUrl;
    @JsonIgnore
    @Nullable
    Optional<LdapBindUser> bindUser = Optional.empty();
    @JsonIgnore
    @Nullable
    LdapUsers users;
    @JsonIgnore
    @Nullable
    LdapRoles_1 roles;

    @JsonProperty(value = "displayName", required = true)
    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    @JsonProperty(value = "connectionUrl", required = true)
    public void setConnectionUrl(String connectionUrl) {
      this.connectionUrl = connectionUrl;
    }

    @JsonProperty("bindUser")
    public void setBindUser(Optional<LdapBindUser> bindUser) {
      this.bindUser = bindUser;
    }

    @JsonProperty(value = "users", required = true)
    public void setUsers(LdapUsers users) {
      this.users = users;
    }

    @JsonProperty(value = "roles", required = true)
    public void setRoles(LdapRoles_1 roles) {
      this.roles = roles;
    }

    @Override
    public String getDisplayName() {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getConnectionUrl() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<LdapBindUser> getBindUser() {
      throw new UnsupportedOperationException();
    }

    @Override
    public LdapUsers getUsers() {
      throw new UnsupportedOperationException();
    }

    @Override
    public LdapRoles_1 getRoles() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Builds instances of type {@link ImmutableLdapExternalAuth_2 ImmutableLdapExternalAuth_2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LdapExternalAuth_2", generator = "Immutables")
  public static final class Builder implements LdapExternalAuth_2.Builder {
    private static final long INIT_BIT_DISPLAY_NAME = 0x1L;
    private static final long INIT_BIT_CONNECTION_URL = 0x2L;
    private static final long INIT_BIT_USERS = 0x4L;
    private static final long INIT_BIT_ROLES = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String displayName;
    private @Nullable String connectionUrl;
    private @Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder;
    private @Nullable LdapUsersValue.LdapUsersBuilder usersBuilder;
    private @Nullable LdapRoles_1.Builder rolesBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapExternalAuth_2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder from(LdapExternalAuth_2 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuth_2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder from(ExternalAuth_2 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @SuppressWarnings("unchecked")
    private void from(Object object) {
      long bits = 0;
      if (object instanceof LdapExternalAuth_2) {
        LdapExternalAuth_2 instance = (LdapExternalAuth_2) object;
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
      if (object instanceof ExternalAuth_2) {
        ExternalAuth_2 instance = (ExternalAuth_2) object;
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_2#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "displayName", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_2#getConnectionUrl() connectionUrl} attribute.
     * @param connectionUrl The value for connectionUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "connectionUrl", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder connectionUrl(String connectionUrl) {
      this.connectionUrl = Objects.requireNonNull(connectionUrl, "connectionUrl");
      initBits &= ~INIT_BIT_CONNECTION_URL;
      return this;
    }

    /**
     * Sets the value for the {@link LdapExternalAuth_2#getBindUser() bindUser} attribute.
     * @param bindUser The value for bindUser 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder bindUser(LdapBindUser bindUser) {
      this.bindUserBuilder = ImmutableLdapBindUser.builder().from(Objects.requireNonNull(bindUser, "bindUser"));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_2#getBindUser() bindUser} attribute.
     * @param configurator An instance builder configurator. Not nullable
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "bindUser")
    public final ImmutableLdapExternalAuth_2.Builder bindUser(Consumer<ImmutableLdapBindUser.LdapBindUserBuilder> configurator) {
      if (this.bindUserBuilder == null) {
        this.bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      configurator.accept(this.bindUserBuilder);
      return this;
    }

    /**
     * Returns the current (last configured) value of the {@link LdapExternalAuth_2#getBindUser() bindUser} attribute,
     * creating an empty builder first if none was set.
     * @return builder for the value for chained invocation
     */
    @JsonProperty(value = "bindUser")
    public final ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder() {
      if (this.bindUserBuilder == null) {
        this.bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      return this.bindUserBuilder;
    }

    /**
     * Sets the value for the {@link LdapExternalAuth_2#getBindUser() bindUser} attribute.
     * @param bindUser The value for bindUser 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "bindUser")
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder bindUser(ImmutableLdapBindUser.LdapBindUserBuilder bindUser) {
      this.bindUserBuilder = bindUser;
      return this;
    }

    /**
     * Sets the value for the {@link LdapExternalAuth_2#getBindUser() bindUser} attribute.
     * @param optional The value for bindUser 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "bindUser")
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder bindUser(Optional<? extends LdapBindUser> optional) {
      this.bindUserBuilder = toBindUserBuilder(optional.orElse(null));
      return this;
    }

    /**
     * Sets the value for the {@link LdapExternalAuth_2#getUsers() users} attribute.
     * @param users The value for users 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder users(LdapUsers users) {
      this.usersBuilder = LdapUsersValue.builder().from(toUsers(users));
      initBits &= ~INIT_BIT_USERS;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_2#getUsers() users} attribute.
     * @param configurator An instance builder configurator. Not nullable
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "users", required = true) 
    public final ImmutableLdapExternalAuth_2.Builder users(Consumer<LdapUsersValue.LdapUsersBuilder> configurator) {
      if (this.usersBuilder == null) {
        this.usersBuilder = LdapUsersValue.builder();
      }
      initBits &= ~INIT_BIT_USERS;
      configurator.accept(this.usersBuilder);
      return this;
    }

    /**
     * Returns the current (last configured) value of the {@link LdapExternalAuth_2#getUsers() users} attribute,
     * creating an empty builder first if none was set.
     * @return builder for the value for chained invocation
     */
    @JsonProperty(value = "users", required = true)
    public final LdapUsersValue.LdapUsersBuilder usersBuilder() {
      if (this.usersBuilder == null) {
        this.usersBuilder = LdapUsersValue.builder();
      }
      initBits &= ~INIT_BIT_USERS;
      return this.usersBuilder;
    }

    /**
     * Sets the value for the {@link LdapExternalAuth_2#getUsers() users} attribute.
     * @param users The value for users 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder users(LdapUsersValue.LdapUsersBuilder users) {
      this.usersBuilder = users;
      initBits &= ~INIT_BIT_USERS;
      return this;
    }

    /**
     * Sets the value for the {@link LdapExternalAuth_2#getRoles() roles} attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder roles(LdapRoles_1 roles) {
      this.rolesBuilder = new LdapRoles_1.Builder(Objects.requireNonNull(roles, "roles"));
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_2#getRoles() roles} attribute.
     * @param configurator An instance builder configurator. Not nullable
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "roles", required = true) 
    public final ImmutableLdapExternalAuth_2.Builder roles(Consumer<LdapRoles_1.Builder> configurator) {
      if (this.rolesBuilder == null) {
        this.rolesBuilder = new LdapRoles_1.Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      configurator.accept(this.rolesBuilder);
      return this;
    }

    /**
     * Returns the current (last configured) value of the {@link LdapExternalAuth_2#getRoles() roles} attribute,
     * creating an empty builder first if none was set.
     * @return builder for the value for chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    public final LdapRoles_1.Builder rolesBuilder() {
      if (this.rolesBuilder == null) {
        this.rolesBuilder = new LdapRoles_1.Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      return this.rolesBuilder;
    }

    /**
     * Sets the value for the {@link LdapExternalAuth_2#getRoles() roles} attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth_2.Builder roles(LdapRoles_1.Builder roles) {
      this.rolesBuilder = roles;
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Clears the value of this builder and reverts it to the (re-initialized) defaults.
     * You can reuse the same builder instances multiple times.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableLdapExternalAuth_2.Builder clear() {
      initBits = 0xfL;
      displayName = null;
      connectionUrl = null;
      bindUserBuilder = null;
      usersBuilder = null;
      rolesBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLdapExternalAuth_2 ImmutableLdapExternalAuth_2} with the accumulated attributes
     * as they were set by invocations of corresponding attribute
     * setters on this {@code Builder}. The {@code build} method can be safely
     * invoked more than once.
     * @return The initialized immutable instance, once all required attributes were set
     * @throws java.lang.IllegalStateException when any required attributes are missing. <br>  Missing attributes: <ul>   <li> {@code displayName}  </li>   <li> {@code connectionUrl}  </li>   <li> {@code users}  </li>   <li> {@code roles}  </li> </ul>
     */
    public ImmutableLdapExternalAuth_2 build() {
      if (this.initBits != 0) throw new IllegalStateException(buildErrorMessage());
      return new ImmutableLdapExternalAuth_2(displayName, connectionUrl, buildBindUser(bindUserBuilder), buildUsers(usersBuilder), buildRoles(rolesBuilder));
    }

    private String buildErrorMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_CONNECTION_URL) != 0) attributes.add("connectionUrl");
      if ((initBits & INIT_BIT_USERS) != 0) attributes.add("users");
      if ((initBits & INIT_BIT_ROLES) != 0) attributes.add("roles");
      return "Cannot build LdapExternalAuth_2, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableLdapBindUser buildBindUser(@Nullable ImmutableLdapBindUser.LdapBindUserBuilder builder) {
      if (builder == null) return null;
      return builder.build();
    }

    private static @Nullable ImmutableLdapBindUser toBindUser(@Nullable LdapBindUser instance) {
      if (instance == null) return null;
      return ImmutableLdapBindUser.builder().from(instance).build();
    }

    private static @Nullable ImmutableLdapBindUser.LdapBindUserBuilder toBindUserBuilder(@Nullable LdapBindUser instance) {
      if (instance == null) return null;
      return ImmutableLdapBindUser.builder().from(instance);
    }

    private static @Nullable LdapUsersValue buildUsers(@Nullable LdapUsersValue.LdapUsersBuilder builder) {
      if (builder == null) return null;
      return builder.build();
    }

    private static @Nullable LdapUsersValue toUsers(@Nullable LdapUsers instance) {
      if (instance == null) return null;
      return LdapUsersValue.builder().from(instance).build();
    }

    private static @Nullable LdapUsersValue.LdapUsersBuilder toUsersBuilder(@Nullable LdapUsers instance) {
      if (instance == null) return null;
      return LdapUsersValue.builder().from(instance);
    }

    private static @Nullable LdapRoles_1 buildRoles(@Nullable LdapRoles_1.Builder builder) {
      if (builder == null) return null;
      return builder.build();
    }

    private static @Nullable LdapRoles_1 toRoles(@Nullable LdapRoles_1 instance) {
      if (instance == null) return null;
      return new LdapRoles_1.Builder(instance).build();
    }

    private static @Nullable LdapRoles_1.Builder toRolesBuilder(@Nullable LdapRoles_1 instance) {
      if (instance == null) return null;
      return new LdapRoles_1.Builder(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

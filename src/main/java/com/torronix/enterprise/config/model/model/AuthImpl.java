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
 * Immutable implementation of {@link Auth_5}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Auth_5", generator = "Immutables")
@Immutable
public final class AuthImpl implements Auth_5 {
  private final @Nullable ExternalAuth external;
  private final AccessTimeouts_1 timeouts;
  private final Map<String, Role_1> roles;
  private final Set<Permission_1> anonymousPermissions;
  private final Scim scim;

  private AuthImpl(AuthBuilder builder) {
    this.external = builder.external;
    this.timeouts = builder.timeouts != null ? builder.timeouts : Objects.requireNonNull(Auth_5.super.getTimeouts(), "timeouts");
    this.roles = builder.roles != null ? ImmutableMap.copyOf(builder.roles) : Auth_5.super.getRoles();
    this.anonymousPermissions = builder.anonymousPermissions != null ? ImmutableSet.copyOf(builder.anonymousPermissions) : Auth_5.super.getAnonymousPermissions();
    this.scim = builder.scim != null ? builder.scim : Objects.requireNonNull(Auth_5.super.getScim(), "scim");
  }

  @Override
  @JsonProperty("external")
  public Optional<ExternalAuth> getExternal() {
    return Optional.ofNullable(external);
  }

  @Override
  @JsonProperty("timeouts")
  public AccessTimeouts_1 getTimeouts() {
    return timeouts;
  }

  @Override
  @JsonProperty("roles")
  public Map<String, Role_1> getRoles() {
    return roles;
  }

  @Override
  @JsonProperty("anonymousPermissions")
  public Set<Permission_1> getAnonymousPermissions() {
    return anonymousPermissions;
  }

  @Override
  @JsonProperty("scim")
  public Scim getScim() {
    return scim;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AuthImpl
        && equalTo((AuthImpl) another);
  }

  private boolean equalTo(AuthImpl another) {
    return Objects.equals(external, another.external)
        && Objects.equals(timeouts, another.timeouts)
        && Objects.equals(roles, another.roles)
        && Objects.equals(anonymousPermissions, another.anonymousPermissions)
        && Objects.equals(scim, another.scim);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(external);
    h += (h << 5) + Objects.hashCode(timeouts);
    h += (h << 5) + Objects.hashCode(roles);
    h += (h << 5) + Objects.hashCode(anonymousPermissions);
    h += (h << 5) + Objects.hashCode(scim);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Auth_5")
        .omitNullValues()
        .add("external", external)
        .add("timeouts", timeouts)
        .add("roles", roles)
        .add("anonymousPermissions", anonymousPermissions)
        .add("scim", scim)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Auth_5", generator = "Immutables")
  static final class Json {
    @Nullable Optional<ExternalAuth> external;
    @Nullable AccessTimeouts_1 timeouts;
    @Nullable Map<String, Role_1> roles;
    @Nullable Set<Permission_1> anonymousPermissions;
    @Nullable Scim scim;

    @JsonProperty("external")
    public void setExternal(Optional<ExternalAuth> external) {
      this.external = external;
    }

    @JsonProperty("timeouts")
    public void setTimeouts(AccessTimeouts_1 timeouts) {
      this.timeouts = timeouts;
    }

    @JsonProperty("roles")
    public void setRoles(Map<String, Role_1> roles) {
      this.roles = roles;
    }

    @JsonProperty("anonymousPermissions")
    public void setAnonymousPermissions(Set<Permission_1> anonymousPermissions) {
      this.anonymousPermissions = anonymousPermissions;
    }

    @JsonProperty("scim")
    public void setScim(Scim scim) {
      this.scim = scim;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AuthImpl fromJson(Json json) {
    AuthBuilder builder = AuthImpl.builder();
    if (json.external != null) {
      builder.external(json.external);
    }
    if (json.timeouts != null) {
      builder.timeouts(json.timeouts);
    }
    if (json.roles != null) {
      builder.putAllRoles(json.roles);
    }
    if (json.anonymousPermissions != null) {
      builder.addAllAnonymousPermissions(json.anonymousPermissions);
    }
    if (json.scim != null) {
      builder.scim(json.scim);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Auth_5} value.
   */
  public static AuthImpl copyOf(Auth_5 instance) {
    if (instance instanceof AuthImpl) {
      return (AuthImpl) instance;
    }
    return AuthImpl.builder().from(instance).build();
  }

  private static final AuthImpl INSTANCE = AuthImpl.builder().build();

  /**
   * Returns the default instance of AuthImpl, upon which you may invoke copy-modification methods.
   */
  public static AuthImpl defaultInstance() {
    return INSTANCE;
  }

  public static AuthBuilder builder() {
    return new AuthBuilder();
  }

  @Generated(from = "Auth_5", generator = "Immutables")
  public static final class AuthBuilder implements Auth_5.Builder {
    private @Nullable ExternalAuth external;
    private @Nullable AccessTimeouts_1 timeouts;
    private @Nullable Map<String, Role_1> roles;
    private @Nullable List<Permission_1> anonymousPermissions;
    private @Nullable Scim scim;

    AuthBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Auth_5} instance.
     */
    @CanIgnoreReturnValue
    public final AuthBuilder from(Auth_5 instance) {
      Objects.requireNonNull(instance, "instance");
      instance.getExternal().ifPresent(this::external);
      timeouts(instance.getTimeouts());
      putAllRoles(instance.getRoles());
      addAllAnonymousPermissions(instance.getAnonymousPermissions());
      scim(instance.getScim());
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder mergeFrom(Auth_5 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final AuthBuilder external(ExternalAuth external) {
      this.external = Objects.requireNonNull(external, "external");
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder external(Optional<? extends ExternalAuth> external) {
      this.external = external.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder timeouts(AccessTimeouts_1 timeouts) {
      this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder putRoles(String key, Role_1 value) {
      if (this.roles == null) this.roles = new java.util.LinkedHashMap<>();
      this.roles.put(Objects.requireNonNull(key, "roles key"), Objects.requireNonNull(value, "roles value"));
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder putAllRoles(Map<? extends String, ? extends Role_1> entries) {
      entries.forEach(this::putRoles);
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder roles(Map<? extends String, ? extends Role_1> entries) {
      this.roles = new java.util.LinkedHashMap<>();
      return putAllRoles(entries);
    }

    @CanIgnoreReturnValue
    public final AuthBuilder addAnonymousPermissions(Permission_1 element) {
      if (this.anonymousPermissions == null) this.anonymousPermissions = new ArrayList<>();
      this.anonymousPermissions.add(Objects.requireNonNull(element, "anonymousPermissions element"));
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder addAllAnonymousPermissions(Iterable<? extends Permission_1> elements) {
      for (Permission_1 element : elements) {
        addAnonymousPermissions(element);
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthBuilder anonymousPermissions(Iterable<? extends Permission_1> elements) {
      this.anonymousPermissions = new ArrayList<>();
      return addAllAnonymousPermissions(elements);
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final AuthBuilder addAnonymousPermissions(Permission_1... elements) {
      return addAllAnonymousPermissions(java.util.Arrays.asList(elements));
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final AuthBuilder anonymousPermissions(Permission_1... elements) {
      return anonymousPermissions(java.util.Arrays.asList(elements));
    }

    @CanIgnoreReturnValue
    public final AuthBuilder scim(Scim scim) {
      this.scim = Objects.requireNonNull(scim, "scim");
      return this;
    }

    /**
     * Builds a new {@link AuthImpl AuthImpl}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public AuthImpl build() {
      AuthImpl instance = new AuthImpl(this);
      instance.checkRoleConsistency();
      instance.checkNoAnonymousAdmin();
      instance.checkNoAnonymousTestDistribution();
      instance.checkNoConflictingEffectiveDisplayNames();
      instance.checkRoleTypeConsistency();
      return instance;
    }
  }
}

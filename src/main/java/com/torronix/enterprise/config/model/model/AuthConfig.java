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
 * Immutable implementation of {@link AnonymousRolesAuthLegacy}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AnonymousRolesAuthLegacy", generator = "Immutables")
@Immutable
public final class AuthConfig implements AnonymousRolesAuthLegacy {
  private final @Nullable ExternalAuth_4 external;
  private final Set<AnonymousAccessControlRole> anonymousRoles;
  private final AccessTimeouts_1 timeouts;

  private AuthConfig(AuthConfigBuilder builder) {
    this.external = builder.external;
    this.anonymousRoles = builder.anonymousRoles != null ? ImmutableSet.copyOf(builder.anonymousRoles) : AnonymousRolesAuthLegacy.super.getAnonymousRoles();
    this.timeouts = builder.timeouts != null ? builder.timeouts : Objects.requireNonNull(AnonymousRolesAuthLegacy.super.getTimeouts(), "timeouts");
  }

  @Override
  @JsonProperty("external")
  public Optional<ExternalAuth_4> getExternal() {
    return Optional.ofNullable(external);
  }

  @Override
  @JsonProperty("anonymousRoles")
  public Set<AnonymousAccessControlRole> getAnonymousRoles() {
    return anonymousRoles;
  }

  @Override
  @JsonProperty("timeouts")
  public AccessTimeouts_1 getTimeouts() {
    return timeouts;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AuthConfig
        && equalTo((AuthConfig) another);
  }

  private boolean equalTo(AuthConfig another) {
    return Objects.equals(external, another.external)
        && Objects.equals(anonymousRoles, another.anonymousRoles)
        && Objects.equals(timeouts, another.timeouts);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(external);
    h += (h << 5) + Objects.hashCode(anonymousRoles);
    h += (h << 5) + Objects.hashCode(timeouts);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AnonymousRolesAuthLegacy")
        .omitNullValues()
        .add("external", external)
        .add("anonymousRoles", anonymousRoles)
        .add("timeouts", timeouts)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AnonymousRolesAuthLegacy", generator = "Immutables")
  static final class Json {
    @Nullable Optional<ExternalAuth_4> external;
    @Nullable Set<AnonymousAccessControlRole> anonymousRoles;
    @Nullable AccessTimeouts_1 timeouts;

    @JsonProperty("external")
    public void setExternal(Optional<ExternalAuth_4> external) {
      this.external = external;
    }

    @JsonProperty("anonymousRoles")
    public void setAnonymousRoles(Set<AnonymousAccessControlRole> anonymousRoles) {
      this.anonymousRoles = anonymousRoles;
    }

    @JsonProperty("timeouts")
    public void setTimeouts(AccessTimeouts_1 timeouts) {
      this.timeouts = timeouts;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AuthConfig fromJson(Json json) {
    AuthConfigBuilder builder = AuthConfig.builder();
    if (json.external != null) {
      builder.setExternal(json.external);
    }
    if (json.anonymousRoles != null) {
      builder.addAllAnonymousRoles(json.anonymousRoles);
    }
    if (json.timeouts != null) {
      builder.setTimeouts(json.timeouts);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AnonymousRolesAuthLegacy} value.
   */
  public static AuthConfig copyOf(AnonymousRolesAuthLegacy instance) {
    if (instance instanceof AuthConfig) {
      return (AuthConfig) instance;
    }
    return AuthConfig.builder().from(instance).build();
  }

  private static final AuthConfig INSTANCE = AuthConfig.builder().build();

  /**
   * Returns the default instance of AuthConfig, upon which you may invoke copy-modification methods.
   */
  public static AuthConfig defaultInstance() {
    return INSTANCE;
  }

  public static AuthConfigBuilder builder() {
    return new AuthConfigBuilder();
  }

  @Generated(from = "AnonymousRolesAuthLegacy", generator = "Immutables")
  public static final class AuthConfigBuilder implements AnonymousRolesAuthLegacy.AnonymousRolesAuthLegacyBuilder {
    private @Nullable ExternalAuth_4 external;
    private @Nullable List<AnonymousAccessControlRole> anonymousRoles;
    private @Nullable AccessTimeouts_1 timeouts;

    AuthConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AnonymousRolesAuthLegacy} instance.
     */
    @CanIgnoreReturnValue
    public final AuthConfigBuilder from(AnonymousRolesAuthLegacy instance) {
      Objects.requireNonNull(instance, "instance");
      instance.getExternal().ifPresent(this::setExternal);
      addAllAnonymousRoles(instance.getAnonymousRoles());
      setTimeouts(instance.getTimeouts());
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthConfigBuilder mergeFrom(AnonymousRolesAuthLegacy instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final AuthConfigBuilder setExternal(ExternalAuth_4 external) {
      this.external = Objects.requireNonNull(external, "external");
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthConfigBuilder setExternal(Optional<? extends ExternalAuth_4> external) {
      this.external = external.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthConfigBuilder addAnonymousRole(AnonymousAccessControlRole element) {
      if (this.anonymousRoles == null) this.anonymousRoles = new ArrayList<>();
      this.anonymousRoles.add(Objects.requireNonNull(element, "anonymousRoles element"));
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthConfigBuilder addAllAnonymousRoles(Iterable<? extends AnonymousAccessControlRole> elements) {
      for (AnonymousAccessControlRole element : elements) {
        addAnonymousRole(element);
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final AuthConfigBuilder setAnonymousRoles(Iterable<? extends AnonymousAccessControlRole> elements) {
      this.anonymousRoles = new ArrayList<>();
      return addAllAnonymousRoles(elements);
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final AuthConfigBuilder addAnonymousRoles(AnonymousAccessControlRole... elements) {
      return addAllAnonymousRoles(java.util.Arrays.asList(elements));
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final AuthConfigBuilder setAnonymousRoles(AnonymousAccessControlRole... elements) {
      return setAnonymousRoles(java.util.Arrays.asList(elements));
    }

    @CanIgnoreReturnValue
    public final AuthConfigBuilder setTimeouts(AccessTimeouts_1 timeouts) {
      this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
      return this;
    }

    /**
     * Builds a new {@link AuthConfig AuthConfig}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public AuthConfig build() {
      AuthConfig instance = new AuthConfig(this);
      return instance;
    }
  }
}

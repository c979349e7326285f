package com.torronix.ratpack.internalinfo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.ratpack.http.auth.basic.PasswordCredentials;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault @CheckReturnValue @Generated(from="InternalInfoConfig", generator="Immutables") @SuppressFBWarnings @Immutable public final
class ImmutableInternalInfoConfig implements InternalInfoConfig {
  private final String path;
  private final String realm;
  private final PasswordCredentials credentials;
  private static final byte INIT_IN_PROGRESS = -1;
  private static final byte INIT_NOT_STARTED = 0;
  private static final byte INIT_DONE = 1;
  private ImmutableInternalInfoConfig() {
    this.path = lazy.getPath();
    this.realm = lazy.getRealm();
    this.credentials = lazy.getCredentials();
    this.lazy = null;
  }
  private ImmutableInternalInfoConfig(Builder builder) {
    if (builder.path != null) {
      lazy.setPath(builder.path);
    }
    if (builder.realm != null) {
      lazy.setRealm(builder.realm);
    }
    if (builder.credentials != null) {
      lazy.setCredentials(builder.credentials);
    }
    this.path = lazy.getPath();
    this.realm = lazy.getRealm();
    this.credentials = lazy.getCredentials();
    this.lazy = null;
  }
  private ImmutableInternalInfoConfig(
      String path,
      String realm,
      PasswordCredentials credentials) {
    this.path = path;
    this.realm = realm;
    this.credentials = credentials;
    this.lazy = null;
  }
  private transient volatile LazyAttributes lazy = new LazyAttributes();
  @Generated(from="InternalInfoConfig", generator="Immutables") private final class LazyAttributes {
    private byte pathState = INIT_NOT_STARTED; private String path;
    String getPath() {
      if (pathState == INIT_IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (pathState == INIT_NOT_STARTED) {
        pathState = INIT_IN_PROGRESS;
        path = Objects.requireNonNull(initPath(), "path");
        pathState = INIT_DONE;
      }
      return path;
    }
    void setPath(String path) {
      this.path = path;
      pathState = INIT_DONE;
    }
    private byte realmState = INIT_NOT_STARTED; private String realm;
    String getRealm() {
      if (realmState == INIT_IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (realmState == INIT_NOT_STARTED) {
        realmState = INIT_IN_PROGRESS;
        realm = Objects.requireNonNull(initRealm(), "realm");
        realmState = INIT_DONE;
      }
      return realm;
    }
    void setRealm(String realm) {
      this.realm = realm;
      realmState = INIT_DONE;
    }
    private byte credentialsState = INIT_NOT_STARTED; private PasswordCredentials credentials;
    PasswordCredentials getCredentials() {
      if (credentialsState == INIT_IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (credentialsState == INIT_NOT_STARTED) {
        credentialsState = INIT_IN_PROGRESS;
        credentials = Objects.requireNonNull(initCredentials(), "credentials");
        credentialsState = INIT_DONE;
      }
      return credentials;
    }
    void setCredentials(PasswordCredentials credentials) {
      this.credentials = credentials;
      credentialsState = INIT_DONE;
    }
    private String cycleMessage() {
      List<String> names = new ArrayList<>();
      if (pathState == INIT_IN_PROGRESS) names.add("path");
      if (realmState == INIT_IN_PROGRESS) names.add("realm");
      if (credentialsState == INIT_IN_PROGRESS) names.add("credentials");
      return "Cannot build InternalInfoConfig, attribute initializers form cycle " + names;
    }
  }
  private String initPath() {
    return InternalInfoConfig.super.getPathPrefix();
  }
  private String initRealm() {
    return InternalInfoConfig.super.getRealm();
  }
  private PasswordCredentials initCredentials() {
    return InternalInfoConfig.super.getCredentials();
  }
  /**
   * @return The value of the {@code path} attribute
   */
  @JsonProperty("path")
  @Override
  public String getPathPrefix() {
    LazyAttributes lazy = this.lazy;
    return lazy != null
        ? lazy.getPath()
        : this.path;
  }
  /**
   * @return The value of the {@code realm} attribute
   */
  @JsonProperty("realm")
  @Override
  public String getRealm() {
    LazyAttributes lazy = this.lazy;
    return lazy != null
        ? lazy.getRealm()
        : this.realm;
  }
  /**
   * @return The value of the {@code credentials} attribute
   */
  @JsonProperty("credentials")
  @Override
  public PasswordCredentials getCredentials() {
    LazyAttributes lazy = this.lazy;
    return lazy != null
        ? lazy.getCredentials()
        : this.credentials;
  }
  /**
   * Copy the current immutable object by setting a value for the {@link InternalInfoConfig#getPathPrefix() path} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for path
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalInfoConfig withPath(String value) {
    String newValue = Objects.requireNonNull(value, "path");
    if (this.path.equals(newValue)) return this;
    return intern(new ImmutableInternalInfoConfig(newValue, this.realm, this.credentials));
  }
  /**
   * Copy the current immutable object by setting a value for the {@link InternalInfoConfig#getRealm() realm} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for realm
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalInfoConfig withRealm(String value) {
    String newValue = Objects.requireNonNull(value, "realm");
    if (this.realm.equals(newValue)) return this;
    return intern(new ImmutableInternalInfoConfig(this.path, newValue, this.credentials));
  }
  /**
   * Copy the current immutable object by setting a value for the {@link InternalInfoConfig#getCredentials() credentials} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for credentials
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalInfoConfig withCredentials(PasswordCredentials value) {
    if (this.credentials == value) return this;
    PasswordCredentials newValue = Objects.requireNonNull(value, "credentials");
    return intern(new ImmutableInternalInfoConfig(this.path, this.realm, newValue));
  }
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableInternalInfoConfig
        && isSameAs((ImmutableInternalInfoConfig) another);
  }
  private boolean isSameAs(ImmutableInternalInfoConfig another) {
    return this.path.equals(another.path)
        && this.realm.equals(another.realm)
        && this.credentials.equals(another.credentials);
  }
  /**
   * Computes a hash code from attributes: {@code path}, {@code realm}, {@code credentials}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + this.path.hashCode();
    h += (h << 5) + this.realm.hashCode();
    h += (h << 5) + this.credentials.hashCode();
    return h;
  }
  /**
   * Prints the immutable value {@code InternalInfoConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("InternalInfoConfig")
        .omitNullValues()
        .add("path", this.path)
        .add("realm", this.realm)
        .add("credentials", this.credentials)
        .toString();
  }
  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from="InternalInfoConfig", generator="Immutables")
  static final class JsonInternalInfoConfig implements InternalInfoConfig {
    @JsonIgnore @Nullable String path;
    @JsonIgnore @Nullable String realm;
    @JsonIgnore @Nullable PasswordCredentials credentials;
    @JsonProperty("path")
    public void setPath(String path) {
      this.path = path;
    }
    @JsonProperty("realm")
    public void setRealm(String realm) {
      this.realm = realm;
    }
    @JsonProperty("credentials")
    public void setCredentials(PasswordCredentials credentials) {
      this.credentials = credentials;
    }
    @Override
    public String getPathPrefix() { throw new UnsupportedOperationException(); }
    @Override
    public String getRealm() { throw new UnsupportedOperationException(); }
    @Override
    public PasswordCredentials getCredentials() { throw new UnsupportedOperationException(); }
  }
  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableInternalInfoConfig fromJson(JsonInternalInfoConfig json) {
    Builder builder = builder();
    if (json.path != null) {
      builder.setPath(json.path);
    }
    if (json.realm != null) {
      builder.setRealm(json.realm);
    }
    if (json.credentials != null) {
      builder.setCredentials(json.credentials);
    }
    return builder.build();
  }
  private static final ImmutableInternalInfoConfig DEFAULT = intern(new ImmutableInternalInfoConfig());
  /**
   * Returns the default immutable instance.
   * @return The default immutable object
   */
  public static ImmutableInternalInfoConfig defaultInstance() {
    return DEFAULT;
  }
  private static ImmutableInternalInfoConfig intern(ImmutableInternalInfoConfig instance) {
    return DEFAULT != null && DEFAULT.isSameAs(instance) ? DEFAULT : instance;
  }
  /**
   * Creates an immutable copy of a {@link InternalInfoConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable InternalInfoConfig instance
   */
  public static ImmutableInternalInfoConfig copyOf(InternalInfoConfig instance) {
    if (instance instanceof ImmutableInternalInfoConfig) {
      return (ImmutableInternalInfoConfig) instance;
    }
    return ImmutableInternalInfoConfig.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link ImmutableInternalInfoConfig ImmutableInternalInfoConfig}.
   * @return A new ImmutableInternalInfoConfig builder
   */
  public static ImmutableInternalInfoConfig.Builder builder() {
    return new ImmutableInternalInfoConfig.Builder();
  }
  /**
   * Builds instances of type {@link ImmutableInternalInfoConfig ImmutableInternalInfoConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from="InternalInfoConfig", generator="Immutables")
  public static final class Builder implements InternalInfoConfig.InternalInfoConfigBuilder {
    private @Nullable String path;
    private @Nullable String realm;
    private @Nullable PasswordCredentials credentials;
    private Builder() {
    }
    /**
     * Fill a builder with attribute values from the provided {@code InternalInfoConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(InternalInfoConfig instance) {
      Objects.requireNonNull(instance, "instance");
      setPath(instance.getPathPrefix());
      setRealm(instance.getRealm());
      setCredentials(instance.getCredentials());
      return this;
    }
    /**
     * Initializes the value for the {@link InternalInfoConfig#getPathPrefix() path} attribute.
     * @param path The value for path 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("path")
    @CanIgnoreReturnValue 
    public final Builder setPath(String path) {
      this.path = Objects.requireNonNull(path, "path");
      return this;
    }
    /**
     * Initializes the value for the {@link InternalInfoConfig#getRealm() realm} attribute.
     * @param realm The value for realm 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("realm")
    @CanIgnoreReturnValue 
    public final Builder setRealm(String realm) {
      this.realm = Objects.requireNonNull(realm, "realm");
      return this;
    }
    /**
     * Initializes the value for the {@link InternalInfoConfig#getCredentials() credentials} attribute.
     * @param credentials The value for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("credentials")
    @CanIgnoreReturnValue 
    public final Builder setCredentials(PasswordCredentials credentials) {
      this.credentials = Objects.requireNonNull(credentials, "credentials");
      return this;
    }
    /**
     * Clears values for all attributes.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      path = null;
      realm = null;
      credentials = null;
      return this;
    }
    /**
     * Builds a new {@link ImmutableInternalInfoConfig ImmutableInternalInfoConfig}.
     * @return An immutable instance of InternalInfoConfig
     */
    public ImmutableInternalInfoConfig build() {
      return ImmutableInternalInfoConfig.intern(new ImmutableInternalInfoConfig(this));
    }
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

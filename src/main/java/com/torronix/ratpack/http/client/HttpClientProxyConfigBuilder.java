package com.torronix.ratpack.http.client;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.ratpack.json.StringListConverter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link HttpClientProxyConfig}.
 */
@javax.annotation.ParametersAreNonnullByDefault
@javax.annotation.CheckReturnValue
@org.immutables.value.Generated(from = "HttpClientProxyConfig", generator = "Immutables")
@SuppressFBWarnings
@javax.annotation.concurrent.Immutable
public final class HttpClientProxyConfigBuilder implements HttpClientProxyConfig {
  private final String scheme;
  private final @Nullable String host;
  private final int port;
  private final ImmutableList<String> bypassHosts;
  private final @Nullable String username;
  private final @Nullable String password;
  private static final HttpClientProxyConfigBuilder DEFAULT_INSTANCE = validate(new HttpClientProxyConfigBuilder(new HttpClientProxyConfigAssembler()));

  private HttpClientProxyConfigBuilder(HttpClientProxyConfigAssembler builder) {
    this.scheme = builder.scheme != null ? builder.scheme : Objects.requireNonNull(HttpClientProxyConfig.super.getScheme(), "scheme");
    this.host = builder.host;
    this.port = builder.portSet ? builder.port : HttpClientProxyConfig.super.getPort();
    this.bypassHosts = builder.bypassHosts != null ? builder.bypassHosts : ImmutableList.copyOf(HttpClientProxyConfig.super.getBypassHosts());
    this.username = builder.username;
    this.password = builder.password;
  }

  /**
   * @return The value of the {@code scheme} attribute
   */
  @JsonProperty("scheme")
  @Override
  public String getScheme() {
    return scheme;
  }

  /**
   * @return The value of the {@code host} attribute
   */
  @JsonProperty("host")
  @Override
  public Optional<String> getHost() {
    return Optional.ofNullable(host);
  }

  /**
   * @return The value of the {@code port} attribute
   */
  @JsonProperty("port")
  @Override
  public int getPort() {
    return port;
  }

  /**
   * @return The value of the {@code bypassHosts} attribute
   */
  @JsonProperty("bypassHosts")
  @Override
  public ImmutableList<String> getBypassHosts() {
    return bypassHosts;
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @JsonProperty("username")
  @Override
  public Optional<String> getUsername() {
    return Optional.ofNullable(username);
  }

  /**
   * @return The value of the {@code password} attribute
   */
  @JsonProperty("password")
  @Override
  public Optional<String> getPassword() {
    return Optional.ofNullable(password);
  }

  /**
   * This instance is equal to all instances of {@code HttpClientProxyConfigBuilder} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof HttpClientProxyConfigBuilder
        && equalTo((HttpClientProxyConfigBuilder) another);
  }

  private boolean equalTo(HttpClientProxyConfigBuilder another) {
    return scheme.equals(another.scheme)
        && Objects.equals(host, another.host)
        && port == another.port
        && bypassHosts.equals(another.bypassHosts)
        && Objects.equals(username, another.username)
        && Objects.equals(password, another.password);
  }

  /**
   * Computes a hash code from attributes: {@code scheme}, {@code host}, {@code port}, {@code bypassHosts}, {@code username}, {@code password}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + scheme.hashCode();
    h += (h << 5) + Objects.hashCode(host);
    h += (h << 5) + port;
    h += (h << 5) + bypassHosts.hashCode();
    h += (h << 5) + Objects.hashCode(username);
    h += (h << 5) + Objects.hashCode(password);
    return h;
  }

  /**
   * Prints the immutable value {@code HttpClientProxyConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HttpClientProxyConfig")
        .omitNullValues()
        .add("scheme", scheme)
        .add("host", host)
        .add("port", port)
        .add("bypassHosts", bypassHosts)
        .add("username", username)
        .add("password", password == null ? null : "****")
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "HttpClientProxyConfig", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class JsonDelegate implements HttpClientProxyConfig {
    @com.fasterxml.jackson.annotation.JsonIgnore @Nullable String scheme;
    @com.fasterxml.jackson.annotation.JsonIgnore Optional<String> host = Optional.empty();
    @com.fasterxml.jackson.annotation.JsonIgnore int port;
    @com.fasterxml.jackson.annotation.JsonIgnore boolean portSet;
    @com.fasterxml.jackson.annotation.JsonIgnore @Nullable List<String> bypassHosts;
    @com.fasterxml.jackson.annotation.JsonIgnore Optional<String> username = Optional.empty();
    @com.fasterxml.jackson.annotation.JsonIgnore Optional<String> password = Optional.empty();
    @JsonProperty("scheme")
    public void setScheme(String scheme) {
      this.scheme = scheme;
    }
    @JsonProperty("host")
    public void setHost(Optional<String> host) {
      this.host = host;
    }
    @JsonProperty("port")
    public void setPort(int port) {
      this.port = port;
      this.portSet = true;
    }
    @JsonProperty("bypassHosts")
    @JsonDeserialize(converter = StringListConverter.class)
    public void setBypassHosts(List<String> bypassHosts) {
      this.bypassHosts = bypassHosts;
    }
    @JsonProperty("username")
    public void setUsername(Optional<String> username) {
      this.username = username;
    }
    @JsonProperty("password")
    public void setPassword(Optional<String> password) {
      this.password = password;
    }
    @Override
    public String getScheme() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getHost() { throw new UnsupportedOperationException(); }
    @Override
    public int getPort() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> getBypassHosts() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getUsername() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getPassword() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @com.fasterxml.jackson.annotation.JsonCreator(mode = com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING)
  static HttpClientProxyConfigBuilder fromJson(JsonDelegate json) {
    HttpClientProxyConfigAssembler builder = HttpClientProxyConfigBuilder.builder();
    if (json.scheme != null) {
      builder.scheme(json.scheme);
    }
    builder.host(json.host);
    if (json.portSet) {
      builder.port(json.port);
    }
    if (json.bypassHosts != null) {
      builder.bypassHosts(json.bypassHosts);
    }
    builder.username(json.username);
    builder.password(json.password);
    return builder.build();
  }

  /**
   * @return The shared instance built from the default attribute values
   */
  public static HttpClientProxyConfigBuilder defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Returns the shared default instance if the new one equals it.
  private static HttpClientProxyConfigBuilder validate(HttpClientProxyConfigBuilder instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link HttpClientProxyConfig} value.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HttpClientProxyConfig instance
   */
  public static HttpClientProxyConfigBuilder from(HttpClientProxyConfig instance) {
    if (instance instanceof HttpClientProxyConfigBuilder) {
      return (HttpClientProxyConfigBuilder) instance;
    }
    return HttpClientProxyConfigBuilder.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link HttpClientProxyConfig HttpClientProxyConfig}.
   * @return A new HttpClientProxyConfig builder
   */
  public static HttpClientProxyConfigBuilder.HttpClientProxyConfigAssembler builder() {
    return new HttpClientProxyConfigBuilder.HttpClientProxyConfigAssembler();
  }

  /**
   * Builds instances of type {@link HttpClientProxyConfig HttpClientProxyConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "HttpClientProxyConfig", generator = "Immutables")
  public static final class HttpClientProxyConfigAssembler implements HttpClientProxyConfig.HttpClientProxyConfigCustomizer {
    private @Nullable String scheme;
    private @Nullable String host;
    private int port;
    private boolean portSet;
    private @Nullable ImmutableList<String> bypassHosts;
    private @Nullable String username;
    private @Nullable String password;

    private HttpClientProxyConfigAssembler() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code HttpClientProxyConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler from(HttpClientProxyConfig instance) {
      Objects.requireNonNull(instance, "instance");
      this.scheme(instance.getScheme());
      instance.getHost().ifPresent(this::host);
      this.port(instance.getPort());
      this.bypassHosts(instance.getBypassHosts());
      instance.getUsername().ifPresent(this::username);
      instance.getPassword().ifPresent(this::password);
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler scheme(String scheme) {
      this.scheme = Objects.requireNonNull(scheme, "scheme");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler host(String host) {
      this.host = Objects.requireNonNull(host, "host");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler host(Optional<String> host) {
      this.host = host.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler port(int port) {
      this.port = port;
      this.portSet = true;
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler bypassHosts(Iterable<String> bypassHosts) {
      this.bypassHosts = ImmutableList.copyOf(bypassHosts);
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler username(String username) {
      this.username = Objects.requireNonNull(username, "username");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler username(Optional<String> username) {
      this.username = username.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler password(String password) {
      this.password = Objects.requireNonNull(password, "password");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpClientProxyConfigAssembler password(Optional<String> password) {
      this.password = password.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link HttpClientProxyConfig HttpClientProxyConfig}.
     * @return An immutable instance of HttpClientProxyConfig
     */
    public HttpClientProxyConfigBuilder build() {
      return HttpClientProxyConfigBuilder.validate(new HttpClientProxyConfigBuilder(this));
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}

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
 * Immutable implementation of {@link HttpProxyConfig}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "HttpProxyConfig", generator = "Immutables")
@Immutable
public final class HttpProxyConfigData implements HttpProxyConfig {
  private final HttpProxyProtocol protocol;
  private final Host host;
  private final int port;
  private final List<HostOrDomain> excludedHosts;
  private final @Nullable HttpProxyAuth auth;

  private HttpProxyConfigData(HttpProxyConfigBuilder builder) {
    this.host = builder.host;
    this.auth = builder.auth;
    this.protocol = builder.protocol != null ? builder.protocol : Objects.requireNonNull(HttpProxyConfig.super.getProtocol(), "protocol");
    this.port = builder.port != null ? builder.port : HttpProxyConfig.super.getPort();
    this.excludedHosts = builder.excludedHosts != null ? ImmutableList.copyOf(builder.excludedHosts) : HttpProxyConfig.super.getExcludedHosts();
  }

  @Override
  @JsonProperty("protocol")
  public HttpProxyProtocol getProtocol() {
    return protocol;
  }

  @Override
  @JsonProperty("host")
  public Host getHost() {
    return host;
  }

  @Override
  @JsonProperty("port")
  public int getPort() {
    return port;
  }

  @Override
  @JsonProperty("excludedHosts")
  public List<HostOrDomain> getExcludedHosts() {
    return excludedHosts;
  }

  @Override
  @JsonProperty("auth")
  public Optional<HttpProxyAuth> getAuth() {
    return Optional.ofNullable(auth);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof HttpProxyConfigData
        && equalTo((HttpProxyConfigData) another);
  }

  private boolean equalTo(HttpProxyConfigData another) {
    return Objects.equals(protocol, another.protocol)
        && Objects.equals(host, another.host)
        && Objects.equals(port, another.port)
        && Objects.equals(excludedHosts, another.excludedHosts)
        && Objects.equals(auth, another.auth);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(protocol);
    h += (h << 5) + Objects.hashCode(host);
    h += (h << 5) + Objects.hashCode(port);
    h += (h << 5) + Objects.hashCode(excludedHosts);
    h += (h << 5) + Objects.hashCode(auth);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HttpProxyConfig")
        .omitNullValues()
        .add("protocol", protocol)
        .add("host", host)
        .add("port", port)
        .add("excludedHosts", excludedHosts)
        .add("auth", auth)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "HttpProxyConfig", generator = "Immutables")
  static final class Json {
    @Nullable HttpProxyProtocol protocol;
    @Nullable Host host;
    @Nullable Integer port;
    @Nullable List<HostOrDomain> excludedHosts;
    @Nullable Optional<HttpProxyAuth> auth;

    @JsonProperty("protocol")
    public void setProtocol(HttpProxyProtocol protocol) {
      this.protocol = protocol;
    }

    @JsonProperty("host")
    public void setHost(Host host) {
      this.host = host;
    }

    @JsonProperty("port")
    public void setPort(Integer port) {
      this.port = port;
    }

    @JsonProperty("excludedHosts")
    public void setExcludedHosts(List<HostOrDomain> excludedHosts) {
      this.excludedHosts = excludedHosts;
    }

    @JsonProperty("auth")
    public void setAuth(Optional<HttpProxyAuth> auth) {
      this.auth = auth;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static HttpProxyConfigData fromJson(Json json) {
    HttpProxyConfigBuilder builder = HttpProxyConfigData.builder();
    if (json.protocol != null) {
      builder.protocol(json.protocol);
    }
    if (json.host != null) {
      builder.host(json.host);
    }
    if (json.port != null) {
      builder.port(json.port);
    }
    if (json.excludedHosts != null) {
      builder.addAllExcludedHosts(json.excludedHosts);
    }
    if (json.auth != null) {
      builder.auth(json.auth);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link HttpProxyConfig} value.
   */
  public static HttpProxyConfigData copyOf(HttpProxyConfig instance) {
    if (instance instanceof HttpProxyConfigData) {
      return (HttpProxyConfigData) instance;
    }
    return HttpProxyConfigData.builder().from(instance).build();
  }

  public static HttpProxyConfigBuilder builder() {
    return new HttpProxyConfigBuilder();
  }

  @Generated(from = "HttpProxyConfig", generator = "Immutables")
  public static final class HttpProxyConfigBuilder implements HttpProxyConfig.Builder {
    private @Nullable HttpProxyProtocol protocol;
    private @Nullable Host host;
    private @Nullable Integer port;
    private @Nullable List<HostOrDomain> excludedHosts;
    private @Nullable HttpProxyAuth auth;

    HttpProxyConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code HttpProxyConfig} instance.
     */
    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder from(HttpProxyConfig instance) {
      Objects.requireNonNull(instance, "instance");
      protocol(instance.getProtocol());
      host(instance.getHost());
      port(instance.getPort());
      addAllExcludedHosts(instance.getExcludedHosts());
      instance.getAuth().ifPresent(this::auth);
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder mergeFrom(HttpProxyConfig instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder protocol(HttpProxyProtocol protocol) {
      this.protocol = Objects.requireNonNull(protocol, "protocol");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder host(Host host) {
      this.host = Objects.requireNonNull(host, "host");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder port(int port) {
      this.port = Objects.requireNonNull(port, "port");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder addExcludedHosts(HostOrDomain element) {
      if (this.excludedHosts == null) this.excludedHosts = new ArrayList<>();
      this.excludedHosts.add(Objects.requireNonNull(element, "excludedHosts element"));
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder addAllExcludedHosts(Iterable<? extends HostOrDomain> elements) {
      for (HostOrDomain element : elements) {
        addExcludedHosts(element);
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder excludedHosts(Iterable<? extends HostOrDomain> elements) {
      this.excludedHosts = new ArrayList<>();
      return addAllExcludedHosts(elements);
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder addExcludedHosts(HostOrDomain... elements) {
      return addAllExcludedHosts(java.util.Arrays.asList(elements));
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder excludedHosts(HostOrDomain... elements) {
      return excludedHosts(java.util.Arrays.asList(elements));
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder auth(HttpProxyAuth auth) {
      this.auth = Objects.requireNonNull(auth, "auth");
      return this;
    }

    @CanIgnoreReturnValue
    public final HttpProxyConfigBuilder auth(Optional<? extends HttpProxyAuth> auth) {
      this.auth = auth.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link HttpProxyConfigData HttpProxyConfigData}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public HttpProxyConfigData build() {
      List<String> missing = new ArrayList<>();
      if (host == null) missing.add("host");
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Cannot build HttpProxyConfig, some of required attributes are not set " + missing);
      }
      HttpProxyConfigData instance = new HttpProxyConfigData(this);
      return instance;
    }
  }
}

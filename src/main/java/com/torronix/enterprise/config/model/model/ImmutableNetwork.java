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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Network}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableNetwork.builder()}.
 */
@Generated(from = "Network", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableNetwork implements Network {
  @Nullable
  private final X509CertificateSet additionalTrust;
  @Nullable
  private final HttpProxyConfig proxy;

  private ImmutableNetwork(
      @Nullable X509CertificateSet additionalTrust,
      @Nullable HttpProxyConfig proxy) {
    this.additionalTrust = additionalTrust;
    this.proxy = proxy;
  }

  @JsonProperty("additionalTrust")
  @Override
  @Deprecated
  public Optional<X509CertificateSet> getAdditionalTrust() {
    return Optional.ofNullable(additionalTrust);
  }

  @JsonProperty("proxy")
  @Override
  public Optional<HttpProxyConfig> getProxy() {
    return Optional.ofNullable(proxy);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@code additionalTrust} attribute.
   * @param value The value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableNetwork withAdditionalTrust(X509CertificateSet value) {
    @Nullable X509CertificateSet newValue = Objects.requireNonNull(value, "additionalTrust");
    if (this.additionalTrust == newValue) return this;
    return new ImmutableNetwork(newValue, this.proxy);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@code additionalTrust} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableNetwork withAdditionalTrust(Optional<? extends X509CertificateSet> optional) {
    @Nullable X509CertificateSet value = optional.orElse(null);
    if (this.additionalTrust == value) return this;
    return new ImmutableNetwork(value, this.proxy);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@code proxy} attribute.
   * @param value The value for proxy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork withProxy(HttpProxyConfig value) {
    @Nullable HttpProxyConfig newValue = Objects.requireNonNull(value, "proxy");
    if (this.proxy == newValue) return this;
    return new ImmutableNetwork(this.additionalTrust, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@code proxy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for proxy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork withProxy(Optional<? extends HttpProxyConfig> optional) {
    @Nullable HttpProxyConfig value = optional.orElse(null);
    if (this.proxy == value) return this;
    return new ImmutableNetwork(this.additionalTrust, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNetwork} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNetwork
        && isEqualToNetwork((ImmutableNetwork) another);
  }

  private boolean isEqualToNetwork(ImmutableNetwork another) {
    return Objects.equals(additionalTrust, another.additionalTrust)
        && Objects.equals(proxy, another.proxy);
  }

  /**
   * Computes a hash code from attributes: {@code additionalTrust}, {@code proxy}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(additionalTrust);
    h += (h << 5) + Objects.hashCode(proxy);
    return h;
  }

  /**
   * Prints the immutable value {@code Network} with attribute names.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Network")
        .omitNullValues()
        .add("additionalTrust", additionalTrust)
        .add("proxy", proxy)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Network", generator = "Immutables")
  static final class JsonDelegate implements Network {
    @JsonIgnore
    @Nullable
    Optional<X509CertificateSet> additionalTrust = Optional.empty();
    @JsonIgnore
    @Nullable
    Optional<HttpProxyConfig> proxy = Optional.empty();

    @JsonProperty("additionalTrust")
    public void setAdditionalTrust(Optional<X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust;
    }

    @JsonProperty("proxy")
    public void setProxy(Optional<HttpProxyConfig> proxy) {
      this.proxy = proxy;
    }

    @Override public Optional<X509CertificateSet> getAdditionalTrust() { throw new UnsupportedOperationException(); }

    @Override public Optional<HttpProxyConfig> getProxy() { throw new UnsupportedOperationException(); }

  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableNetwork fromJson(JsonDelegate json) {
    Builder builder = ImmutableNetwork.builder();
    if (json.additionalTrust != null) {
      builder.setAdditionalTrust(json.additionalTrust);
    }
    if (json.proxy != null) {
      builder.setProxy(json.proxy);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Network} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Network instance
   */
  public static ImmutableNetwork copyOf(Network instance) {
    if (instance instanceof ImmutableNetwork) {
      return (ImmutableNetwork) instance;
    }
    return ImmutableNetwork.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNetwork ImmutableNetwork}.
   * <pre>
   * ImmutableNetwork.builder()
   *    .configureProxy(Consumer&lt;HttpProxyConfigData.HttpProxyConfigBuilder&gt;) // {@link Network#getProxy() proxy} builder
   *    .build();
   * </pre>
   * @return A new ImmutableNetwork builder
   */
  public static ImmutableNetwork.Builder builder() {
    return new ImmutableNetwork.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNetwork ImmutableNetwork}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Network", generator = "Immutables")
  public static final class Builder implements Network.Builder {
    @Nullable
    private X509CertificateSet additionalTrust;
    @Nullable
    private HttpProxyConfigData.HttpProxyConfigBuilder proxyBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Network} instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder from(Network instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<X509CertificateSet> additionalTrustOptional = instance.getAdditionalTrust();
      if (additionalTrustOptional.isPresent()) {
        setAdditionalTrust(additionalTrustOptional);
      }
      Optional<HttpProxyConfig> proxyOptional = instance.getProxy();
      if (proxyOptional.isPresent()) {
        setProxy(proxyOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Network#getAdditionalTrust() additionalTrust} attribute.
     * @param additionalTrust The value for additionalTrust 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Deprecated
    public final Builder setAdditionalTrust(X509CertificateSet additionalTrust) {
      this.additionalTrust = Objects.requireNonNull(additionalTrust, "additionalTrust");
      return this;
    }

    /**
     * Initializes the optional value {@link Network#getAdditionalTrust() additionalTrust} to additionalTrust.
     * @param additionalTrust The value for additionalTrust
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    @Deprecated
    @JsonProperty("additionalTrust")
    public final Builder setAdditionalTrust(Optional<? extends X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Network#getProxy() proxy} attribute.
     * @param proxy The value for proxy 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setProxy(HttpProxyConfig proxy) {
      this.proxyBuilder = HttpProxyConfigData.builder().from(Objects.requireNonNull(proxy, "proxy"));
      return this;
    }

    @JsonProperty("proxy")
    public final Builder configureProxy(Consumer<HttpProxyConfigData.HttpProxyConfigBuilder> configurer) {
      if (this.proxyBuilder == null) {
        this.proxyBuilder = HttpProxyConfigData.builder();
      }
      configurer.accept(this.proxyBuilder);
      return this;
    }

    @JsonProperty("proxy")
    public final HttpProxyConfigData.HttpProxyConfigBuilder getProxyBuilder() {
      if (this.proxyBuilder == null) {
        this.proxyBuilder = HttpProxyConfigData.builder();
      }
      return this.proxyBuilder;
    }

    @JsonProperty("proxy")
    @CanIgnoreReturnValue
    public final Builder setProxyBuilder(HttpProxyConfigData.HttpProxyConfigBuilder proxy) {
      this.proxyBuilder = proxy;
      return this;
    }

    @JsonProperty("proxy")
    @CanIgnoreReturnValue
    public final Builder setProxy(Optional<? extends HttpProxyConfig> proxy) {
      this.proxyBuilder = toProxyBuilder(proxy.orElse(null));
      return this;
    }

    @CanIgnoreReturnValue
    public Builder clear() {
      additionalTrust = null;
      proxyBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNetwork ImmutableNetwork}.
     * @return An immutable instance of Network
     */
    public ImmutableNetwork build() {
      return new ImmutableNetwork(
          additionalTrust,
          buildProxy(proxyBuilder));
    }

    @Nullable
    private static HttpProxyConfigData buildProxy(@Nullable HttpProxyConfigData.HttpProxyConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static HttpProxyConfigData toProxy(@Nullable HttpProxyConfig value) {
      return value == null ? null : HttpProxyConfigData.builder().from(value).build();
    }

    @Nullable
    private static HttpProxyConfigData.HttpProxyConfigBuilder toProxyBuilder(@Nullable HttpProxyConfig value) {
      return value == null ? null : HttpProxyConfigData.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Nullable
  private static HttpProxyConfigData buildProxy(@Nullable HttpProxyConfigData.HttpProxyConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static HttpProxyConfigData toProxy(@Nullable HttpProxyConfig value) {
    return value == null ? null : HttpProxyConfigData.builder().from(value).build();
  }

  @Nullable
  private static HttpProxyConfigData.HttpProxyConfigBuilder toProxyBuilder(@Nullable HttpProxyConfig value) {
    return value == null ? null : HttpProxyConfigData.builder().from(value);
  }
}

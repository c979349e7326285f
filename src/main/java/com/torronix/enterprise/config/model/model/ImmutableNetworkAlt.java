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
 * Immutable implementation of {@link Network_1}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableNetworkAlt.builder()}.
 */
@Generated(from = "Network_1", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableNetworkAlt implements Network_1 {
  @Nullable
  private final X509CertificateSet additionalTrust;
  @Nullable
  private final HttpProxyConfig proxy;

  private ImmutableNetworkAlt(
      @Nullable X509CertificateSet additionalTrust,
      @Nullable HttpProxyConfig proxy) {
    this.additionalTrust = additionalTrust;
    this.proxy = proxy;
  }

  @JsonProperty("additionalTrust")
  @Override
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
  public final ImmutableNetworkAlt withAdditionalTrust(X509CertificateSet value) {
    @Nullable X509CertificateSet newValue = Objects.requireNonNull(value, "additionalTrust");
    if (this.additionalTrust == newValue) return this;
    return new ImmutableNetworkAlt(newValue, this.proxy);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@code additionalTrust} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkAlt withAdditionalTrust(Optional<? extends X509CertificateSet> optional) {
    @Nullable X509CertificateSet value = optional.orElse(null);
    if (this.additionalTrust == value) return this;
    return new ImmutableNetworkAlt(value, this.proxy);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@code proxy} attribute.
   * @param value The value for proxy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkAlt withProxy(HttpProxyConfig value) {
    @Nullable HttpProxyConfig newValue = Objects.requireNonNull(value, "proxy");
    if (this.proxy == newValue) return this;
    return new ImmutableNetworkAlt(this.additionalTrust, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@code proxy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for proxy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkAlt withProxy(Optional<? extends HttpProxyConfig> optional) {
    @Nullable HttpProxyConfig value = optional.orElse(null);
    if (this.proxy == value) return this;
    return new ImmutableNetworkAlt(this.additionalTrust, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNetworkAlt} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNetworkAlt
        && isEqualToNetwork((ImmutableNetworkAlt) another);
  }

  private boolean isEqualToNetwork(ImmutableNetworkAlt another) {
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
   * Prints the immutable value {@code Network_1} with attribute names.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Network_1")
        .omitNullValues()
        .add("additionalTrust", additionalTrust)
        .add("proxy", proxy)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Network_1", generator = "Immutables")
  static final class JsonDelegate implements Network_1 {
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
  static ImmutableNetworkAlt fromJson(JsonDelegate json) {
    Builder builder = ImmutableNetworkAlt.builder();
    if (json.additionalTrust != null) {
      builder.setAdditionalTrust(json.additionalTrust);
    }
    if (json.proxy != null) {
      builder.setProxy(json.proxy);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Network_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Network_1 instance
   */
  public static ImmutableNetworkAlt copyOf(Network_1 instance) {
    if (instance instanceof ImmutableNetworkAlt) {
      return (ImmutableNetworkAlt) instance;
    }
    return ImmutableNetworkAlt.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNetworkAlt ImmutableNetworkAlt}.
   * <pre>
   * ImmutableNetworkAlt.builder()
   *    .configureProxy(Consumer&lt;HttpProxyConfigData.HttpProxyConfigBuilder&gt;) // {@link Network_1#getProxy() proxy} builder
   *    .build();
   * </pre>
   * @return A new ImmutableNetworkAlt builder
   */
  public static ImmutableNetworkAlt.Builder builder() {
    return new ImmutableNetworkAlt.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNetworkAlt ImmutableNetworkAlt}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Network_1", generator = "Immutables")
  public static final class Builder implements Network_1.Builder {
    @Nullable
    private X509CertificateSet additionalTrust;
    @Nullable
    private HttpProxyConfigData.HttpProxyConfigBuilder proxyBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Network_1} instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder from(Network_1 instance) {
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
     * Initializes the value for the {@link Network_1#getAdditionalTrust() additionalTrust} attribute.
     * @param additionalTrust The value for additionalTrust 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setAdditionalTrust(X509CertificateSet additionalTrust) {
      this.additionalTrust = Objects.requireNonNull(additionalTrust, "additionalTrust");
      return this;
    }

    /**
     * Initializes the optional value {@link Network_1#getAdditionalTrust() additionalTrust} to additionalTrust.
     * @param additionalTrust The value for additionalTrust
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("additionalTrust")
    public final Builder setAdditionalTrust(Optional<? extends X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Network_1#getProxy() proxy} attribute.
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
     * Builds a new {@link ImmutableNetworkAlt ImmutableNetworkAlt}.
     * @return An immutable instance of Network_1
     */
    public ImmutableNetworkAlt build() {
      return new ImmutableNetworkAlt(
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

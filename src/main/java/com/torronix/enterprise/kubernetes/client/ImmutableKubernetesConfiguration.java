package com.torronix.enterprise.kubernetes.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "KubernetesConfiguration", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableKubernetesConfiguration implements KubernetesConfiguration {
  private final String namespace;
  private final boolean clusterInternal;
  private ImmutableKubernetesConfiguration(ImmutableKubernetesConfigurationBuilder builder) {
    this.namespace = builder.namespace;
    this.clusterInternal = builder.clusterInternalSet()
        ? builder.clusterInternal
        : KubernetesConfiguration.super.isClusterInternal();
  }
  private ImmutableKubernetesConfiguration(
      String namespace,
      boolean clusterInternal) {
    this.namespace = namespace;
    this.clusterInternal = clusterInternal;
  }
  /**
   * @return The value of the {@code namespace} attribute
   */
  @JsonProperty(value = "namespace", required = true)
  @Override
  public String getNamespace() {
    return namespace;
  }
  /**
   * @return The value of the {@code clusterInternal} attribute
   */
  @JsonProperty("clusterInternal")
  @Override
  public boolean isClusterInternal() {
    return clusterInternal;
  }
  /**
   * Copy the current immutable object by setting a value for the {@link KubernetesConfiguration#getNamespace() namespace} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for namespace
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKubernetesConfiguration withNamespace(String value) {
    String newValue = Objects.requireNonNull(value, "namespace");
    if (this.namespace.equals(newValue)) return this;
    return new ImmutableKubernetesConfiguration(newValue, this.clusterInternal);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link KubernetesConfiguration#isClusterInternal() clusterInternal} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clusterInternal
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKubernetesConfiguration withClusterInternal(boolean value) {
    if (this.clusterInternal == value) return this;
    return new ImmutableKubernetesConfiguration(this.namespace, value);
  }
  /**
   * This instance is equal to all instances of {@code ImmutableKubernetesConfiguration} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableKubernetesConfiguration
        && equalTo((ImmutableKubernetesConfiguration) another);
  }
  private boolean equalTo(ImmutableKubernetesConfiguration another) {
    return namespace.equals(another.namespace)
        && clusterInternal == another.clusterInternal;
  }
  /**
   * Computes a hash code from attributes: {@code namespace}, {@code clusterInternal}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + namespace.hashCode();
    h += (h << 5) + Booleans.hashCode(clusterInternal);
    return h;
  }
  /**
   * Prints the immutable value {@code KubernetesConfiguration} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("KubernetesConfiguration")
        .omitNullValues()
        .add("namespace", namespace)
        .add("clusterInternal", clusterInternal)
        .toString();
  }
  @Deprecated
  @JsonDeserialize
  @Generated(from = "KubernetesConfiguration", generator = "Immutables")
  static final class JsonKubernetesConfiguration implements KubernetesConfiguration {
    @JsonIgnore @Nullable String namespace;
    @JsonIgnore boolean clusterInternal;
    @JsonIgnore boolean clusterInternalSet;
    @JsonProperty(value = "namespace", required = true)
    public void setNamespace(String namespace) {
      this.namespace = namespace;
    }
    @JsonProperty("clusterInternal")
    public void setClusterInternal(boolean clusterInternal) {
      this.clusterInternal = clusterInternal;
      this.clusterInternalSet = true;
    }
    @Override
    public String getNamespace() {
      throw new UnsupportedOperationException();
    }
    @Override
    public boolean isClusterInternal() {
      throw new UnsupportedOperationException();
    }
  }
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableKubernetesConfiguration fromJson(JsonKubernetesConfiguration json) {
    ImmutableKubernetesConfiguration.ImmutableKubernetesConfigurationBuilder builder = ImmutableKubernetesConfiguration.builder();
    if (json.namespace != null) {
      builder.namespace(json.namespace);
    }
    if (json.clusterInternalSet) {
      builder.clusterInternal(json.clusterInternal);
    }
    return builder.build();
  }
  /**
   * Creates an immutable copy of a {@link KubernetesConfiguration} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable KubernetesConfiguration instance
   */
  public static ImmutableKubernetesConfiguration from(KubernetesConfiguration instance) {
    if (instance instanceof ImmutableKubernetesConfiguration) {
      return (ImmutableKubernetesConfiguration) instance;
    }
    return ImmutableKubernetesConfiguration.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link ImmutableKubernetesConfiguration ImmutableKubernetesConfiguration}.
   * @return A new ImmutableKubernetesConfiguration builder
   */
  public static ImmutableKubernetesConfiguration.ImmutableKubernetesConfigurationBuilder builder() {
    return new ImmutableKubernetesConfiguration.ImmutableKubernetesConfigurationBuilder();
  }
  /**
   * Builds instances of type {@link ImmutableKubernetesConfiguration ImmutableKubernetesConfiguration}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableKubernetesConfigurationBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "KubernetesConfiguration", generator = "Immutables")
  public static final class ImmutableKubernetesConfigurationBuilder implements KubernetesConfiguration.Builder {
    private static final long INIT_BIT_NAMESPACE = 0x1L;
    private static final long OPT_BIT_CLUSTER_INTERNAL = 0x1L;
    private long initBits = 0x1L;
    private long optBits;
    private @Nullable String namespace;
    private boolean clusterInternal;
    private ImmutableKubernetesConfigurationBuilder() {
    }
    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.kubernetes.client.KubernetesConfiguration} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableKubernetesConfigurationBuilder from(KubernetesConfiguration instance) {
      Objects.requireNonNull(instance, "instance");
      namespace(instance.getNamespace());
      clusterInternal(instance.isClusterInternal());
      return this;
    }
    /**
     * Initializes the value for the {@link KubernetesConfiguration#getNamespace() namespace} attribute.
     * @param namespace The value for namespace 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "namespace", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableKubernetesConfigurationBuilder namespace(String namespace) {
      this.namespace = Objects.requireNonNull(namespace, "namespace");
      initBits &= ~INIT_BIT_NAMESPACE;
      return this;
    }
    /**
     * Initializes the value for the {@link KubernetesConfiguration#isClusterInternal() clusterInternal} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link KubernetesConfiguration#isClusterInternal() clusterInternal}.</em>
     * @param clusterInternal The value for clusterInternal 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clusterInternal")
    @CanIgnoreReturnValue 
    public final ImmutableKubernetesConfigurationBuilder clusterInternal(boolean clusterInternal) {
      this.clusterInternal = clusterInternal;
      optBits |= OPT_BIT_CLUSTER_INTERNAL;
      return this;
    }
    /**
     * Resets the builder to it's initial state
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableKubernetesConfigurationBuilder clear() {
      initBits = 0x1L;
      optBits = 0;
      namespace = null;
      clusterInternal = false;
      return this;
    }
    /**
     * Builds a new {@link ImmutableKubernetesConfiguration ImmutableKubernetesConfiguration}.
     * @return An immutable instance of KubernetesConfiguration
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableKubernetesConfiguration build() {
      if (initBits != 0) {
        throw new IllegalStateException(requiredAttributesMessage());
      }
      return new ImmutableKubernetesConfiguration(this);
    }
    private boolean clusterInternalSet() {
      return (optBits & OPT_BIT_CLUSTER_INTERNAL) != 0;
    }
    private String requiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAMESPACE) != 0) attributes.add("namespace");
      return "Cannot build KubernetesConfiguration, some of required attributes are not set " + attributes;
    }
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

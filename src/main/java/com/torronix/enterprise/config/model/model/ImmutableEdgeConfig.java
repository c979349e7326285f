package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(
    from = "EdgeConfig",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableEdgeConfig implements EdgeConfig {
  private final ImmutableList<Edge> edges;
  private final ImmutableList<EdgeRegistrationKey> registrationKeys;
  private final String develocityLocationName;

  private ImmutableEdgeConfig(ImmutableEdgeConfig.Builder builder) {
    this.edges = ImmutableList.copyOf(buildEdges(builder.edgeBuilders.build()));
    this.registrationKeys = ImmutableList.copyOf(buildRegistrationKeys(builder.registrationKeyBuilders.build()));
    this.develocityLocationName = builder.develocityLocationName != null
        ? builder.develocityLocationName
        : Objects.requireNonNull(EdgeConfig.super.getDevelocityLocationName(), "develocityLocationName");
  }

  private ImmutableEdgeConfig(
      ImmutableList<Edge> edges,
      ImmutableList<EdgeRegistrationKey> registrationKeys,
      String develocityLocationName) {
    this.edges = edges;
    this.registrationKeys = registrationKeys;
    this.develocityLocationName = develocityLocationName;
  }

  /**
   * @return The value of the {@code edges} attribute
   */
  @JsonIgnore
  public ImmutableList<Edge> getEdgeList() {
    return edges;
  }

  /**
   * @return The value of the {@code registrationKeys} attribute
   */
  @JsonIgnore
  public ImmutableList<EdgeRegistrationKey> getRegistrationKeyList() {
    return registrationKeys;
  }

  /**
   * @return The value of the {@code develocityLocationName} attribute
   */
  @JsonProperty("develocityLocationName")
  @Override
  public String getDevelocityLocationName() {
    return develocityLocationName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig#getEdges() edges} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig withEdges(Edge... elements) {
    ImmutableList listElements = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig(listElements, this.registrationKeys, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig#getEdges() edges} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of edges elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig withEdges(Iterable<? extends Edge> elements) {
    if (this.edges == elements) return this;
    ImmutableList listElements = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig(listElements, this.registrationKeys, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig#getRegistrationKeys() registrationKeys} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig withRegistrationKeys(EdgeRegistrationKey... elements) {
    ImmutableList listElements = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig(this.edges, listElements, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig#getRegistrationKeys() registrationKeys} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of registrationKeys elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig withRegistrationKeys(Iterable<? extends EdgeRegistrationKey> elements) {
    if (this.registrationKeys == elements) return this;
    ImmutableList listElements = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig(this.edges, listElements, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig#getDevelocityLocationName() develocityLocationName} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for develocityLocationName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdgeConfig withDevelocityLocationName(String value) {
    String newValue = Objects.requireNonNull(value, "develocityLocationName");
    if (this.develocityLocationName.equals(newValue)) return this;
    return new ImmutableEdgeConfig(this.edges, this.registrationKeys, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEdgeConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEdgeConfig
        && equalTo((ImmutableEdgeConfig) another);
  }

  @SuppressWarnings("MethodCanBeStatic")
  private boolean equalTo(ImmutableEdgeConfig another) {
    return edges.equals(another.edges)
        && registrationKeys.equals(another.registrationKeys)
        && develocityLocationName.equals(another.develocityLocationName);
  }

  /**
   * Computes a hash code from attributes: {@code edges}, {@code registrationKeys}, {@code develocityLocationName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + edges.hashCode();
    h += (h << 5) + registrationKeys.hashCode();
    h += (h << 5) + develocityLocationName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EdgeConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EdgeConfig")
        .omitNullValues()
        .add("edges", edges)
        .add("registrationKeys", registrationKeys)
        .add("develocityLocationName", develocityLocationName)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @SuppressWarnings("Immutable")
  @Generated(
      from = "EdgeConfig",
      generator = "Immutables"
  )
  @JsonDeserialize
  static final class Json implements EdgeConfig {
    @JsonIgnore @Nullable List<Edge> edges = ImmutableList.of();
    @JsonIgnore @Nullable List<EdgeRegistrationKey> registrationKeys = ImmutableList.of();
    @JsonIgnore @Nullable String develocityLocationName;

    @JsonProperty("edges")
    public void setEdges(List<Edge> edges) {
      this.edges = edges;
    }

    @JsonProperty("registrationKeys")
    public void setRegistrationKeys(List<EdgeRegistrationKey> registrationKeys) {
      this.registrationKeys = registrationKeys;
    }

    @JsonProperty("develocityLocationName")
    public void setDevelocityLocationName(String develocityLocationName) {
      this.develocityLocationName = develocityLocationName;
    }

    @Override
    public List<Edge> getEdges() { throw new UnsupportedOperationException(); }

    @Override
    public List<EdgeRegistrationKey> getRegistrationKeys() { throw new UnsupportedOperationException(); }

    @Override
    public String getDevelocityLocationName() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEdgeConfig fromJson(ImmutableEdgeConfig.Json json) {
    ImmutableEdgeConfig.Builder builder = ImmutableEdgeConfig.builder();
    if (json.edges != null) {
      builder.addAllEdges(json.edges);
    }
    if (json.registrationKeys != null) {
      builder.addAllRegistrationKeys(json.registrationKeys);
    }
    if (json.develocityLocationName != null) {
      builder.setDevelocityLocationName(json.develocityLocationName);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link EdgeConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EdgeConfig instance
   */
  public static ImmutableEdgeConfig copyOf(EdgeConfig instance) {
    if (instance instanceof ImmutableEdgeConfig) {
      return (ImmutableEdgeConfig) instance;
    }
    return ImmutableEdgeConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEdgeConfig ImmutableEdgeConfig}.
   * <pre>
   * ImmutableEdgeConfig.builder()
   *    .addEdge(com.torronix.enterprise.config.model.model.Edge) // {@link EdgeConfig#getEdges() edges} elements
   *    .addRegistrationKey(com.torronix.enterprise.config.model.model.EdgeRegistrationKey) // {@link EdgeConfig#getRegistrationKeys() registrationKeys} elements
   *    .setDevelocityLocationName(String) // optional {@link EdgeConfig#getDevelocityLocationName() develocityLocationName}
   *    .build();
   * </pre>
   * @return A new ImmutableEdgeConfig builder
   */
  public static ImmutableEdgeConfig.Builder builder() {
    return new ImmutableEdgeConfig.Builder();
  }

  @Nullable
  private static ImmutableEdge buildEdge(@Nullable ImmutableEdge.Builder value) {
    return value != null ? value.build() : null;
  }

  @Nullable
  private static ImmutableEdge toImmutableEdge(@Nullable Edge value) {
    return value != null ? ImmutableEdge.builder().from(value).build() : null;
  }

  @Nullable
  private static ImmutableEdge.Builder toEdgeBuilder(@Nullable Edge value) {
    return value != null ? ImmutableEdge.builder().from(value) : null;
  }

  @Nullable
  private static ImmutableEdgeRegistrationKey buildRegistrationKey(@Nullable ImmutableEdgeRegistrationKey.Builder value) {
    return value != null ? value.build() : null;
  }

  @Nullable
  private static ImmutableEdgeRegistrationKey toImmutableRegistrationKey(@Nullable EdgeRegistrationKey value) {
    return value != null ? ImmutableEdgeRegistrationKey.builder().from(value).build() : null;
  }

  @Nullable
  private static ImmutableEdgeRegistrationKey.Builder toRegistrationKeyBuilder(@Nullable EdgeRegistrationKey value) {
    return value != null ? ImmutableEdgeRegistrationKey.builder().from(value) : null;
  }

  private static List<ImmutableEdge> buildEdges(Iterable<? extends ImmutableEdge.Builder> builders) {
    ImmutableList.Builder<ImmutableEdge> listBuilder;
    if (builders instanceof Collection<?>) {
      int size = ((Collection<?>) builders).size();
      if (size == 0) return Collections.emptyList();
      listBuilder = ImmutableList.builderWithExpectedSize(size);
    } else {
      listBuilder = ImmutableList.builder();
    }
    for (ImmutableEdge.Builder elementBuilder : builders) {
      listBuilder.add(elementBuilder.build());
    }
    return listBuilder.build();
  }

  private static List<ImmutableEdge> buildEdges(ImmutableEdge.Builder... builders) {
    if (builders.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableEdge> listBuilder = ImmutableList.builderWithExpectedSize(builders.length);
    for (ImmutableEdge.Builder elementBuilder : builders) {
      listBuilder.add(elementBuilder.build());
    }
    return listBuilder.build();
  }

  private static List<ImmutableEdge.Builder> toEdgeBuilders(Iterable<? extends ImmutableEdge> values) {
    ImmutableList.Builder<ImmutableEdge.Builder> listBuilder;
    if (values instanceof Collection<?>) {
      int size = ((Collection<?>) values).size();
      if (size == 0) return Collections.emptyList();
      listBuilder = ImmutableList.builderWithExpectedSize(size);
    } else {
      listBuilder = ImmutableList.builder();
    }
    for (ImmutableEdge value : values) {
      listBuilder.add(ImmutableEdge.builder().from(value));
    }
    return listBuilder.build();
  }

  private static List<ImmutableEdge.Builder> toEdgeBuilders(ImmutableEdge... values) {
    if (values.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableEdge.Builder> listBuilder = ImmutableList.builderWithExpectedSize(values.length);
    for (ImmutableEdge value : values) {
      listBuilder.add(ImmutableEdge.builder().from(value));
    }
    return listBuilder.build();
  }

  private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(Iterable<? extends ImmutableEdgeRegistrationKey.Builder> builders) {
    ImmutableList.Builder<ImmutableEdgeRegistrationKey> listBuilder;
    if (builders instanceof Collection<?>) {
      int size = ((Collection<?>) builders).size();
      if (size == 0) return Collections.emptyList();
      listBuilder = ImmutableList.builderWithExpectedSize(size);
    } else {
      listBuilder = ImmutableList.builder();
    }
    for (ImmutableEdgeRegistrationKey.Builder elementBuilder : builders) {
      listBuilder.add(elementBuilder.build());
    }
    return listBuilder.build();
  }

  private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(ImmutableEdgeRegistrationKey.Builder... builders) {
    if (builders.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableEdgeRegistrationKey> listBuilder = ImmutableList.builderWithExpectedSize(builders.length);
    for (ImmutableEdgeRegistrationKey.Builder elementBuilder : builders) {
      listBuilder.add(elementBuilder.build());
    }
    return listBuilder.build();
  }

  private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(Iterable<? extends ImmutableEdgeRegistrationKey> values) {
    ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> listBuilder;
    if (values instanceof Collection<?>) {
      int size = ((Collection<?>) values).size();
      if (size == 0) return Collections.emptyList();
      listBuilder = ImmutableList.builderWithExpectedSize(size);
    } else {
      listBuilder = ImmutableList.builder();
    }
    for (ImmutableEdgeRegistrationKey value : values) {
      listBuilder.add(ImmutableEdgeRegistrationKey.builder().from(value));
    }
    return listBuilder.build();
  }

  private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(ImmutableEdgeRegistrationKey... values) {
    if (values.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> listBuilder = ImmutableList.builderWithExpectedSize(values.length);
    for (ImmutableEdgeRegistrationKey value : values) {
      listBuilder.add(ImmutableEdgeRegistrationKey.builder().from(value));
    }
    return listBuilder.build();
  }

  @Override
  @JsonProperty("registrationKeys")
  public List<EdgeRegistrationKey> getRegistrationKeys() {
    return getRegistrationKeyList();
  }

  @Override
  @JsonProperty("edges")
  public List<Edge> getEdges() {
    return getEdgeList();
  }

  /**
   * Builds instances of type {@link ImmutableEdgeConfig ImmutableEdgeConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "EdgeConfig",
      generator = "Immutables"
  )
  public static final class Builder implements EdgeConfig.Builder {
    private ImmutableList.Builder<ImmutableEdge.Builder> edgeBuilders = ImmutableList.builder();
    private ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> registrationKeyBuilders = ImmutableList.builder();
    @Nullable private String develocityLocationName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.EdgeConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder from(EdgeConfig instance) {
      Objects.requireNonNull(instance, "instance");
      addAllEdges(instance.getEdges());
      addAllRegistrationKeys(instance.getRegistrationKeys());
      setDevelocityLocationName(instance.getDevelocityLocationName());
      return this;
    }

    /**
     * Adds one element to {@link EdgeConfig#getEdges() edges} list.
     * @param element A edges element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addEdge(Edge element) {
      ImmutableEdge value = toImmutableEdge(element);
      edgeBuilders.add(ImmutableEdge.builder().from(value));
      return this;
    }

    /**
     * Adds elements to {@link EdgeConfig#getEdges() edges} list.
     * @param elements An array of edges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addEdge(Edge... elements) {
      for (Edge element : elements) {
        ImmutableEdge value = toImmutableEdge(element);
        edgeBuilders.add(ImmutableEdge.builder().from(
            Objects.requireNonNull(value, "edges element")));
      }
      return this;
    }

    /**
     * Adds one builder to {@link EdgeConfig#getEdges() edges} list.
     * @return An modifiable nested builder object to be configured.
     */
    @CanIgnoreReturnValue
    public final ImmutableEdge.Builder addEdgeBuilder() {
      ImmutableEdge.Builder edgesBuilder = ImmutableEdge.builder();
      edgeBuilders.add(edgesBuilder);
      return edgesBuilder;
    }

    /**
     * Adds builders to {@link EdgeConfig#getEdges() edges} list.
     * @param elements An array of edges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addEdgeBuilders(ImmutableEdge.Builder... elements) {
      for (ImmutableEdge.Builder elementBuilder : elements) {
        edgeBuilders.add(Objects.requireNonNull(elementBuilder, "edges element"));
      }
      return this;
    }

    /**
     * Retrieves the builders for the nested objects from the {@link EdgeConfig#getEdges() edges} list.
     * @return A list containing builder objects for the nested collection.
     */
    public final List<ImmutableEdge.Builder> getEdgeBuilders() {
      return edgeBuilders.build();
    }

    /**
     * Sets or replaces all elements for {@link EdgeConfig#getEdges() edges} list.
     * @param elements An iterable of edges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("edges")
    @CanIgnoreReturnValue
    public final Builder setEdges(Iterable<? extends Edge> elements) {
      this.edgeBuilders = ImmutableList.builder();
      return addAllEdges(elements);
    }

    /**
     * Adds elements to {@link EdgeConfig#getEdges() edges} list.
     * @param elements An iterable of edges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllEdges(Iterable<? extends Edge> elements) {
      for (Edge element : elements) {
        ImmutableEdge value = toImmutableEdge(element);
        edgeBuilders.add(ImmutableEdge.builder().from(
            Objects.requireNonNull(value, "edges element")));
      }
      return this;
    }

    /**
     * Adds builders to {@link EdgeConfig#getEdges() edges} list.
     * @param elements An iterable of edges element builders
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllEdgeBuilders(Iterable<ImmutableEdge.Builder> elements) {
      for (ImmutableEdge.Builder elementBuilder : elements) {
        edgeBuilders.add(Objects.requireNonNull(elementBuilder, "edges element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @param element A registrationKeys element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addRegistrationKey(EdgeRegistrationKey element) {
      ImmutableEdgeRegistrationKey value = toImmutableRegistrationKey(element);
      registrationKeyBuilders.add(ImmutableEdgeRegistrationKey.builder().from(value));
      return this;
    }

    /**
     * Adds elements to {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @param elements An array of registrationKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addRegistrationKey(EdgeRegistrationKey... elements) {
      for (EdgeRegistrationKey element : elements) {
        ImmutableEdgeRegistrationKey value = toImmutableRegistrationKey(element);
        registrationKeyBuilders.add(ImmutableEdgeRegistrationKey.builder().from(
            Objects.requireNonNull(value, "registrationKeys element")));
      }
      return this;
    }

    /**
     * Adds one builder to {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @return An modifiable nested builder object to be configured.
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeRegistrationKey.Builder addRegistrationKeyBuilder() {
      ImmutableEdgeRegistrationKey.Builder registrationKeysBuilder = ImmutableEdgeRegistrationKey.builder();
      registrationKeyBuilders.add(registrationKeysBuilder);
      return registrationKeysBuilder;
    }

    /**
     * Adds builders to {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @param elements An array of registrationKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addRegistrationKeyBuilders(ImmutableEdgeRegistrationKey.Builder... elements) {
      for (ImmutableEdgeRegistrationKey.Builder elementBuilder : elements) {
        registrationKeyBuilders.add(Objects.requireNonNull(elementBuilder, "registrationKeys element"));
      }
      return this;
    }

    /**
     * Retrieves the builders for the nested objects from the {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @return A list containing builder objects for the nested collection.
     */
    public final List<ImmutableEdgeRegistrationKey.Builder> getRegistrationKeyBuilders() {
      return registrationKeyBuilders.build();
    }

    /**
     * Sets or replaces all elements for {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @param elements An iterable of registrationKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("registrationKeys")
    @CanIgnoreReturnValue
    public final Builder setRegistrationKeys(Iterable<? extends EdgeRegistrationKey> elements) {
      this.registrationKeyBuilders = ImmutableList.builder();
      return addAllRegistrationKeys(elements);
    }

    /**
     * Adds elements to {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @param elements An iterable of registrationKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllRegistrationKeys(Iterable<? extends EdgeRegistrationKey> elements) {
      for (EdgeRegistrationKey element : elements) {
        ImmutableEdgeRegistrationKey value = toImmutableRegistrationKey(element);
        registrationKeyBuilders.add(ImmutableEdgeRegistrationKey.builder().from(
            Objects.requireNonNull(value, "registrationKeys element")));
      }
      return this;
    }

    /**
     * Adds builders to {@link EdgeConfig#getRegistrationKeys() registrationKeys} list.
     * @param elements An iterable of registrationKeys element builders
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllRegistrationKeyBuilders(Iterable<ImmutableEdgeRegistrationKey.Builder> elements) {
      for (ImmutableEdgeRegistrationKey.Builder elementBuilder : elements) {
        registrationKeyBuilders.add(Objects.requireNonNull(elementBuilder, "registrationKeys element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link EdgeConfig#getDevelocityLocationName() develocityLocationName} attribute.
     * @param develocityLocationName The value for develocityLocationName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("develocityLocationName")
    @CanIgnoreReturnValue
    public final Builder setDevelocityLocationName(String develocityLocationName) {
      this.develocityLocationName = Objects.requireNonNull(develocityLocationName, "develocityLocationName");
      return this;
    }

    /**
     * Clears the value of this builder to the default (empty) state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableEdgeConfig.Builder clear() {
      edgeBuilders = ImmutableList.builder();
      registrationKeyBuilders = ImmutableList.builder();
      develocityLocationName = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEdgeConfig ImmutableEdgeConfig}.
     * @return An immutable instance of EdgeConfig
     */
    public ImmutableEdgeConfig build() {
      return new ImmutableEdgeConfig(this);
    }

    @Nullable 
    private static ImmutableEdge buildEdge(@Nullable ImmutableEdge.Builder value) {
      return value != null ? value.build() : null;
    }

    @Nullable 
    private static ImmutableEdge toImmutableEdge(@Nullable Edge value) {
      return value != null ? ImmutableEdge.builder().from(value).build() : null;
    }

    @Nullable 
    private static ImmutableEdge.Builder toEdgeBuilder(@Nullable Edge value) {
      return value != null ? ImmutableEdge.builder().from(value) : null;
    }

    @Nullable 
    private static ImmutableEdgeRegistrationKey buildRegistrationKey(@Nullable ImmutableEdgeRegistrationKey.Builder value) {
      return value != null ? value.build() : null;
    }

    @Nullable 
    private static ImmutableEdgeRegistrationKey toImmutableRegistrationKey(@Nullable EdgeRegistrationKey value) {
      return value != null ? ImmutableEdgeRegistrationKey.builder().from(value).build() : null;
    }

    @Nullable 
    private static ImmutableEdgeRegistrationKey.Builder toRegistrationKeyBuilder(@Nullable EdgeRegistrationKey value) {
      return value != null ? ImmutableEdgeRegistrationKey.builder().from(value) : null;
    }

    private static List<ImmutableEdge> buildEdges(Iterable<? extends ImmutableEdge.Builder> builders) {
      ImmutableList.Builder<ImmutableEdge> listBuilder;
      if (builders instanceof Collection<?>) {
        int size = ((Collection<?>) builders).size();
        if (size == 0) return Collections.emptyList();
        listBuilder = ImmutableList.builderWithExpectedSize(size);
      } else {
        listBuilder = ImmutableList.builder();
      }
      for (ImmutableEdge.Builder elementBuilder : builders) {
        listBuilder.add(elementBuilder.build());
      }
      return listBuilder.build();
    }

    private static List<ImmutableEdge> buildEdges(ImmutableEdge.Builder... builders) {
      if (builders.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableEdge> listBuilder = ImmutableList.builderWithExpectedSize(builders.length);
      for (ImmutableEdge.Builder elementBuilder : builders) {
        listBuilder.add(elementBuilder.build());
      }
      return listBuilder.build();
    }

    private static List<ImmutableEdge.Builder> toEdgeBuilders(Iterable<? extends ImmutableEdge> values) {
      ImmutableList.Builder<ImmutableEdge.Builder> listBuilder;
      if (values instanceof Collection<?>) {
        int size = ((Collection<?>) values).size();
        if (size == 0) return Collections.emptyList();
        listBuilder = ImmutableList.builderWithExpectedSize(size);
      } else {
        listBuilder = ImmutableList.builder();
      }
      for (ImmutableEdge value : values) {
        listBuilder.add(ImmutableEdge.builder().from(value));
      }
      return listBuilder.build();
    }

    private static List<ImmutableEdge.Builder> toEdgeBuilders(ImmutableEdge... values) {
      if (values.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableEdge.Builder> listBuilder = ImmutableList.builderWithExpectedSize(values.length);
      for (ImmutableEdge value : values) {
        listBuilder.add(ImmutableEdge.builder().from(value));
      }
      return listBuilder.build();
    }

    private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(Iterable<? extends ImmutableEdgeRegistrationKey.Builder> builders) {
      ImmutableList.Builder<ImmutableEdgeRegistrationKey> listBuilder;
      if (builders instanceof Collection<?>) {
        int size = ((Collection<?>) builders).size();
        if (size == 0) return Collections.emptyList();
        listBuilder = ImmutableList.builderWithExpectedSize(size);
      } else {
        listBuilder = ImmutableList.builder();
      }
      for (ImmutableEdgeRegistrationKey.Builder elementBuilder : builders) {
        listBuilder.add(elementBuilder.build());
      }
      return listBuilder.build();
    }

    private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(ImmutableEdgeRegistrationKey.Builder... builders) {
      if (builders.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableEdgeRegistrationKey> listBuilder = ImmutableList.builderWithExpectedSize(builders.length);
      for (ImmutableEdgeRegistrationKey.Builder elementBuilder : builders) {
        listBuilder.add(elementBuilder.build());
      }
      return listBuilder.build();
    }

    private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(Iterable<? extends ImmutableEdgeRegistrationKey> values) {
      ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> listBuilder;
      if (values instanceof Collection<?>) {
        int size = ((Collection<?>) values).size();
        if (size == 0) return Collections.emptyList();
        listBuilder = ImmutableList.builderWithExpectedSize(size);
      } else {
        listBuilder = ImmutableList.builder();
      }
      for (ImmutableEdgeRegistrationKey value : values) {
        listBuilder.add(ImmutableEdgeRegistrationKey.builder().from(value));
      }
      return listBuilder.build();
    }

    private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(ImmutableEdgeRegistrationKey... values) {
      if (values.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> listBuilder = ImmutableList.builderWithExpectedSize(values.length);
      for (ImmutableEdgeRegistrationKey value : values) {
        listBuilder.add(ImmutableEdgeRegistrationKey.builder().from(value));
      }
      return listBuilder.build();
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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

@Generated(from = "EdgeConfig_2", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableEdgeConfig3 implements EdgeConfig_2 {
  private final ImmutableList<Edge_1> edges;
  private final ImmutableList<EdgeRegistrationKey> registrationKeys;
  private final String develocityLocationName;

  private ImmutableEdgeConfig3(ImmutableEdgeConfigBuilder builder) {
    this.edges = ImmutableList.copyOf(buildEdges(builder.edgeBuilders.build()));
    this.registrationKeys = ImmutableList.copyOf(buildRegistrationKeys(builder.registrationKeyBuilders.build()));
    if (builder.develocityLocationName != null) {
      this.develocityLocationName = builder.develocityLocationName;
    } else {
      this.develocityLocationName = Objects.requireNonNull(EdgeConfig_2.super.getDevelocityLocationName(), "develocityLocationName");
    }
  }

  private ImmutableEdgeConfig3(
      ImmutableList<Edge_1> edges,
      ImmutableList<EdgeRegistrationKey> registrationKeys,
      String develocityLocationName) {
    this.edges = edges;
    this.registrationKeys = registrationKeys;
    this.develocityLocationName = develocityLocationName;
  }

  @JsonIgnore
  public ImmutableList<Edge_1> getEdgeList() {
    return edges;
  }

  @JsonIgnore
  public ImmutableList<EdgeRegistrationKey> getRegistrationKeyList() {
    return registrationKeys;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("develocityLocationName")
  @Override
  public String getDevelocityLocationName() {
    return develocityLocationName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig_2#getEdges() edges} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig3 withEdges(Edge_1... elements) {
    ImmutableList<Edge_1> newValue = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig3(newValue, this.registrationKeys, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig_2#getEdges() edges} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of edges elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig3 withEdges(Iterable<? extends Edge_1> elements) {
    if (this.edges == elements) return this;
    ImmutableList<Edge_1> newValue = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig3(newValue, this.registrationKeys, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig3 withRegistrationKeys(EdgeRegistrationKey... elements) {
    ImmutableList<EdgeRegistrationKey> newValue = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig3(this.edges, newValue, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of registrationKeys elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEdgeConfig3 withRegistrationKeys(Iterable<? extends EdgeRegistrationKey> elements) {
    if (this.registrationKeys == elements) return this;
    ImmutableList<EdgeRegistrationKey> newValue = ImmutableList.copyOf(elements);
    return new ImmutableEdgeConfig3(this.edges, newValue, this.develocityLocationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EdgeConfig_2#getDevelocityLocationName() develocityLocationName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for develocityLocationName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdgeConfig3 withDevelocityLocationName(String value) {
    String newValue = Objects.requireNonNull(value, "develocityLocationName");
    if (this.develocityLocationName.equals(newValue)) return this;
    return new ImmutableEdgeConfig3(this.edges, this.registrationKeys, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEdgeConfig3} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEdgeConfig3
        && equalTo((ImmutableEdgeConfig3) another);
  }

  private boolean equalTo(ImmutableEdgeConfig3 another) {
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
   * Prints the immutable value {@code EdgeConfig_2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EdgeConfig_2")
        .omitNullValues()
        .add("edges", edges)
        .add("registrationKeys", registrationKeys)
        .add("develocityLocationName", develocityLocationName)
        .toString();
  }

  /**
   * Construct a new immutable {@code EdgeConfig_2} instance.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEdgeConfig3 fromJson(EdgeConfigJson json) {
    ImmutableEdgeConfigBuilder builder = ImmutableEdgeConfig3.builder();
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
   * Creates an immutable copy of a {@link EdgeConfig_2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EdgeConfig_2 instance
   */
  public static ImmutableEdgeConfig3 copyOf(EdgeConfig_2 instance) {
    if (instance instanceof ImmutableEdgeConfig3) {
      return (ImmutableEdgeConfig3) instance;
    }
    return ImmutableEdgeConfig3.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEdgeConfig3 ImmutableEdgeConfig3}.
   * <pre>
   * ImmutableEdgeConfig3.builder()
   *    .addEdges|addAllEdges(Collection&lt;Edge_1&gt; edges) // {@link EdgeConfig_2#getEdges() edges} elements
   *    .addRegistrationKeys|addAllRegistrationKeys(Collection&lt;EdgeRegistrationKey&gt; registrationKeys) // {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} elements
   *    .setDevelocityLocationName(String) // optional {@link EdgeConfig_2#getDevelocityLocationName() develocityLocationName}
   *    .build();
   * </pre>
   * @return A new ImmutableEdgeConfig3 builder
   */
  public static ImmutableEdgeConfigBuilder builder() {
    return new ImmutableEdgeConfigBuilder();
  }

  @Nullable
  private static ImmutableSimpleEdge buildEdge(@Nullable ImmutableSimpleEdge.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableSimpleEdge toEdge(@Nullable Edge_1 value) {
    return value == null ? null : ImmutableSimpleEdge.builder().from(value).build();
  }

  @Nullable
  private static ImmutableSimpleEdge.Builder toEdgeBuilder(@Nullable Edge_1 value) {
    return value == null ? null : ImmutableSimpleEdge.builder().from(value);
  }

  @Nullable
  private static ImmutableEdgeRegistrationKey buildRegistrationKey(@Nullable ImmutableEdgeRegistrationKey.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableEdgeRegistrationKey toRegistrationKey(@Nullable EdgeRegistrationKey value) {
    return value == null ? null : ImmutableEdgeRegistrationKey.builder().from(value).build();
  }

  @Nullable
  private static ImmutableEdgeRegistrationKey.Builder toRegistrationKeyBuilder(@Nullable EdgeRegistrationKey value) {
    return value == null ? null : ImmutableEdgeRegistrationKey.builder().from(value);
  }

  private static List<ImmutableSimpleEdge> buildEdges(Iterable<? extends ImmutableSimpleEdge.Builder> builders) {
    ImmutableList.Builder<ImmutableSimpleEdge> builder;
    if (builders instanceof Collection) {
      int size = ((Collection<?>) builders).size();
      if (size == 0) return Collections.emptyList();
      builder = ImmutableList.builderWithExpectedSize(size);
    } else {
      builder = ImmutableList.builder();
    }
    for (ImmutableSimpleEdge.Builder element : builders) {
      builder.add(element.build());
    }
    return builder.build();
  }

  private static List<ImmutableSimpleEdge> buildEdges(ImmutableSimpleEdge.Builder... values) {
    if (values.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableSimpleEdge> builder = ImmutableList.builderWithExpectedSize(values.length);
    for (ImmutableSimpleEdge.Builder value : values) {
      builder.add(value.build());
    }
    return builder.build();
  }

  private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(Iterable<? extends ImmutableSimpleEdge> values) {
    ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder;
    if (values instanceof Collection) {
      int size = ((Collection<?>) values).size();
      if (size == 0) return Collections.emptyList();
      builder = ImmutableList.builderWithExpectedSize(size);
    } else {
      builder = ImmutableList.builder();
    }
    for (ImmutableSimpleEdge value : values) {
      builder.add(ImmutableSimpleEdge.builder().from(value));
    }
    return builder.build();
  }

  private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(ImmutableSimpleEdge... values) {
    if (values.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder = ImmutableList.builderWithExpectedSize(values.length);
    for (ImmutableSimpleEdge value : values) {
      builder.add(ImmutableSimpleEdge.builder().from(value));
    }
    return builder.build();
  }

  private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(Iterable<? extends ImmutableEdgeRegistrationKey.Builder> builders) {
    ImmutableList.Builder<ImmutableEdgeRegistrationKey> builder;
    if (builders instanceof Collection) {
      int size = ((Collection<?>) builders).size();
      if (size == 0) return Collections.emptyList();
      builder = ImmutableList.builderWithExpectedSize(size);
    } else {
      builder = ImmutableList.builder();
    }
    for (ImmutableEdgeRegistrationKey.Builder element : builders) {
      builder.add(element.build());
    }
    return builder.build();
  }

  private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(ImmutableEdgeRegistrationKey.Builder... values) {
    if (values.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableEdgeRegistrationKey> builder = ImmutableList.builderWithExpectedSize(values.length);
    for (ImmutableEdgeRegistrationKey.Builder value : values) {
      builder.add(value.build());
    }
    return builder.build();
  }

  private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(Iterable<? extends ImmutableEdgeRegistrationKey> values) {
    ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> builder;
    if (values instanceof Collection) {
      int size = ((Collection<?>) values).size();
      if (size == 0) return Collections.emptyList();
      builder = ImmutableList.builderWithExpectedSize(size);
    } else {
      builder = ImmutableList.builder();
    }
    for (ImmutableEdgeRegistrationKey value : values) {
      builder.add(ImmutableEdgeRegistrationKey.builder().from(value));
    }
    return builder.build();
  }

  private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(ImmutableEdgeRegistrationKey... values) {
    if (values.length == 0) return Collections.emptyList();
    ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> builder = ImmutableList.builderWithExpectedSize(values.length);
    for (ImmutableEdgeRegistrationKey value : values) {
      builder.add(ImmutableEdgeRegistrationKey.builder().from(value));
    }
    return builder.build();
  }

  /**
   * Builds instances of type {@link ImmutableEdgeConfig3 ImmutableEdgeConfig3}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableEdgeConfigBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "EdgeConfig_2", generator = "Immutables")
  public static final class ImmutableEdgeConfigBuilder implements EdgeConfig_2.Builder {
    private ImmutableList.Builder<ImmutableSimpleEdge.Builder> edgeBuilders = ImmutableList.builder();
    private ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> registrationKeyBuilders = ImmutableList.builder();
    private @Nullable String develocityLocationName;

    private ImmutableEdgeConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EdgeConfig_2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder from(EdgeConfig_2 instance) {
      Objects.requireNonNull(instance, "instance");
      addAllEdges(instance.getEdges());
      addAllRegistrationKeys(instance.getRegistrationKeys());
      setDevelocityLocationName(instance.getDevelocityLocationName());
      return this;
    }

    /**
     * Adds one element to {@link EdgeConfig_2#getEdges() edges} list.
     * @param element A edges element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addEdge(Edge_1 element) {
      ImmutableSimpleEdge __unto = toEdge(element);
      edgeBuilders.add(ImmutableSimpleEdge.builder().from(__unto));
      return this;
    }

    /**
     * Adds elements to {@link EdgeConfig_2#getEdges() edges} list.
     * @param elements An array of edges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addEdges(Edge_1... elements) {
      for (Edge_1 element : elements) {
        ImmutableSimpleEdge __unto = toEdge(element);
        edgeBuilders.add(ImmutableSimpleEdge.builder().from(Objects.requireNonNull(__unto, "edges element")));
      }
      return this;
    }

    /**
     * Adds a new element builder to the {@link EdgeConfig_2#getEdges() edges} list.
     * @return the added element builder
     */
    @CanIgnoreReturnValue
    public final ImmutableSimpleEdge.Builder addEdgeBuilder() {
      ImmutableSimpleEdge.Builder edgeBuilder = ImmutableSimpleEdge.builder();
      edgeBuilders.add(edgeBuilder);
      return edgeBuilder;
    }

    /**
     * Adds element builders to the {@link EdgeConfig_2#getEdges() edges} list.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addEdgeBuilders(ImmutableSimpleEdge.Builder... elements) {
      for (ImmutableSimpleEdge.Builder elementBuilder : elements) {
        edgeBuilders.add(Objects.requireNonNull(elementBuilder, "edges element"));
      }
      return this;
    }

    public final List<ImmutableSimpleEdge.Builder> buildEdgeBuilders() {
      return edgeBuilders.build();
    }

    /**
     * Sets or replaces all elements for {@link EdgeConfig_2#getEdges() edges} list.
     * @param elements An iterable of edges elements to set
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("edges")
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder setEdges(Iterable<? extends Edge_1> elements) {
      this.edgeBuilders = ImmutableList.builder();
      return addAllEdges(elements);
    }

    /**
     * Adds elements to {@link EdgeConfig_2#getEdges() edges} list.
     * @param elements An iterable of edges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addAllEdges(Iterable<? extends Edge_1> elements) {
      for (Edge_1 element : elements) {
        ImmutableSimpleEdge __unto = toEdge(element);
        edgeBuilders.add(ImmutableSimpleEdge.builder().from(Objects.requireNonNull(__unto, "edges element")));
      }
      return this;
    }

    /**
     * Adds elements to {@link EdgeConfig_2#getEdges() edges} list.
     * @param elements An iterable of edges builder elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addAllEdgeBuilders(Iterable<ImmutableSimpleEdge.Builder> elements) {
      for (ImmutableSimpleEdge.Builder elementBuilder : elements) {
        edgeBuilders.add(Objects.requireNonNull(elementBuilder, "edges element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} list.
     * @param element A registrationKeys element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addRegistrationKey(EdgeRegistrationKey element) {
      ImmutableEdgeRegistrationKey __unto = toRegistrationKey(element);
      registrationKeyBuilders.add(ImmutableEdgeRegistrationKey.builder().from(__unto));
      return this;
    }

    /**
     * Adds elements to {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} list.
     * @param elements An array of registrationKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addRegistrationKeys(EdgeRegistrationKey... elements) {
      for (EdgeRegistrationKey element : elements) {
        ImmutableEdgeRegistrationKey __unto = toRegistrationKey(element);
        registrationKeyBuilders.add(ImmutableEdgeRegistrationKey.builder().from(Objects.requireNonNull(__unto, "registrationKeys element")));
      }
      return this;
    }

    /**
     * Adds a new element builder to the {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} list.
     * @return the added element builder
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeRegistrationKey.Builder addRegistrationKeyBuilder() {
      ImmutableEdgeRegistrationKey.Builder registrationKeyBuilder = ImmutableEdgeRegistrationKey.builder();
      registrationKeyBuilders.add(registrationKeyBuilder);
      return registrationKeyBuilder;
    }

    /**
     * Adds element builders to the {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} list.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addRegistrationKeyBuilders(ImmutableEdgeRegistrationKey.Builder... elements) {
      for (ImmutableEdgeRegistrationKey.Builder elementBuilder : elements) {
        registrationKeyBuilders.add(Objects.requireNonNull(elementBuilder, "registrationKeys element"));
      }
      return this;
    }

    public final List<ImmutableEdgeRegistrationKey.Builder> buildRegistrationKeyBuilders() {
      return registrationKeyBuilders.build();
    }

    /**
     * Sets or replaces all elements for {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} list.
     * @param elements An iterable of registrationKeys elements to set
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("registrationKeys")
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder setRegistrationKeys(Iterable<? extends EdgeRegistrationKey> elements) {
      this.registrationKeyBuilders = ImmutableList.builder();
      return addAllRegistrationKeys(elements);
    }

    /**
     * Adds elements to {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} list.
     * @param elements An iterable of registrationKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addAllRegistrationKeys(Iterable<? extends EdgeRegistrationKey> elements) {
      for (EdgeRegistrationKey element : elements) {
        ImmutableEdgeRegistrationKey __unto = toRegistrationKey(element);
        registrationKeyBuilders.add(ImmutableEdgeRegistrationKey.builder().from(Objects.requireNonNull(__unto, "registrationKeys element")));
      }
      return this;
    }

    /**
     * Adds elements to {@link EdgeConfig_2#getRegistrationKeys() registrationKeys} list.
     * @param elements An iterable of registrationKeys builder elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder addAllRegistrationKeyBuilders(Iterable<ImmutableEdgeRegistrationKey.Builder> elements) {
      for (ImmutableEdgeRegistrationKey.Builder elementBuilder : elements) {
        registrationKeyBuilders.add(Objects.requireNonNull(elementBuilder, "registrationKeys element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link EdgeConfig_2#getDevelocityLocationName() develocityLocationName} attribute.
     * @param develocityLocationName The value for develocityLocationName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("develocityLocationName")
    @CanIgnoreReturnValue
    public final ImmutableEdgeConfigBuilder setDevelocityLocationName(String develocityLocationName) {
      this.develocityLocationName = Objects.requireNonNull(develocityLocationName, "develocityLocationName");
      return this;
    }

    /**
     * Clears the value of each attribute in the builder, setting all of them to their default values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ImmutableEdgeConfigBuilder clear() {
      edgeBuilders = ImmutableList.builder();
      registrationKeyBuilders = ImmutableList.builder();
      develocityLocationName = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEdgeConfig3 ImmutableEdgeConfig3}.
     * @return An immutable instance of EdgeConfig_2
     */
    public ImmutableEdgeConfig3 build() {
      return new ImmutableEdgeConfig3(this);
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }

    @Nullable
    private static ImmutableSimpleEdge buildEdge(@Nullable ImmutableSimpleEdge.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableSimpleEdge toEdge(@Nullable Edge_1 value) {
      return value == null ? null : ImmutableSimpleEdge.builder().from(value).build();
    }

    @Nullable
    private static ImmutableSimpleEdge.Builder toEdgeBuilder(@Nullable Edge_1 value) {
      return value == null ? null : ImmutableSimpleEdge.builder().from(value);
    }

    @Nullable
    private static ImmutableEdgeRegistrationKey buildRegistrationKey(@Nullable ImmutableEdgeRegistrationKey.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableEdgeRegistrationKey toRegistrationKey(@Nullable EdgeRegistrationKey value) {
      return value == null ? null : ImmutableEdgeRegistrationKey.builder().from(value).build();
    }

    @Nullable
    private static ImmutableEdgeRegistrationKey.Builder toRegistrationKeyBuilder(@Nullable EdgeRegistrationKey value) {
      return value == null ? null : ImmutableEdgeRegistrationKey.builder().from(value);
    }

    private static List<ImmutableSimpleEdge> buildEdges(Iterable<? extends ImmutableSimpleEdge.Builder> builders) {
      ImmutableList.Builder<ImmutableSimpleEdge> builder;
      if (builders instanceof Collection) {
        int size = ((Collection<?>) builders).size();
        if (size == 0) return Collections.emptyList();
        builder = ImmutableList.builderWithExpectedSize(size);
      } else {
        builder = ImmutableList.builder();
      }
      for (ImmutableSimpleEdge.Builder element : builders) {
        builder.add(element.build());
      }
      return builder.build();
    }

    private static List<ImmutableSimpleEdge> buildEdges(ImmutableSimpleEdge.Builder... values) {
      if (values.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableSimpleEdge> builder = ImmutableList.builderWithExpectedSize(values.length);
      for (ImmutableSimpleEdge.Builder value : values) {
        builder.add(value.build());
      }
      return builder.build();
    }

    private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(Iterable<? extends ImmutableSimpleEdge> values) {
      ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder;
      if (values instanceof Collection) {
        int size = ((Collection<?>) values).size();
        if (size == 0) return Collections.emptyList();
        builder = ImmutableList.builderWithExpectedSize(size);
      } else {
        builder = ImmutableList.builder();
      }
      for (ImmutableSimpleEdge value : values) {
        builder.add(ImmutableSimpleEdge.builder().from(value));
      }
      return builder.build();
    }

    private static List<ImmutableSimpleEdge.Builder> toEdgeBuilders(ImmutableSimpleEdge... values) {
      if (values.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableSimpleEdge.Builder> builder = ImmutableList.builderWithExpectedSize(values.length);
      for (ImmutableSimpleEdge value : values) {
        builder.add(ImmutableSimpleEdge.builder().from(value));
      }
      return builder.build();
    }

    private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(Iterable<? extends ImmutableEdgeRegistrationKey.Builder> builders) {
      ImmutableList.Builder<ImmutableEdgeRegistrationKey> builder;
      if (builders instanceof Collection) {
        int size = ((Collection<?>) builders).size();
        if (size == 0) return Collections.emptyList();
        builder = ImmutableList.builderWithExpectedSize(size);
      } else {
        builder = ImmutableList.builder();
      }
      for (ImmutableEdgeRegistrationKey.Builder element : builders) {
        builder.add(element.build());
      }
      return builder.build();
    }

    private static List<ImmutableEdgeRegistrationKey> buildRegistrationKeys(ImmutableEdgeRegistrationKey.Builder... values) {
      if (values.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableEdgeRegistrationKey> builder = ImmutableList.builderWithExpectedSize(values.length);
      for (ImmutableEdgeRegistrationKey.Builder value : values) {
        builder.add(value.build());
      }
      return builder.build();
    }

    private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(Iterable<? extends ImmutableEdgeRegistrationKey> values) {
      ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> builder;
      if (values instanceof Collection) {
        int size = ((Collection<?>) values).size();
        if (size == 0) return Collections.emptyList();
        builder = ImmutableList.builderWithExpectedSize(size);
      } else {
        builder = ImmutableList.builder();
      }
      for (ImmutableEdgeRegistrationKey value : values) {
        builder.add(ImmutableEdgeRegistrationKey.builder().from(value));
      }
      return builder.build();
    }

    private static List<ImmutableEdgeRegistrationKey.Builder> toRegistrationKeyBuilders(ImmutableEdgeRegistrationKey... values) {
      if (values.length == 0) return Collections.emptyList();
      ImmutableList.Builder<ImmutableEdgeRegistrationKey.Builder> builder = ImmutableList.builderWithExpectedSize(values.length);
      for (ImmutableEdgeRegistrationKey value : values) {
        builder.add(ImmutableEdgeRegistrationKey.builder().from(value));
      }
      return builder.build();
    }
  }

  @Override
  @JsonProperty("registrationKeys")
  public List getRegistrationKeys() {
      return getRegistrationKeyList();
  }

  @Override
  @JsonProperty("edges")
  public List getEdges() {
      return getEdgeList();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "EdgeConfig_2", generator = "Immutables")
  static final class EdgeConfigJson implements EdgeConfig_2 {
    @JsonIgnore
    @Nullable List<Edge_1> edges = ImmutableList.of();
    @JsonIgnore
    @Nullable List<EdgeRegistrationKey> registrationKeys = ImmutableList.of();
    @JsonIgnore
    @Nullable String develocityLocationName;
    @JsonProperty("edges")
    public void setEdges(List<Edge_1> edges) {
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
    public List<Edge_1> getEdges() { throw new UnsupportedOperationException(); }
    @Override
    public List<EdgeRegistrationKey> getRegistrationKeys() { throw new UnsupportedOperationException(); }
    @Override
    public String getDevelocityLocationName() { throw new UnsupportedOperationException(); }
  }
}

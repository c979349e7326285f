package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Advanced_3", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAdvanced3 implements Advanced_3 {
  private final AdvancedAppImpl app;
  private final AdvancedBuiltInBuildCacheNodeImpl buildCacheNode;
  private final AdvancedDistributionBrokerImpl distributionBroker;

  private ImmutableAdvanced3(
      AdvancedAppImpl app,
      AdvancedBuiltInBuildCacheNodeImpl buildCacheNode,
      AdvancedDistributionBrokerImpl distributionBroker) {
    this.app = app;
    this.buildCacheNode = buildCacheNode;
    this.distributionBroker = distributionBroker;
    this.initializer = null;
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_SET = 1;

  /**
   * Resolves attribute defaults lazily while an instance is constructed and detects initializer cycles.
   */
  @Generated(from = "Advanced_3", generator = "Immutables")
  private final class Advanced3Initializer {
    private byte appState = STATE_UNSET;
    private AdvancedAppImpl app;

    AdvancedAppImpl appInitializer() {
      if (appState == STATE_IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (appState == STATE_UNSET) {
        this.appState = STATE_IN_PROGRESS;
        this.app = toAppHolder(superApp());
        this.appState = STATE_SET;
      }
      return app;
    }

    void setApp(AdvancedAppImpl app) {
      this.app = app;
      this.appState = STATE_SET;
    }

    private byte buildCacheNodeState = STATE_UNSET;
    private AdvancedBuiltInBuildCacheNodeImpl buildCacheNode;

    AdvancedBuiltInBuildCacheNodeImpl buildCacheNodeInitializer() {
      if (buildCacheNodeState == STATE_IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (buildCacheNodeState == STATE_UNSET) {
        this.buildCacheNodeState = STATE_IN_PROGRESS;
        this.buildCacheNode = toBuildCacheNodeHolder(superBuildCacheNode());
        this.buildCacheNodeState = STATE_SET;
      }
      return buildCacheNode;
    }

    void setBuildCacheNode(AdvancedBuiltInBuildCacheNodeImpl buildCacheNode) {
      this.buildCacheNode = buildCacheNode;
      this.buildCacheNodeState = STATE_SET;
    }

    private byte distributionBrokerState = STATE_UNSET;
    private AdvancedDistributionBrokerImpl distributionBroker;

    AdvancedDistributionBrokerImpl distributionBrokerInitializer() {
      if (distributionBrokerState == STATE_IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (distributionBrokerState == STATE_UNSET) {
        this.distributionBrokerState = STATE_IN_PROGRESS;
        this.distributionBroker = toDistributionBrokerHolder(superDistributionBroker());
        this.distributionBrokerState = STATE_SET;
      }
      return distributionBroker;
    }

    void setDistributionBroker(AdvancedDistributionBrokerImpl distributionBroker) {
      this.distributionBroker = distributionBroker;
      this.distributionBrokerState = STATE_SET;
    }

    private String cycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (appState == STATE_IN_PROGRESS) attributes.add("app");
      if (buildCacheNodeState == STATE_IN_PROGRESS) attributes.add("buildCacheNode");
      if (distributionBrokerState == STATE_IN_PROGRESS) attributes.add("distributionBroker");
      return "Cannot build Advanced_3, attribute initializers form cycle " + attributes;
    }
  }

  @Nullable
  private transient volatile Advanced3Initializer initializer = new Advanced3Initializer();

  private ImmutableAdvanced3() {
    this.app = initializer.appInitializer();
    this.buildCacheNode = initializer.buildCacheNodeInitializer();
    this.distributionBroker = initializer.distributionBrokerInitializer();
    this.initializer = null;
  }

  private ImmutableAdvanced3(Advanced3Builder builder) {
    if (builder.appBuilder != null) {
      this.initializer.setApp(buildApp(builder.appBuilder));
    }
    if (builder.buildCacheNodeBuilder != null) {
      this.initializer.setBuildCacheNode(buildBuildCacheNode(builder.buildCacheNodeBuilder));
    }
    if (builder.distributionBrokerBuilder != null) {
      this.initializer.setDistributionBroker(buildDistributionBroker(builder.distributionBrokerBuilder));
    }
    this.app = initializer.appInitializer();
    this.buildCacheNode = initializer.buildCacheNodeInitializer();
    this.distributionBroker = initializer.distributionBrokerInitializer();
    this.initializer = null;
  }

  private AdvancedApp superApp() {
    return Advanced_3.super.getApp();
  }

  private AdvancedBuiltInBuildCacheNode superBuildCacheNode() {
    return Advanced_3.super.getBuildCacheNode();
  }

  private AdvancedDistributionBroker superDistributionBroker() {
    return Advanced_3.super.getDistributionBroker();
  }

  /**
   * Returns the value of the {@code app} attribute, resolved through the initializer while the instance is being constructed.
   * @return The value of the {@code app} attribute
   */
  @JsonProperty("app")
  public AdvancedAppImpl appValue() {
    Advanced3Initializer initializer = this.initializer;
    return initializer != null ? initializer.appInitializer() : app;
  }

  /**
   * Returns the value of the {@code buildCacheNode} attribute, resolved through the initializer while the instance is being constructed.
   * @return The value of the {@code buildCacheNode} attribute
   */
  @JsonProperty("buildCacheNode")
  public AdvancedBuiltInBuildCacheNodeImpl buildCacheNodeValue() {
    Advanced3Initializer initializer = this.initializer;
    return initializer != null ? initializer.buildCacheNodeInitializer() : buildCacheNode;
  }

  /**
   * Returns the value of the {@code distributionBroker} attribute, resolved through the initializer while the instance is being constructed.
   * @return The value of the {@code distributionBroker} attribute
   */
  @JsonProperty("distributionBroker")
  public AdvancedDistributionBrokerImpl distributionBrokerValue() {
    Advanced3Initializer initializer = this.initializer;
    return initializer != null ? initializer.distributionBrokerInitializer() : distributionBroker;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link #getApp app} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for app
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdvanced3 withApp(AdvancedApp value) {
    if (this.app == value) return this;
    AdvancedAppImpl newValue = AdvancedAppImpl.builder().from(value).build();
    return canonicalize(new ImmutableAdvanced3(newValue, this.buildCacheNode, this.distributionBroker));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link #getBuildCacheNode buildCacheNode} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCacheNode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdvanced3 withBuildCacheNode(AdvancedBuiltInBuildCacheNode value) {
    if (this.buildCacheNode == value) return this;
    AdvancedBuiltInBuildCacheNodeImpl newValue = AdvancedBuiltInBuildCacheNodeImpl.builder().from(value).build();
    return canonicalize(new ImmutableAdvanced3(this.app, newValue, this.distributionBroker));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link #getDistributionBroker distributionBroker} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for distributionBroker
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdvanced3 withDistributionBroker(AdvancedDistributionBroker value) {
    if (this.distributionBroker == value) return this;
    AdvancedDistributionBrokerImpl newValue = AdvancedDistributionBrokerImpl.builder().from(value).build();
    return canonicalize(new ImmutableAdvanced3(this.app, this.buildCacheNode, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAdvanced3} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAdvanced3
        && sameState((ImmutableAdvanced3) another);
  }

  private boolean sameState(ImmutableAdvanced3 another) {
    return app.equals(another.app)
        && buildCacheNode.equals(another.buildCacheNode)
        && distributionBroker.equals(another.distributionBroker);
  }

  /**
   * Computes a hash code from attributes: {@code app}, {@code buildCacheNode}, {@code distributionBroker}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + app.hashCode();
    h += (h << 5) + buildCacheNode.hashCode();
    h += (h << 5) + distributionBroker.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Advanced_3} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Advanced_3")
        .omitNullValues()
        .add("app", app)
        .add("buildCacheNode", buildCacheNode)
        .add("distributionBroker", distributionBroker)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAdvanced3 fromJson(Advanced3JsonDelegate json) {
    Advanced3Builder builder = builder();
    if (json.jsonApp != null) {
      builder.setApp(json.jsonApp);
    }
    if (json.jsonBuildCacheNode != null) {
      builder.setBuildCacheNode(json.jsonBuildCacheNode);
    }
    if (json.jsonDistributionBroker != null) {
      builder.setDistributionBroker(json.jsonDistributionBroker);
    }
    return builder.build();
  }

  /**
   * Returns a default value for Advanced_3.
   * @return An immutable instance of Advanced_3
   */
  public static ImmutableAdvanced3 getDefault() {
    return DEFAULT;
  }

  private static final ImmutableAdvanced3 DEFAULT = canonicalize(new ImmutableAdvanced3());

  private static ImmutableAdvanced3 canonicalize(ImmutableAdvanced3 instance) {
    return (DEFAULT != null && DEFAULT.sameState(instance)
        ? DEFAULT
        : instance);
  }

  /**
   * Creates an immutable copy of a {@link Advanced_3} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Advanced_3 instance
   */
  public static ImmutableAdvanced3 of(Advanced_3 instance) {
    if (instance instanceof ImmutableAdvanced3) {
      return (ImmutableAdvanced3) instance;
    }
    return ImmutableAdvanced3.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAdvanced3 Advanced_3}.
   * @return A new Advanced_3 builder
   */
  public static Advanced3Builder builder() {
    return new Advanced3Builder();
  }

  @Nullable
  private static AdvancedAppImpl buildApp(
      @Nullable AdvancedAppImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AdvancedAppImpl toAppHolder(@Nullable AdvancedApp value) {
    return value == null ? null : AdvancedAppImpl.builder().from(value).build();
  }

  @Nullable
  private static AdvancedAppImpl.Builder toAppBuilder(@Nullable AdvancedApp value) {
    return value == null ? null : AdvancedAppImpl.builder().from(value);
  }

  @Nullable
  private static AdvancedBuiltInBuildCacheNodeImpl buildBuildCacheNode(
      @Nullable AdvancedBuiltInBuildCacheNodeImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AdvancedBuiltInBuildCacheNodeImpl toBuildCacheNodeHolder(@Nullable AdvancedBuiltInBuildCacheNode value) {
    return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value).build();
  }

  @Nullable
  private static AdvancedBuiltInBuildCacheNodeImpl.Builder toBuildCacheNodeBuilder(@Nullable AdvancedBuiltInBuildCacheNode value) {
    return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value);
  }

  @Nullable
  private static AdvancedDistributionBrokerImpl buildDistributionBroker(
      @Nullable AdvancedDistributionBrokerImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AdvancedDistributionBrokerImpl toDistributionBrokerHolder(@Nullable AdvancedDistributionBroker value) {
    return value == null ? null : AdvancedDistributionBrokerImpl.builder().from(value).build();
  }

  @Nullable
  private static AdvancedDistributionBrokerImpl.Builder toDistributionBrokerBuilder(@Nullable AdvancedDistributionBroker value) {
    return value == null ? null : AdvancedDistributionBrokerImpl.builder().from(value);
  }

  /**
   * Returns the value set for {@code distributionBroker} attribute or the result of evaluating {@link Advanced_3#getDistributionBroker()} initializer if the attribute is not set.
   * @return The value of the {@code distributionBroker} attribute
   */
  @JsonProperty("distributionBroker")
  @Override
  public AdvancedDistributionBroker getDistributionBroker() {
    return distributionBrokerValue();
  }

  /**
   * Returns the value set for {@code buildCacheNode} attribute or the result of evaluating {@link Advanced_3#getBuildCacheNode()} initializer if the attribute is not set.
   * @return The value of the {@code buildCacheNode} attribute
   */
  @JsonProperty("buildCacheNode")
  @Override
  public AdvancedBuiltInBuildCacheNode getBuildCacheNode() {
    return buildCacheNodeValue();
  }

  /**
   * Returns the value set for {@code app} attribute or the result of evaluating {@link Advanced_3#getApp()} initializer if the attribute is not set.
   * @return The value of the {@code app} attribute
   */
  @JsonProperty("app")
  @Override
  public AdvancedApp getApp() {
    return appValue();
  }

  /**
   * Builds instances of {@link ImmutableAdvanced3 Advanced_3}.
   * Initialize attributes and then invoke the {@link #buildState()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Advanced_3", generator = "Immutables")
  public static final class Advanced3Builder
      implements Advanced_3.Builder {
    @Nullable
    private AdvancedAppImpl.Builder appBuilder;
    @Nullable
    private AdvancedBuiltInBuildCacheNodeImpl.Builder buildCacheNodeBuilder;
    @Nullable
    private AdvancedDistributionBrokerImpl.Builder distributionBrokerBuilder;

    private Advanced3Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Advanced_3} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Advanced3Builder from(Advanced_3 instance) {
      Objects.requireNonNull(instance, "instance");
      setApp(instance.getApp());
      setBuildCacheNode(instance.getBuildCacheNode());
      setDistributionBroker(instance.getDistributionBroker());
      return this;
    }

    /**
     * Initializes the value for the {@link Advanced_3#getApp() app} attribute.
     * @param app The value for app
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("app")
    @CanIgnoreReturnValue 
    public final Advanced3Builder setApp(AdvancedApp app) {
      this.appBuilder = AdvancedAppImpl.builder().from(toAppHolder(app));
      return this;
    }

    /**
     * Allows to call the given consumer with a builder for the {@link Advanced_3#getApp() app} attribute
     * to be initialized.
     * @param consumer The consumer invoked with the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("app")
    public final Advanced3Builder configureApp(Consumer<AdvancedAppImpl.Builder> consumer) {
      if (this.appBuilder == null) {
        this.appBuilder = AdvancedAppImpl.builder();
      }
      consumer.accept(this.appBuilder);
      return this;
    }

    /**
     * Returns the builder for the {@link Advanced_3#getApp() app} attribute, creating it if needed.
     * @return the app builder
     * @see #configureApp(Consumer)
     */
    @JsonProperty("app")
    public final AdvancedAppImpl.Builder appBuilder() {
      if (this.appBuilder == null) {
        this.appBuilder = AdvancedAppImpl.builder();
      }
      return this.appBuilder;
    }

    @JsonProperty("app")
    @CanIgnoreReturnValue 
    public final Advanced3Builder setAppBuilder(AdvancedAppImpl.Builder app) {
      this.appBuilder = app;
      return this;
    }

    /**
     * Initializes the value for the {@link Advanced_3#getBuildCacheNode() buildCacheNode} attribute.
     * @param buildCacheNode The value for buildCacheNode
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCacheNode")
    @CanIgnoreReturnValue 
    public final Advanced3Builder setBuildCacheNode(AdvancedBuiltInBuildCacheNode buildCacheNode) {
      this.buildCacheNodeBuilder = AdvancedBuiltInBuildCacheNodeImpl.builder().from(toBuildCacheNodeHolder(buildCacheNode));
      return this;
    }

    /**
     * Allows to call the given consumer with a builder for the {@link Advanced_3#getBuildCacheNode() buildCacheNode} attribute
     * to be initialized.
     * @param consumer The consumer invoked with the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCacheNode")
    public final Advanced3Builder configureBuildCacheNode(Consumer<AdvancedBuiltInBuildCacheNodeImpl.Builder> consumer) {
      if (this.buildCacheNodeBuilder == null) {
        this.buildCacheNodeBuilder = AdvancedBuiltInBuildCacheNodeImpl.builder();
      }
      consumer.accept(this.buildCacheNodeBuilder);
      return this;
    }

    /**
     * Returns the builder for the {@link Advanced_3#getBuildCacheNode() buildCacheNode} attribute, creating it if needed.
     * @return the buildCacheNode builder
     * @see #configureBuildCacheNode(Consumer)
     */
    @JsonProperty("buildCacheNode")
    public final AdvancedBuiltInBuildCacheNodeImpl.Builder buildCacheNodeBuilder() {
      if (this.buildCacheNodeBuilder == null) {
        this.buildCacheNodeBuilder = AdvancedBuiltInBuildCacheNodeImpl.builder();
      }
      return this.buildCacheNodeBuilder;
    }

    @JsonProperty("buildCacheNode")
    @CanIgnoreReturnValue 
    public final Advanced3Builder setBuildCacheNodeBuilder(AdvancedBuiltInBuildCacheNodeImpl.Builder buildCacheNode) {
      this.buildCacheNodeBuilder = buildCacheNode;
      return this;
    }

    /**
     * Initializes the value for the {@link Advanced_3#getDistributionBroker() distributionBroker} attribute.
     * @param distributionBroker The value for distributionBroker
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue 
    public final Advanced3Builder setDistributionBroker(AdvancedDistributionBroker distributionBroker) {
      this.distributionBrokerBuilder = AdvancedDistributionBrokerImpl.builder().from(toDistributionBrokerHolder(distributionBroker));
      return this;
    }

    /**
     * Allows to call the given consumer with a builder for the {@link Advanced_3#getDistributionBroker() distributionBroker} attribute
     * to be initialized.
     * @param consumer The consumer invoked with the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("distributionBroker")
    public final Advanced3Builder configureDistributionBroker(Consumer<AdvancedDistributionBrokerImpl.Builder> consumer) {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = AdvancedDistributionBrokerImpl.builder();
      }
      consumer.accept(this.distributionBrokerBuilder);
      return this;
    }

    /**
     * Returns the builder for the {@link Advanced_3#getDistributionBroker() distributionBroker} attribute, creating it if needed.
     * @return the distributionBroker builder
     * @see #configureDistributionBroker(Consumer)
     */
    @JsonProperty("distributionBroker")
    public final AdvancedDistributionBrokerImpl.Builder distributionBrokerBuilder() {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = AdvancedDistributionBrokerImpl.builder();
      }
      return this.distributionBrokerBuilder;
    }

    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue 
    public final Advanced3Builder setDistributionBrokerBuilder(AdvancedDistributionBrokerImpl.Builder distributionBroker) {
      this.distributionBrokerBuilder = distributionBroker;
      return this;
    }

    /** Clears the value of all attributes of the builder. */
    @CanIgnoreReturnValue 
    public Advanced3Builder clearAll() {
      this.appBuilder = null;
      this.buildCacheNodeBuilder = null;
      this.distributionBrokerBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAdvanced3 Advanced_3}.
     * @return An immutable instance of Advanced_3
     */
    public ImmutableAdvanced3 build() {
      return ImmutableAdvanced3.canonicalize(new ImmutableAdvanced3(this));
    }

    @Nullable
    private static AdvancedAppImpl buildApp(
        @Nullable AdvancedAppImpl.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static AdvancedAppImpl toAppHolder(@Nullable AdvancedApp value) {
      return value == null ? null : AdvancedAppImpl.builder().from(value).build();
    }

    @Nullable
    private static AdvancedAppImpl.Builder toAppBuilder(@Nullable AdvancedApp value) {
      return value == null ? null : AdvancedAppImpl.builder().from(value);
    }

    @Nullable
    private static AdvancedBuiltInBuildCacheNodeImpl buildBuildCacheNode(
        @Nullable AdvancedBuiltInBuildCacheNodeImpl.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static AdvancedBuiltInBuildCacheNodeImpl toBuildCacheNodeHolder(@Nullable AdvancedBuiltInBuildCacheNode value) {
      return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value).build();
    }

    @Nullable
    private static AdvancedBuiltInBuildCacheNodeImpl.Builder toBuildCacheNodeBuilder(@Nullable AdvancedBuiltInBuildCacheNode value) {
      return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value);
    }

    @Nullable
    private static AdvancedDistributionBrokerImpl buildDistributionBroker(
        @Nullable AdvancedDistributionBrokerImpl.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static AdvancedDistributionBrokerImpl toDistributionBrokerHolder(@Nullable AdvancedDistributionBroker value) {
      return value == null ? null : AdvancedDistributionBrokerImpl.builder().from(value).build();
    }

    @Nullable
    private static AdvancedDistributionBrokerImpl.Builder toDistributionBrokerBuilder(@Nullable AdvancedDistributionBroker value) {
      return value == null ? null : AdvancedDistributionBrokerImpl.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Mutable holder filled by Jackson; {@link #fromJson} builds the immutable value from its fields.
   */
  @Generated(from = "Advanced_3", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Advanced3JsonDelegate implements Advanced_3 {
    @JsonIgnore
    @Nullable
    AdvancedApp jsonApp;
    @JsonIgnore
    @Nullable
    AdvancedBuiltInBuildCacheNode jsonBuildCacheNode;
    @JsonIgnore
    @Nullable
    AdvancedDistributionBroker jsonDistributionBroker;

    @JsonProperty("app")
    public void setApp(AdvancedApp app) {
      this.jsonApp = app;
    }

    @JsonProperty("buildCacheNode")
    public void setBuildCacheNode(AdvancedBuiltInBuildCacheNode buildCacheNode) {
      this.jsonBuildCacheNode = buildCacheNode;
    }

    @JsonProperty("distributionBroker")
    public void setDistributionBroker(AdvancedDistributionBroker distributionBroker) {
      this.jsonDistributionBroker = distributionBroker;
    }

    @Override
    public AdvancedApp getApp() {
      // Never called, delegate is used to build
      throw new UnsupportedOperationException();
    }

    @Override
    public AdvancedBuiltInBuildCacheNode getBuildCacheNode() {
      // Never called, delegate is used to build
      throw new UnsupportedOperationException();
    }

    @Override
    public AdvancedDistributionBroker getDistributionBroker() {
      // Never called, delegate is used to build
      throw new UnsupportedOperationException();
    }
  }
}

package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.torronix.enterprise.builder.ImmutableValue;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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
@Generated(from = "Advanced_4", generator = "Immutables")
@SuppressFBWarnings
@Immutable

public final class ImmutableAdvanced4 
  implements Advanced_4 {
  private final AdvancedAppImpl app;
  private final AdvancedAppBackgroundProcessorImpl appBackgroundProcessor;
  private final AdvancedBuiltInBuildCacheNodeImpl buildCacheNode;
  private final AdvancedDistributionBrokerImpl distributionBroker;
  

  private ImmutableAdvanced4() {
    this.app = initState.resolveApp();
    this.appBackgroundProcessor = initState.resolveAppBackgroundProcessor();
    this.buildCacheNode = initState.resolveBuildCacheNode();
    this.distributionBroker = initState.resolveDistributionBroker();
    this.initState = null;
  }

  private ImmutableAdvanced4(ImmutableAdvanced4.Builder builder) {
    if (builder.appBuilder != null) {
      initState.setApp(buildApp(builder.appBuilder));
    }
    if (builder.appBackgroundProcessorBuilder != null) {
      initState.setAppBackgroundProcessor(buildAppBackgroundProcessor(builder.appBackgroundProcessorBuilder));
    }
    if (builder.buildCacheNodeBuilder != null) {
      initState.setBuildCacheNode(buildBuildCacheNode(builder.buildCacheNodeBuilder));
    }
    if (builder.distributionBrokerBuilder != null) {
      initState.setDistributionBroker(buildDistributionBroker(builder.distributionBrokerBuilder));
    }
    this.app = initState.resolveApp();
    this.appBackgroundProcessor = initState.resolveAppBackgroundProcessor();
    this.buildCacheNode = initState.resolveBuildCacheNode();
    this.distributionBroker = initState.resolveDistributionBroker();
    this.initState = null;
  }

  private ImmutableAdvanced4(
      AdvancedAppImpl app,
      AdvancedAppBackgroundProcessorImpl appBackgroundProcessor,
      AdvancedBuiltInBuildCacheNodeImpl buildCacheNode,
      AdvancedDistributionBrokerImpl distributionBroker) {
    this.app = app;
    this.appBackgroundProcessor = appBackgroundProcessor;
    this.buildCacheNode = buildCacheNode;
    this.distributionBroker = distributionBroker;
    this.initState = null;
  }

  private static final byte IN_PROGRESS = -1;
  private static final byte UNINITIALIZED = 0;
  private static final byte INITIALIZED = 1;


  // Resolves attribute defaults lazily during construction and detects initializer cycles
  @Generated(from = "Advanced_4", generator = "Immutables")
  private final class InitState {
    private byte appState = UNINITIALIZED;
    private AdvancedAppImpl app;

    AdvancedAppImpl resolveApp() {
      if (appState == IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (appState == UNINITIALIZED) {
        appState = IN_PROGRESS;
        this.app = toApp(ImmutableAdvanced4.this.defaultApp());
        appState = INITIALIZED;
      }
      return this.app;
    }

    void setApp(AdvancedAppImpl app) {
      this.app = app;
      appState = INITIALIZED;
    }
    private byte appBackgroundProcessorState = UNINITIALIZED;
    private AdvancedAppBackgroundProcessorImpl appBackgroundProcessor;

    AdvancedAppBackgroundProcessorImpl resolveAppBackgroundProcessor() {
      if (appBackgroundProcessorState == IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (appBackgroundProcessorState == UNINITIALIZED) {
        appBackgroundProcessorState = IN_PROGRESS;
        this.appBackgroundProcessor = toAppBackgroundProcessor(ImmutableAdvanced4.this.defaultAppBackgroundProcessor());
        appBackgroundProcessorState = INITIALIZED;
      }
      return this.appBackgroundProcessor;
    }

    void setAppBackgroundProcessor(AdvancedAppBackgroundProcessorImpl appBackgroundProcessor) {
      this.appBackgroundProcessor = appBackgroundProcessor;
      appBackgroundProcessorState = INITIALIZED;
    }
    private byte buildCacheNodeState = UNINITIALIZED;
    private AdvancedBuiltInBuildCacheNodeImpl buildCacheNode;

    AdvancedBuiltInBuildCacheNodeImpl resolveBuildCacheNode() {
      if (buildCacheNodeState == IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (buildCacheNodeState == UNINITIALIZED) {
        buildCacheNodeState = IN_PROGRESS;
        this.buildCacheNode = toBuildCacheNode(ImmutableAdvanced4.this.defaultBuildCacheNode());
        buildCacheNodeState = INITIALIZED;
      }
      return this.buildCacheNode;
    }

    void setBuildCacheNode(AdvancedBuiltInBuildCacheNodeImpl buildCacheNode) {
      this.buildCacheNode = buildCacheNode;
      buildCacheNodeState = INITIALIZED;
    }
    private byte distributionBrokerState = UNINITIALIZED;
    private AdvancedDistributionBrokerImpl distributionBroker;

    AdvancedDistributionBrokerImpl resolveDistributionBroker() {
      if (distributionBrokerState == IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (distributionBrokerState == UNINITIALIZED) {
        distributionBrokerState = IN_PROGRESS;
        this.distributionBroker = toDistributionBroker(ImmutableAdvanced4.this.defaultDistributionBroker());
        distributionBrokerState = INITIALIZED;
      }
      return this.distributionBroker;
    }

    void setDistributionBroker(AdvancedDistributionBrokerImpl distributionBroker) {
      this.distributionBroker = distributionBroker;
      distributionBrokerState = INITIALIZED;
    }
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (appState == IN_PROGRESS)
        attributes.add("app");
      if (appBackgroundProcessorState == IN_PROGRESS)
        attributes.add("appBackgroundProcessor");
      if (buildCacheNodeState == IN_PROGRESS)
        attributes.add("buildCacheNode");
      if (distributionBrokerState == IN_PROGRESS)
        attributes.add("distributionBroker");
      return "Cannot build Advanced_4, attribute initializers form cycle " + attributes;
    }
  }
  private transient volatile InitState initState = new InitState();

  private AdvancedApp defaultApp() {
    return Advanced_4.super.getApp();
  }
  private AdvancedAppBackgroundProcessor defaultAppBackgroundProcessor() {
    return Advanced_4.super.getAppBackgroundProcessor();
  }
  private AdvancedBuiltInBuildCacheNode defaultBuildCacheNode() {
    return Advanced_4.super.getBuildCacheNode();
  }
  private AdvancedDistributionBroker defaultDistributionBroker() {
    return Advanced_4.super.getDistributionBroker();
  }

  
  @JsonProperty("app")
  public AdvancedAppImpl currentApp() {
    InitState state = initState;
    return state != null ? state.resolveApp() : this.app;
  }

  
  @JsonProperty("appBackgroundProcessor")
  public AdvancedAppBackgroundProcessorImpl currentAppBackgroundProcessor() {
    InitState state = initState;
    return state != null ? state.resolveAppBackgroundProcessor() : this.appBackgroundProcessor;
  }

  
  @JsonProperty("buildCacheNode")
  public AdvancedBuiltInBuildCacheNodeImpl currentBuildCacheNode() {
    InitState state = initState;
    return state != null ? state.resolveBuildCacheNode() : this.buildCacheNode;
  }

  
  @JsonProperty("distributionBroker")
  public AdvancedDistributionBrokerImpl currentDistributionBroker() {
    InitState state = initState;
    return state != null ? state.resolveDistributionBroker() : this.distributionBroker;
  }

  
  public final ImmutableAdvanced4 withApp(AdvancedApp value) {
    if (this.app == value) return this;
    AdvancedAppImpl newValue = AdvancedAppImpl.builder().from(value).build();
    return intern(new ImmutableAdvanced4(
      newValue,
      this.appBackgroundProcessor,
      this.buildCacheNode,
      this.distributionBroker));
  }

  
  public final ImmutableAdvanced4 withAppBackgroundProcessor(AdvancedAppBackgroundProcessor value) {
    if (this.appBackgroundProcessor == value) return this;
    AdvancedAppBackgroundProcessorImpl newValue = AdvancedAppBackgroundProcessorImpl.builder().from(value).build();
    return intern(new ImmutableAdvanced4(
      this.app,
      newValue,
      this.buildCacheNode,
      this.distributionBroker));
  }

  
  public final ImmutableAdvanced4 withBuildCacheNode(AdvancedBuiltInBuildCacheNode value) {
    if (this.buildCacheNode == value) return this;
    AdvancedBuiltInBuildCacheNodeImpl newValue = AdvancedBuiltInBuildCacheNodeImpl.builder().from(value).build();
    return intern(new ImmutableAdvanced4(
      this.app,
      this.appBackgroundProcessor,
      newValue,
      this.distributionBroker));
  }

  
  public final ImmutableAdvanced4 withDistributionBroker(AdvancedDistributionBroker value) {
    if (this.distributionBroker == value) return this;
    AdvancedDistributionBrokerImpl newValue = AdvancedDistributionBrokerImpl.builder().from(value).build();
    return intern(new ImmutableAdvanced4(
      this.app,
      this.appBackgroundProcessor,
      this.buildCacheNode,
      newValue));
  }

  
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAdvanced4
        && equalTo((ImmutableAdvanced4) another);
    }

  private boolean equalTo(ImmutableAdvanced4 another) {
    return app.equals(another.app)
        && appBackgroundProcessor.equals(another.appBackgroundProcessor)
        && buildCacheNode.equals(another.buildCacheNode)
        && distributionBroker.equals(another.distributionBroker);
  }

  
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + app.hashCode();
    h += (h << 5) + appBackgroundProcessor.hashCode();
    h += (h << 5) + buildCacheNode.hashCode();
    h += (h << 5) + distributionBroker.hashCode();
    return h;
  }

  
  @Override
  public String toString() {
    return 
        MoreObjects
            .toStringHelper("Advanced_4")
            .omitNullValues()
            .add("app", app)
            .add("appBackgroundProcessor", appBackgroundProcessor)
            .add("buildCacheNode", buildCacheNode)
            .add("distributionBroker", distributionBroker)
        .toString();
  }

  
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAdvanced4 fromJson(JsonDelegate delegate) {
    ImmutableAdvanced4.Builder builder = ImmutableAdvanced4.builder();
    if (delegate.app != null) {
      builder.setApp(delegate.app);
    }
    if (delegate.appBackgroundProcessor != null) {
      builder.setAppBackgroundProcessor(delegate.appBackgroundProcessor);
    }
    if (delegate.buildCacheNode != null) {
      builder.setBuildCacheNode(delegate.buildCacheNode);
    }
    if (delegate.distributionBroker != null) {
      builder.setDistributionBroker(delegate.distributionBroker);
    }
    return builder.build();
  }

  
  public static ImmutableAdvanced4 defaultInstance() {
    return INSTANCE;
  }

  private static final ImmutableAdvanced4 INSTANCE = intern(new ImmutableAdvanced4());

  // Reuses the shared default instance when an equal value is built
  private static ImmutableAdvanced4 intern(ImmutableAdvanced4 instance) {
    return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
  }

  public static ImmutableAdvanced4 copyOf(Advanced_4 instance) {
    if (instance instanceof ImmutableAdvanced4) {
      return (ImmutableAdvanced4) instance;
    }
    return ImmutableAdvanced4.builder()
        .from(instance)
        .build();
  }

  
  public static ImmutableAdvanced4.Builder builder() {
    return new ImmutableAdvanced4.Builder();
  }

  @Nullable
  private static AdvancedAppImpl buildApp(@Nullable AdvancedAppImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AdvancedAppImpl toApp(@Nullable AdvancedApp value) {
    return value == null ? null : AdvancedAppImpl.builder().from(value).build();
  }

  @Nullable
  private static AdvancedAppImpl.Builder toAppBuilder(@Nullable AdvancedApp value) {
    return value == null ? null : AdvancedAppImpl.builder().from(value);
  }

  @Nullable
  private static AdvancedAppBackgroundProcessorImpl buildAppBackgroundProcessor(@Nullable AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AdvancedAppBackgroundProcessorImpl toAppBackgroundProcessor(@Nullable AdvancedAppBackgroundProcessor value) {
    return value == null ? null : AdvancedAppBackgroundProcessorImpl.builder().from(value).build();
  }

  @Nullable
  private static AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder toAppBackgroundProcessorBuilder(@Nullable AdvancedAppBackgroundProcessor value) {
    return value == null ? null : AdvancedAppBackgroundProcessorImpl.builder().from(value);
  }

  @Nullable
  private static AdvancedBuiltInBuildCacheNodeImpl buildBuildCacheNode(@Nullable AdvancedBuiltInBuildCacheNodeImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AdvancedBuiltInBuildCacheNodeImpl toBuildCacheNode(@Nullable AdvancedBuiltInBuildCacheNode value) {
    return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value).build();
  }

  @Nullable
  private static AdvancedBuiltInBuildCacheNodeImpl.Builder toBuildCacheNodeBuilder(@Nullable AdvancedBuiltInBuildCacheNode value) {
    return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value);
  }

  @Nullable
  private static AdvancedDistributionBrokerImpl buildDistributionBroker(@Nullable AdvancedDistributionBrokerImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AdvancedDistributionBrokerImpl toDistributionBroker(@Nullable AdvancedDistributionBroker value) {
    return value == null ? null : AdvancedDistributionBrokerImpl.builder().from(value).build();
  }

  @Nullable
  private static AdvancedDistributionBrokerImpl.Builder toDistributionBrokerBuilder(@Nullable AdvancedDistributionBroker value) {
    return value == null ? null : AdvancedDistributionBrokerImpl.builder().from(value);
  }

  
  @Generated(from = "Advanced_4", generator = "Immutables")
  public static final class Builder implements Advanced_4.Builder {
    private @Nullable AdvancedAppImpl.Builder appBuilder;
    private @Nullable AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder appBackgroundProcessorBuilder;
    private @Nullable AdvancedBuiltInBuildCacheNodeImpl.Builder buildCacheNodeBuilder;
    private @Nullable AdvancedDistributionBrokerImpl.Builder distributionBrokerBuilder;

    private Builder() {}

    @Override
    @CanIgnoreReturnValue
    public final Builder from(Advanced_4 instance) {
      Objects.requireNonNull(instance, "instance");
      setApp(instance.getApp());
      setAppBackgroundProcessor(instance.getAppBackgroundProcessor());
      setBuildCacheNode(instance.getBuildCacheNode());
      setDistributionBroker(instance.getDistributionBroker());
      return (Builder) this;
    }

    @JsonProperty("app")
    @CanIgnoreReturnValue
    public final Builder setApp(AdvancedApp app) {
      this.appBuilder = AdvancedAppImpl.builder().from(toApp(app));
      return (Builder) this;
    }

    @JsonProperty("app")
    public final Builder configureApp(Consumer<AdvancedAppImpl.Builder> consumer) {
      if (this.appBuilder == null) {
        this.appBuilder = AdvancedAppImpl.builder();
      }
      consumer.accept(this.appBuilder);
      return (Builder) this;
    }

    @JsonProperty("app")
    public final AdvancedAppImpl.Builder appBuilder() {
      if (this.appBuilder == null) {
        this.appBuilder = AdvancedAppImpl.builder();
      }
      return this.appBuilder;
    }

    @JsonProperty("app")
    @CanIgnoreReturnValue
    public final Builder setAppBuilder(AdvancedAppImpl.Builder app) {
      this.appBuilder = app;
      return (Builder) this;
    }

    @JsonProperty("appBackgroundProcessor")
    @CanIgnoreReturnValue
    public final Builder setAppBackgroundProcessor(AdvancedAppBackgroundProcessor appBackgroundProcessor) {
      this.appBackgroundProcessorBuilder = AdvancedAppBackgroundProcessorImpl.builder().from(toAppBackgroundProcessor(appBackgroundProcessor));
      return (Builder) this;
    }

    @JsonProperty("appBackgroundProcessor")
    public final Builder configureAppBackgroundProcessor(Consumer<AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder> consumer) {
      if (this.appBackgroundProcessorBuilder == null) {
        this.appBackgroundProcessorBuilder = AdvancedAppBackgroundProcessorImpl.builder();
      }
      consumer.accept(this.appBackgroundProcessorBuilder);
      return (Builder) this;
    }

    @JsonProperty("appBackgroundProcessor")
    public final AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder appBackgroundProcessorBuilder() {
      if (this.appBackgroundProcessorBuilder == null) {
        this.appBackgroundProcessorBuilder = AdvancedAppBackgroundProcessorImpl.builder();
      }
      return this.appBackgroundProcessorBuilder;
    }

    @JsonProperty("appBackgroundProcessor")
    @CanIgnoreReturnValue
    public final Builder setAppBackgroundProcessorBuilder(AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder appBackgroundProcessor) {
      this.appBackgroundProcessorBuilder = appBackgroundProcessor;
      return (Builder) this;
    }

    @JsonProperty("buildCacheNode")
    @CanIgnoreReturnValue
    public final Builder setBuildCacheNode(AdvancedBuiltInBuildCacheNode buildCacheNode) {
      this.buildCacheNodeBuilder = AdvancedBuiltInBuildCacheNodeImpl.builder().from(toBuildCacheNode(buildCacheNode));
      return (Builder) this;
    }

    @JsonProperty("buildCacheNode")
    public final Builder configureBuildCacheNode(Consumer<AdvancedBuiltInBuildCacheNodeImpl.Builder> consumer) {
      if (this.buildCacheNodeBuilder == null) {
        this.buildCacheNodeBuilder = AdvancedBuiltInBuildCacheNodeImpl.builder();
      }
      consumer.accept(this.buildCacheNodeBuilder);
      return (Builder) this;
    }

    @JsonProperty("buildCacheNode")
    public final AdvancedBuiltInBuildCacheNodeImpl.Builder buildCacheNodeBuilder() {
      if (this.buildCacheNodeBuilder == null) {
        this.buildCacheNodeBuilder = AdvancedBuiltInBuildCacheNodeImpl.builder();
      }
      return this.buildCacheNodeBuilder;
    }

    @JsonProperty("buildCacheNode")
    @CanIgnoreReturnValue
    public final Builder setBuildCacheNodeBuilder(AdvancedBuiltInBuildCacheNodeImpl.Builder buildCacheNode) {
      this.buildCacheNodeBuilder = buildCacheNode;
      return (Builder) this;
    }

    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue
    public final Builder setDistributionBroker(AdvancedDistributionBroker distributionBroker) {
      this.distributionBrokerBuilder = AdvancedDistributionBrokerImpl.builder().from(toDistributionBroker(distributionBroker));
      return (Builder) this;
    }

    @JsonProperty("distributionBroker")
    public final Builder configureDistributionBroker(Consumer<AdvancedDistributionBrokerImpl.Builder> consumer) {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = AdvancedDistributionBrokerImpl.builder();
      }
      consumer.accept(this.distributionBrokerBuilder);
      return (Builder) this;
    }

    @JsonProperty("distributionBroker")
    public final AdvancedDistributionBrokerImpl.Builder distributionBrokerBuilder() {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = AdvancedDistributionBrokerImpl.builder();
      }
      return this.distributionBrokerBuilder;
    }

    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue
    public final Builder setDistributionBrokerBuilder(AdvancedDistributionBrokerImpl.Builder distributionBroker) {
      this.distributionBrokerBuilder = distributionBroker;
      return (Builder) this;
    }

    @CanIgnoreReturnValue
    public Builder clear() {
      appBuilder = null;
      appBackgroundProcessorBuilder = null;
      buildCacheNodeBuilder = null;
      distributionBrokerBuilder = null;
      return (Builder) this;
    }

    public ImmutableAdvanced4 build() {
      return intern(new ImmutableAdvanced4(this));
    }
    @Nullable
      private static AdvancedAppImpl buildApp(@Nullable AdvancedAppImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

    @Nullable
      private static AdvancedAppImpl toApp(@Nullable AdvancedApp value) {
    return value == null ? null : AdvancedAppImpl.builder().from(value).build();
  }

    @Nullable
      private static AdvancedAppImpl.Builder toAppBuilder(@Nullable AdvancedApp value) {
    return value == null ? null : AdvancedAppImpl.builder().from(value);
  }

    @Nullable
      private static AdvancedAppBackgroundProcessorImpl buildAppBackgroundProcessor(@Nullable AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder builder) {
    return builder == null ? null : builder.build();
  }

    @Nullable
      private static AdvancedAppBackgroundProcessorImpl toAppBackgroundProcessor(@Nullable AdvancedAppBackgroundProcessor value) {
    return value == null ? null : AdvancedAppBackgroundProcessorImpl.builder().from(value).build();
  }

    @Nullable
      private static AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder toAppBackgroundProcessorBuilder(@Nullable AdvancedAppBackgroundProcessor value) {
    return value == null ? null : AdvancedAppBackgroundProcessorImpl.builder().from(value);
  }

    @Nullable
      private static AdvancedBuiltInBuildCacheNodeImpl buildBuildCacheNode(@Nullable AdvancedBuiltInBuildCacheNodeImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

    @Nullable
      private static AdvancedBuiltInBuildCacheNodeImpl toBuildCacheNode(@Nullable AdvancedBuiltInBuildCacheNode value) {
    return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value).build();
  }

    @Nullable
      private static AdvancedBuiltInBuildCacheNodeImpl.Builder toBuildCacheNodeBuilder(@Nullable AdvancedBuiltInBuildCacheNode value) {
    return value == null ? null : AdvancedBuiltInBuildCacheNodeImpl.builder().from(value);
  }

    @Nullable
      private static AdvancedDistributionBrokerImpl buildDistributionBroker(@Nullable AdvancedDistributionBrokerImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

    @Nullable
      private static AdvancedDistributionBrokerImpl toDistributionBroker(@Nullable AdvancedDistributionBroker value) {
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

  
  @Deprecated
  @JsonDeserialize
  @Generated(from = "Advanced_4", generator = "Immutables")
  static final class JsonDelegate implements Advanced_4 {
        @JsonIgnore
    @Nullable AdvancedApp app;
        @JsonIgnore
    @Nullable AdvancedAppBackgroundProcessor appBackgroundProcessor;
        @JsonIgnore
    @Nullable AdvancedBuiltInBuildCacheNode buildCacheNode;
        @JsonIgnore
    @Nullable AdvancedDistributionBroker distributionBroker;
    @JsonProperty("app")
    public void setApp(AdvancedApp app) {
      this.app = app;
    }
    @JsonProperty("appBackgroundProcessor")
    public void setAppBackgroundProcessor(AdvancedAppBackgroundProcessor appBackgroundProcessor) {
      this.appBackgroundProcessor = appBackgroundProcessor;
    }
    @JsonProperty("buildCacheNode")
    public void setBuildCacheNode(AdvancedBuiltInBuildCacheNode buildCacheNode) {
      this.buildCacheNode = buildCacheNode;
    }
    @JsonProperty("distributionBroker")
    public void setDistributionBroker(AdvancedDistributionBroker distributionBroker) {
      this.distributionBroker = distributionBroker;
    }
    @Override
    public AdvancedApp getApp() { throw new UnsupportedOperationException(); }
    @Override
    public AdvancedAppBackgroundProcessor getAppBackgroundProcessor() { throw new UnsupportedOperationException(); }
    @Override
    public AdvancedBuiltInBuildCacheNode getBuildCacheNode() { throw new UnsupportedOperationException(); }
    @Override
    public AdvancedDistributionBroker getDistributionBroker() { throw new UnsupportedOperationException(); }
  }

  @Override
  @JsonProperty("distributionBroker")
  public AdvancedDistributionBroker getDistributionBroker()  {
    return currentDistributionBroker();
  }

  @Override
  @JsonProperty("buildCacheNode")
  public AdvancedBuiltInBuildCacheNode getBuildCacheNode()  {
    return currentBuildCacheNode();
  }

  @Override
  @JsonProperty("appBackgroundProcessor")
  public AdvancedAppBackgroundProcessor getAppBackgroundProcessor()  {
    return currentAppBackgroundProcessor();
  }

  @Override
  @JsonProperty("app")
  public AdvancedApp getApp()  {
    return currentApp();
  }

}

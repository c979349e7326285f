package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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

@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Generated(from = "JvmOptions", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableJvmOptions
    implements JvmOptions {
  private final ImmutableBuildScanAppJvmOptions buildScans;
  private final ImmutableBuildCacheAppJvmOptions buildCache;
  private final BuildCacheJvmOptionsBuilder buildCacheNode;
  private final ImmutableAdminAppJvmOptions admin;
  private final DistributionBrokerAppJvmOptionsData distributionBroker;
  private final EnterpriseAppJvmOptionsBuilder app;

  private ImmutableJvmOptions() {
    this.buildScans = initShim.buildScans();
    this.buildCache = initShim.buildCache();
    this.buildCacheNode = initShim.buildCacheNode();
    this.admin = initShim.admin();
    this.distributionBroker = initShim.distributionBroker();
    this.app = initShim.app();
    this.initShim = null;
  }

  private ImmutableJvmOptions(Builder builder) {
    if (builder.buildScansBuilder != null) {
      initShim.setBuildScans(buildScansFromBuilder(builder.buildScansBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      initShim.setBuildCache(buildCacheFromBuilder(builder.buildCacheBuilder));
    }
    if (builder.buildCacheNodeBuilder != null) {
      initShim.setBuildCacheNode(buildCacheNodeFromBuilder(builder.buildCacheNodeBuilder));
    }
    if (builder.adminBuilder != null) {
      initShim.setAdmin(adminFromBuilder(builder.adminBuilder));
    }
    if (builder.distributionBrokerBuilder != null) {
      initShim.setDistributionBroker(distributionBrokerFromBuilder(builder.distributionBrokerBuilder));
    }
    if (builder.appBuilder != null) {
      initShim.setApp(appFromBuilder(builder.appBuilder));
    }
    this.buildScans = initShim.buildScans();
    this.buildCache = initShim.buildCache();
    this.buildCacheNode = initShim.buildCacheNode();
    this.admin = initShim.admin();
    this.distributionBroker = initShim.distributionBroker();
    this.app = initShim.app();
    this.initShim = null;
  }

  private ImmutableJvmOptions(
      ImmutableBuildScanAppJvmOptions buildScans,
      ImmutableBuildCacheAppJvmOptions buildCache,
      BuildCacheJvmOptionsBuilder buildCacheNode,
      ImmutableAdminAppJvmOptions admin,
      DistributionBrokerAppJvmOptionsData distributionBroker,
      EnterpriseAppJvmOptionsBuilder app) {
    this.buildScans = buildScans;
    this.buildCache = buildCache;
    this.buildCacheNode = buildCacheNode;
    this.admin = admin;
    this.distributionBroker = distributionBroker;
    this.app = app;
    this.initShim = null;
  }

  private BuildScanAppJvmOptions defaultBuildScans() {
    return JvmOptions.super.getBuildScans();
  }

  private BuildCacheAppJvmOptions defaultBuildCache() {
    return JvmOptions.super.getBuildCache();
  }

  private BuiltInBuildCacheNodeJvmOptions defaultBuildCacheNode() {
    return JvmOptions.super.getBuildCacheNode();
  }

  private AdminAppJvmOptions defaultAdmin() {
    return JvmOptions.super.getAdmin();
  }

  private DistributionBrokerAppJvmOptions defaultDistributionBroker() {
    return JvmOptions.super.getDistributionBroker();
  }

  private EnterpriseAppJvmOptions defaultApp() {
    return JvmOptions.super.getApp();
  }

  @JsonProperty("buildScans")
  public ImmutableBuildScanAppJvmOptions resolveBuildScans() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.buildScans()
        : this.buildScans;
  }

  @JsonProperty("buildCache")
  public ImmutableBuildCacheAppJvmOptions resolveBuildCache() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.buildCache()
        : this.buildCache;
  }

  @JsonProperty("buildCacheNode")
  public BuildCacheJvmOptionsBuilder resolveBuildCacheNode() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.buildCacheNode()
        : this.buildCacheNode;
  }

  @JsonProperty("admin")
  public ImmutableAdminAppJvmOptions resolveAdmin() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.admin()
        : this.admin;
  }

  @JsonProperty("distributionBroker")
  public DistributionBrokerAppJvmOptionsData resolveDistributionBroker() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.distributionBroker()
        : this.distributionBroker;
  }

  @JsonProperty("app")
  public EnterpriseAppJvmOptionsBuilder resolveApp() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.app()
        : this.app;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JvmOptions#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJvmOptions withBuildScans(BuildScanAppJvmOptions value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScanAppJvmOptions newValue = ImmutableBuildScanAppJvmOptions.builder().from(value).build();
    return intern(new ImmutableJvmOptions(newValue, this.buildCache, this.buildCacheNode, this.admin, this.distributionBroker, this.app));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JvmOptions#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJvmOptions withBuildCache(BuildCacheAppJvmOptions value) {
    if (this.buildCache == value) return this;
    ImmutableBuildCacheAppJvmOptions newValue = ImmutableBuildCacheAppJvmOptions.builder().from(value).build();
    return intern(new ImmutableJvmOptions(this.buildScans, newValue, this.buildCacheNode, this.admin, this.distributionBroker, this.app));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JvmOptions#getBuildCacheNode() buildCacheNode} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCacheNode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJvmOptions withBuildCacheNode(BuiltInBuildCacheNodeJvmOptions value) {
    if (this.buildCacheNode == value) return this;
    BuildCacheJvmOptionsBuilder newValue = BuildCacheJvmOptionsBuilder.builder().from(value).build();
    return intern(new ImmutableJvmOptions(this.buildScans, this.buildCache, newValue, this.admin, this.distributionBroker, this.app));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JvmOptions#getAdmin() admin} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for admin
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJvmOptions withAdmin(AdminAppJvmOptions value) {
    if (this.admin == value) return this;
    ImmutableAdminAppJvmOptions newValue = ImmutableAdminAppJvmOptions.builder().from(value).build();
    return intern(new ImmutableJvmOptions(this.buildScans, this.buildCache, this.buildCacheNode, newValue, this.distributionBroker, this.app));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JvmOptions#getDistributionBroker() distributionBroker} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for distributionBroker
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJvmOptions withDistributionBroker(DistributionBrokerAppJvmOptions value) {
    if (this.distributionBroker == value) return this;
    DistributionBrokerAppJvmOptionsData newValue = DistributionBrokerAppJvmOptionsData.builder().from(value).build();
    return intern(new ImmutableJvmOptions(this.buildScans, this.buildCache, this.buildCacheNode, this.admin, newValue, this.app));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JvmOptions#getApp() app} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for app
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJvmOptions withApp(EnterpriseAppJvmOptions value) {
    if (this.app == value) return this;
    EnterpriseAppJvmOptionsBuilder newValue = EnterpriseAppJvmOptionsBuilder.builder().from(value).build();
    return intern(new ImmutableJvmOptions(this.buildScans, this.buildCache, this.buildCacheNode, this.admin, this.distributionBroker, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJvmOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJvmOptions
        && isEqualTo((ImmutableJvmOptions) another);
  }

  private boolean isEqualTo(ImmutableJvmOptions another) {
    return buildScans.equals(another.buildScans)
        && buildCache.equals(another.buildCache)
        && buildCacheNode.equals(another.buildCacheNode)
        && admin.equals(another.admin)
        && distributionBroker.equals(another.distributionBroker)
        && app.equals(another.app);
  }

  /**
   * Computes a hash code from attributes: {@code buildScans}, {@code buildCache}, {@code buildCacheNode}, {@code admin}, {@code distributionBroker}, {@code app}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + buildScans.hashCode();
    h += (h << 5) + buildCache.hashCode();
    h += (h << 5) + buildCacheNode.hashCode();
    h += (h << 5) + admin.hashCode();
    h += (h << 5) + distributionBroker.hashCode();
    h += (h << 5) + app.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JvmOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JvmOptions")
        .omitNullValues()
        .add("buildScans", buildScans)
        .add("buildCache", buildCache)
        .add("buildCacheNode", buildCacheNode)
        .add("admin", admin)
        .add("distributionBroker", distributionBroker)
        .add("app", app)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJvmOptions fromJson(JsonJvmOptions json) {
    ImmutableJvmOptions.Builder builder = ImmutableJvmOptions.builder();
    if (json.buildScans != null) {
      builder.withBuildScans(json.buildScans);
    }
    if (json.buildCache != null) {
      builder.withBuildCache(json.buildCache);
    }
    if (json.buildCacheNode != null) {
      builder.withBuildCacheNode(json.buildCacheNode);
    }
    if (json.admin != null) {
      builder.withAdmin(json.admin);
    }
    if (json.distributionBroker != null) {
      builder.withDistributionBroker(json.distributionBroker);
    }
    if (json.app != null) {
      builder.withApp(json.app);
    }
    return builder.build();
  }

  /**
   * Returns a singleton immutable default instance.
   * @return An immutable JvmOptions instance
   */
  public static ImmutableJvmOptions defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static ImmutableJvmOptions intern(ImmutableJvmOptions instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.isEqualTo(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link JvmOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JvmOptions instance
   */
  public static ImmutableJvmOptions copyOf(JvmOptions instance) {
    if (instance instanceof ImmutableJvmOptions) {
      return (ImmutableJvmOptions) instance;
    }
    return ImmutableJvmOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJvmOptions ImmutableJvmOptions}.
   * <pre>
   * ImmutableJvmOptions.builder()
   *    .withBuildScans(com.torronix.enterprise.config.model.model.BuildScanAppJvmOptions) // optional {@link JvmOptions#getBuildScans() buildScans}
   *    .withBuildCache(com.torronix.enterprise.config.model.model.BuildCacheAppJvmOptions) // optional {@link JvmOptions#getBuildCache() buildCache}
   *    .withBuildCacheNode(com.torronix.enterprise.config.model.model.BuiltInBuildCacheNodeJvmOptions) // optional {@link JvmOptions#getBuildCacheNode() buildCacheNode}
   *    .withAdmin(com.torronix.enterprise.config.model.model.AdminAppJvmOptions) // optional {@link JvmOptions#getAdmin() admin}
   *    .withDistributionBroker(com.torronix.enterprise.config.model.model.DistributionBrokerAppJvmOptions) // optional {@link JvmOptions#getDistributionBroker() distributionBroker}
   *    .withApp(com.torronix.enterprise.config.model.model.EnterpriseAppJvmOptions) // optional {@link JvmOptions#getApp() app}
   *    .build();
   * </pre>
   * @return A new ImmutableJvmOptions builder
   */
  public static ImmutableJvmOptions.Builder builder() {
    return new ImmutableJvmOptions.Builder();
  }

  @Nullable
  private static ImmutableBuildScanAppJvmOptions buildScansFromBuilder(@Nullable ImmutableBuildScanAppJvmOptions.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableBuildScanAppJvmOptions immutableBuildScans(@Nullable BuildScanAppJvmOptions instance) {
    return instance == null ? null :ImmutableBuildScanAppJvmOptions.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableBuildScanAppJvmOptions.Builder buildScansBuilderOf(@Nullable BuildScanAppJvmOptions instance) {
    return instance == null ? null :ImmutableBuildScanAppJvmOptions.builder().from(instance);
  }

  @Nullable
  private static ImmutableBuildCacheAppJvmOptions buildCacheFromBuilder(@Nullable ImmutableBuildCacheAppJvmOptions.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableBuildCacheAppJvmOptions immutableBuildCache(@Nullable BuildCacheAppJvmOptions instance) {
    return instance == null ? null :ImmutableBuildCacheAppJvmOptions.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableBuildCacheAppJvmOptions.Builder buildCacheBuilderOf(@Nullable BuildCacheAppJvmOptions instance) {
    return instance == null ? null :ImmutableBuildCacheAppJvmOptions.builder().from(instance);
  }

  @Nullable
  private static BuildCacheJvmOptionsBuilder buildCacheNodeFromBuilder(@Nullable BuildCacheJvmOptionsBuilder.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static BuildCacheJvmOptionsBuilder immutableBuildCacheNode(@Nullable BuiltInBuildCacheNodeJvmOptions instance) {
    return instance == null ? null :BuildCacheJvmOptionsBuilder.builder().from(instance).build();
  }

  @Nullable
  private static BuildCacheJvmOptionsBuilder.Builder buildCacheNodeBuilderOf(@Nullable BuiltInBuildCacheNodeJvmOptions instance) {
    return instance == null ? null :BuildCacheJvmOptionsBuilder.builder().from(instance);
  }

  @Nullable
  private static ImmutableAdminAppJvmOptions adminFromBuilder(@Nullable ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableAdminAppJvmOptions immutableAdmin(@Nullable AdminAppJvmOptions instance) {
    return instance == null ? null :ImmutableAdminAppJvmOptions.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder adminBuilderOf(@Nullable AdminAppJvmOptions instance) {
    return instance == null ? null :ImmutableAdminAppJvmOptions.builder().from(instance);
  }

  @Nullable
  private static DistributionBrokerAppJvmOptionsData distributionBrokerFromBuilder(@Nullable DistributionBrokerAppJvmOptionsData.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static DistributionBrokerAppJvmOptionsData immutableDistributionBroker(@Nullable DistributionBrokerAppJvmOptions instance) {
    return instance == null ? null :DistributionBrokerAppJvmOptionsData.builder().from(instance).build();
  }

  @Nullable
  private static DistributionBrokerAppJvmOptionsData.Builder distributionBrokerBuilderOf(@Nullable DistributionBrokerAppJvmOptions instance) {
    return instance == null ? null :DistributionBrokerAppJvmOptionsData.builder().from(instance);
  }

  @Nullable
  private static EnterpriseAppJvmOptionsBuilder appFromBuilder(@Nullable EnterpriseAppJvmOptionsBuilder.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static EnterpriseAppJvmOptionsBuilder immutableApp(@Nullable EnterpriseAppJvmOptions instance) {
    return instance == null ? null :EnterpriseAppJvmOptionsBuilder.builder().from(instance).build();
  }

  @Nullable
  private static EnterpriseAppJvmOptionsBuilder.Builder appBuilderOf(@Nullable EnterpriseAppJvmOptions instance) {
    return instance == null ? null :EnterpriseAppJvmOptionsBuilder.builder().from(instance);
  }

  @Override
  @JsonProperty("app")
  public EnterpriseAppJvmOptions getApp() {
    return resolveApp();
  }

  @Override
  @JsonProperty("distributionBroker")
  public DistributionBrokerAppJvmOptions getDistributionBroker() {
    return resolveDistributionBroker();
  }

  @Override
  @JsonProperty("admin")
  public AdminAppJvmOptions getAdmin() {
    return resolveAdmin();
  }

  @Override
  @JsonProperty("buildCacheNode")
  public BuiltInBuildCacheNodeJvmOptions getBuildCacheNode() {
    return resolveBuildCacheNode();
  }

  @Override
  @JsonProperty("buildCache")
  public BuildCacheAppJvmOptions getBuildCache() {
    return resolveBuildCache();
  }

  @Override
  @JsonProperty("buildScans")
  public BuildScanAppJvmOptions getBuildScans() {
    return resolveBuildScans();
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Resolves attribute values during construction, falling back to the interface defaults
   * and detecting initializers that depend on each other in a cycle.
   */
  @Generated(from = "JvmOptions", generator = "Immutables")
  private final class InitShim {
    private byte buildScansState = STATE_UNINITIALIZED;
    private ImmutableBuildScanAppJvmOptions buildScans;

    ImmutableBuildScanAppJvmOptions buildScans() {
      if (buildScansState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (buildScansState == STATE_UNINITIALIZED) {
        buildScansState = STATE_IN_PROGRESS;
        this.buildScans = ImmutableJvmOptions.immutableBuildScans(ImmutableJvmOptions.this.defaultBuildScans());
        buildScansState = STATE_INITIALIZED;
      }
      return this.buildScans;
    }

    void setBuildScans(ImmutableBuildScanAppJvmOptions buildScans) {
      this.buildScans = buildScans;
      buildScansState = STATE_INITIALIZED;
    }

    private byte buildCacheState = STATE_UNINITIALIZED;
    private ImmutableBuildCacheAppJvmOptions buildCache;

    ImmutableBuildCacheAppJvmOptions buildCache() {
      if (buildCacheState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (buildCacheState == STATE_UNINITIALIZED) {
        buildCacheState = STATE_IN_PROGRESS;
        this.buildCache = ImmutableJvmOptions.immutableBuildCache(ImmutableJvmOptions.this.defaultBuildCache());
        buildCacheState = STATE_INITIALIZED;
      }
      return this.buildCache;
    }

    void setBuildCache(ImmutableBuildCacheAppJvmOptions buildCache) {
      this.buildCache = buildCache;
      buildCacheState = STATE_INITIALIZED;
    }

    private byte buildCacheNodeState = STATE_UNINITIALIZED;
    private BuildCacheJvmOptionsBuilder buildCacheNode;

    BuildCacheJvmOptionsBuilder buildCacheNode() {
      if (buildCacheNodeState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (buildCacheNodeState == STATE_UNINITIALIZED) {
        buildCacheNodeState = STATE_IN_PROGRESS;
        this.buildCacheNode = ImmutableJvmOptions.immutableBuildCacheNode(ImmutableJvmOptions.this.defaultBuildCacheNode());
        buildCacheNodeState = STATE_INITIALIZED;
      }
      return this.buildCacheNode;
    }

    void setBuildCacheNode(BuildCacheJvmOptionsBuilder buildCacheNode) {
      this.buildCacheNode = buildCacheNode;
      buildCacheNodeState = STATE_INITIALIZED;
    }

    private byte adminState = STATE_UNINITIALIZED;
    private ImmutableAdminAppJvmOptions admin;

    ImmutableAdminAppJvmOptions admin() {
      if (adminState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (adminState == STATE_UNINITIALIZED) {
        adminState = STATE_IN_PROGRESS;
        this.admin = ImmutableJvmOptions.immutableAdmin(ImmutableJvmOptions.this.defaultAdmin());
        adminState = STATE_INITIALIZED;
      }
      return this.admin;
    }

    void setAdmin(ImmutableAdminAppJvmOptions admin) {
      this.admin = admin;
      adminState = STATE_INITIALIZED;
    }

    private byte distributionBrokerState = STATE_UNINITIALIZED;
    private DistributionBrokerAppJvmOptionsData distributionBroker;

    DistributionBrokerAppJvmOptionsData distributionBroker() {
      if (distributionBrokerState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (distributionBrokerState == STATE_UNINITIALIZED) {
        distributionBrokerState = STATE_IN_PROGRESS;
        this.distributionBroker = ImmutableJvmOptions.immutableDistributionBroker(ImmutableJvmOptions.this.defaultDistributionBroker());
        distributionBrokerState = STATE_INITIALIZED;
      }
      return this.distributionBroker;
    }

    void setDistributionBroker(DistributionBrokerAppJvmOptionsData distributionBroker) {
      this.distributionBroker = distributionBroker;
      distributionBrokerState = STATE_INITIALIZED;
    }

    private byte appState = STATE_UNINITIALIZED;
    private EnterpriseAppJvmOptionsBuilder app;

    EnterpriseAppJvmOptionsBuilder app() {
      if (appState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (appState == STATE_UNINITIALIZED) {
        appState = STATE_IN_PROGRESS;
        this.app = ImmutableJvmOptions.immutableApp(ImmutableJvmOptions.this.defaultApp());
        appState = STATE_INITIALIZED;
      }
      return this.app;
    }

    void setApp(EnterpriseAppJvmOptionsBuilder app) {
      this.app = app;
      appState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (buildScansState == STATE_IN_PROGRESS) attributes.add("buildScans");
      if (buildCacheState == STATE_IN_PROGRESS) attributes.add("buildCache");
      if (buildCacheNodeState == STATE_IN_PROGRESS) attributes.add("buildCacheNode");
      if (adminState == STATE_IN_PROGRESS) attributes.add("admin");
      if (distributionBrokerState == STATE_IN_PROGRESS) attributes.add("distributionBroker");
      if (appState == STATE_IN_PROGRESS) attributes.add("app");
      return "Cannot build JvmOptions, attribute initializers form cycle " + attributes;
    }
  }

  private static final ImmutableJvmOptions DEFAULT_INSTANCE = intern(new ImmutableJvmOptions());

  /**
   * Builds instances of type {@link ImmutableJvmOptions ImmutableJvmOptions}.
   * Initialize attributes and then invoke the {@link #buildValue()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JvmOptions", generator = "Immutables")
  public static final class Builder implements JvmOptions.Builder {
    private @Nullable ImmutableBuildScanAppJvmOptions.Builder buildScansBuilder;
    private @Nullable ImmutableBuildCacheAppJvmOptions.Builder buildCacheBuilder;
    private @Nullable BuildCacheJvmOptionsBuilder.Builder buildCacheNodeBuilder;
    private @Nullable ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder adminBuilder;
    private @Nullable DistributionBrokerAppJvmOptionsData.Builder distributionBrokerBuilder;
    private @Nullable EnterpriseAppJvmOptionsBuilder.Builder appBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code JvmOptions} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder from(JvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      withBuildScans(instance.getBuildScans());
      withBuildCache(instance.getBuildCache());
      withBuildCacheNode(instance.getBuildCacheNode());
      withAdmin(instance.getAdmin());
      withDistributionBroker(instance.getDistributionBroker());
      withApp(instance.getApp());
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder withBuildScans(BuildScanAppJvmOptions buildScans) {
      this.buildScansBuilder = ImmutableBuildScanAppJvmOptions.builder().from(immutableBuildScans(buildScans));
      return this;
    }

    @JsonProperty("buildScans")
    public final ImmutableJvmOptions.Builder configureBuildScans(Consumer<ImmutableBuildScanAppJvmOptions.Builder> configure) {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScanAppJvmOptions.builder();
      }
      configure.accept(this.buildScansBuilder);
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getBuildScans() buildScans} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JvmOptions#getBuildScans() buildScans}.</em>
     * @return A builder of ImmutableBuildScanAppJvmOptions instances for buildScans
     * @see JvmOptions#getBuildScans() buildScans
     */
    @JsonProperty("buildScans")
    public final ImmutableBuildScanAppJvmOptions.Builder buildScansBuilder() {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScanAppJvmOptions.builder();
      }
      return this.buildScansBuilder;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder setBuildScansBuilder(ImmutableBuildScanAppJvmOptions.Builder builder) {
      this.buildScansBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder withBuildCache(BuildCacheAppJvmOptions buildCache) {
      this.buildCacheBuilder = ImmutableBuildCacheAppJvmOptions.builder().from(immutableBuildCache(buildCache));
      return this;
    }

    @JsonProperty("buildCache")
    public final ImmutableJvmOptions.Builder configureBuildCache(Consumer<ImmutableBuildCacheAppJvmOptions.Builder> configure) {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = ImmutableBuildCacheAppJvmOptions.builder();
      }
      configure.accept(this.buildCacheBuilder);
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getBuildCache() buildCache} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JvmOptions#getBuildCache() buildCache}.</em>
     * @return A builder of ImmutableBuildCacheAppJvmOptions instances for buildCache
     * @see JvmOptions#getBuildCache() buildCache
     */
    @JsonProperty("buildCache")
    public final ImmutableBuildCacheAppJvmOptions.Builder buildCacheBuilder() {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = ImmutableBuildCacheAppJvmOptions.builder();
      }
      return this.buildCacheBuilder;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder setBuildCacheBuilder(ImmutableBuildCacheAppJvmOptions.Builder builder) {
      this.buildCacheBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getBuildCacheNode() buildCacheNode} attribute.
     * @param buildCacheNode The value for buildCacheNode
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCacheNode")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder withBuildCacheNode(BuiltInBuildCacheNodeJvmOptions buildCacheNode) {
      this.buildCacheNodeBuilder = BuildCacheJvmOptionsBuilder.builder().from(immutableBuildCacheNode(buildCacheNode));
      return this;
    }

    @JsonProperty("buildCacheNode")
    public final ImmutableJvmOptions.Builder configureBuildCacheNode(Consumer<BuildCacheJvmOptionsBuilder.Builder> configure) {
      if (this.buildCacheNodeBuilder == null) {
        this.buildCacheNodeBuilder = BuildCacheJvmOptionsBuilder.builder();
      }
      configure.accept(this.buildCacheNodeBuilder);
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getBuildCacheNode() buildCacheNode} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JvmOptions#getBuildCacheNode() buildCacheNode}.</em>
     * @return A builder of BuildCacheJvmOptionsBuilder instances for buildCacheNode
     * @see JvmOptions#getBuildCacheNode() buildCacheNode
     */
    @JsonProperty("buildCacheNode")
    public final BuildCacheJvmOptionsBuilder.Builder buildCacheNodeBuilder() {
      if (this.buildCacheNodeBuilder == null) {
        this.buildCacheNodeBuilder = BuildCacheJvmOptionsBuilder.builder();
      }
      return this.buildCacheNodeBuilder;
    }

    @JsonProperty("buildCacheNode")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder setBuildCacheNodeBuilder(BuildCacheJvmOptionsBuilder.Builder builder) {
      this.buildCacheNodeBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getAdmin() admin} attribute.
     * @param admin The value for admin
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("admin")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder withAdmin(AdminAppJvmOptions admin) {
      this.adminBuilder = ImmutableAdminAppJvmOptions.builder().from(immutableAdmin(admin));
      return this;
    }

    @JsonProperty("admin")
    public final ImmutableJvmOptions.Builder configureAdmin(Consumer<ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder> configure) {
      if (this.adminBuilder == null) {
        this.adminBuilder = ImmutableAdminAppJvmOptions.builder();
      }
      configure.accept(this.adminBuilder);
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getAdmin() admin} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JvmOptions#getAdmin() admin}.</em>
     * @return A builder of ImmutableAdminAppJvmOptions instances for admin
     * @see JvmOptions#getAdmin() admin
     */
    @JsonProperty("admin")
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder adminBuilder() {
      if (this.adminBuilder == null) {
        this.adminBuilder = ImmutableAdminAppJvmOptions.builder();
      }
      return this.adminBuilder;
    }

    @JsonProperty("admin")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder setAdminBuilder(ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder) {
      this.adminBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getDistributionBroker() distributionBroker} attribute.
     * @param distributionBroker The value for distributionBroker
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder withDistributionBroker(DistributionBrokerAppJvmOptions distributionBroker) {
      this.distributionBrokerBuilder = DistributionBrokerAppJvmOptionsData.builder().from(immutableDistributionBroker(distributionBroker));
      return this;
    }

    @JsonProperty("distributionBroker")
    public final ImmutableJvmOptions.Builder configureDistributionBroker(Consumer<DistributionBrokerAppJvmOptionsData.Builder> configure) {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = DistributionBrokerAppJvmOptionsData.builder();
      }
      configure.accept(this.distributionBrokerBuilder);
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getDistributionBroker() distributionBroker} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JvmOptions#getDistributionBroker() distributionBroker}.</em>
     * @return A builder of DistributionBrokerAppJvmOptionsData instances for distributionBroker
     * @see JvmOptions#getDistributionBroker() distributionBroker
     */
    @JsonProperty("distributionBroker")
    public final DistributionBrokerAppJvmOptionsData.Builder distributionBrokerBuilder() {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = DistributionBrokerAppJvmOptionsData.builder();
      }
      return this.distributionBrokerBuilder;
    }

    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder setDistributionBrokerBuilder(DistributionBrokerAppJvmOptionsData.Builder builder) {
      this.distributionBrokerBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getApp() app} attribute.
     * @param app The value for app
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("app")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder withApp(EnterpriseAppJvmOptions app) {
      this.appBuilder = EnterpriseAppJvmOptionsBuilder.builder().from(immutableApp(app));
      return this;
    }

    @JsonProperty("app")
    public final ImmutableJvmOptions.Builder configureApp(Consumer<EnterpriseAppJvmOptionsBuilder.Builder> configure) {
      if (this.appBuilder == null) {
        this.appBuilder = EnterpriseAppJvmOptionsBuilder.builder();
      }
      configure.accept(this.appBuilder);
      return this;
    }

    /**
     * Initializes the value for the {@link JvmOptions#getApp() app} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link JvmOptions#getApp() app}.</em>
     * @return A builder of EnterpriseAppJvmOptionsBuilder instances for app
     * @see JvmOptions#getApp() app
     */
    @JsonProperty("app")
    public final EnterpriseAppJvmOptionsBuilder.Builder appBuilder() {
      if (this.appBuilder == null) {
        this.appBuilder = EnterpriseAppJvmOptionsBuilder.builder();
      }
      return this.appBuilder;
    }

    @JsonProperty("app")
    @CanIgnoreReturnValue 
    public final ImmutableJvmOptions.Builder setAppBuilder(EnterpriseAppJvmOptionsBuilder.Builder builder) {
      this.appBuilder = builder;
      return this;
    }

    /**
     * Clears the values of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableJvmOptions.Builder clear() {
      buildScansBuilder = null;
      buildCacheBuilder = null;
      buildCacheNodeBuilder = null;
      adminBuilder = null;
      distributionBrokerBuilder = null;
      appBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableJvmOptions ImmutableJvmOptions}.
     * @return An immutable instance of JvmOptions
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }

    public ImmutableJvmOptions build() {
      return ImmutableJvmOptions.intern(new ImmutableJvmOptions(this));
    }

    @Nullable
    private static ImmutableBuildScanAppJvmOptions buildScansFromBuilder(@Nullable ImmutableBuildScanAppJvmOptions.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBuildScanAppJvmOptions immutableBuildScans(@Nullable BuildScanAppJvmOptions instance) {
      return instance == null ? null :ImmutableBuildScanAppJvmOptions.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableBuildScanAppJvmOptions.Builder buildScansBuilderOf(@Nullable BuildScanAppJvmOptions instance) {
      return instance == null ? null :ImmutableBuildScanAppJvmOptions.builder().from(instance);
    }

    @Nullable
    private static ImmutableBuildCacheAppJvmOptions buildCacheFromBuilder(@Nullable ImmutableBuildCacheAppJvmOptions.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBuildCacheAppJvmOptions immutableBuildCache(@Nullable BuildCacheAppJvmOptions instance) {
      return instance == null ? null :ImmutableBuildCacheAppJvmOptions.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableBuildCacheAppJvmOptions.Builder buildCacheBuilderOf(@Nullable BuildCacheAppJvmOptions instance) {
      return instance == null ? null :ImmutableBuildCacheAppJvmOptions.builder().from(instance);
    }

    @Nullable
    private static BuildCacheJvmOptionsBuilder buildCacheNodeFromBuilder(@Nullable BuildCacheJvmOptionsBuilder.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static BuildCacheJvmOptionsBuilder immutableBuildCacheNode(@Nullable BuiltInBuildCacheNodeJvmOptions instance) {
      return instance == null ? null :BuildCacheJvmOptionsBuilder.builder().from(instance).build();
    }

    @Nullable
    private static BuildCacheJvmOptionsBuilder.Builder buildCacheNodeBuilderOf(@Nullable BuiltInBuildCacheNodeJvmOptions instance) {
      return instance == null ? null :BuildCacheJvmOptionsBuilder.builder().from(instance);
    }

    @Nullable
    private static ImmutableAdminAppJvmOptions adminFromBuilder(@Nullable ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableAdminAppJvmOptions immutableAdmin(@Nullable AdminAppJvmOptions instance) {
      return instance == null ? null :ImmutableAdminAppJvmOptions.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder adminBuilderOf(@Nullable AdminAppJvmOptions instance) {
      return instance == null ? null :ImmutableAdminAppJvmOptions.builder().from(instance);
    }

    @Nullable
    private static DistributionBrokerAppJvmOptionsData distributionBrokerFromBuilder(@Nullable DistributionBrokerAppJvmOptionsData.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static DistributionBrokerAppJvmOptionsData immutableDistributionBroker(@Nullable DistributionBrokerAppJvmOptions instance) {
      return instance == null ? null :DistributionBrokerAppJvmOptionsData.builder().from(instance).build();
    }

    @Nullable
    private static DistributionBrokerAppJvmOptionsData.Builder distributionBrokerBuilderOf(@Nullable DistributionBrokerAppJvmOptions instance) {
      return instance == null ? null :DistributionBrokerAppJvmOptionsData.builder().from(instance);
    }

    @Nullable
    private static EnterpriseAppJvmOptionsBuilder appFromBuilder(@Nullable EnterpriseAppJvmOptionsBuilder.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static EnterpriseAppJvmOptionsBuilder immutableApp(@Nullable EnterpriseAppJvmOptions instance) {
      return instance == null ? null :EnterpriseAppJvmOptionsBuilder.builder().from(instance).build();
    }

    @Nullable
    private static EnterpriseAppJvmOptionsBuilder.Builder appBuilderOf(@Nullable EnterpriseAppJvmOptions instance) {
      return instance == null ? null :EnterpriseAppJvmOptionsBuilder.builder().from(instance);
    }
  }

  /**
   * Target type for reading the JSON representation; turned into an immutable instance by {@link #fromJson}.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "JvmOptions", generator = "Immutables")
  static final class JsonJvmOptions implements JvmOptions {
    @JsonIgnore @Nullable BuildScanAppJvmOptions buildScans;
    @JsonIgnore @Nullable BuildCacheAppJvmOptions buildCache;
    @JsonIgnore @Nullable BuiltInBuildCacheNodeJvmOptions buildCacheNode;
    @JsonIgnore @Nullable AdminAppJvmOptions admin;
    @JsonIgnore @Nullable DistributionBrokerAppJvmOptions distributionBroker;
    @JsonIgnore @Nullable EnterpriseAppJvmOptions app;

    @JsonProperty("buildScans")
    public void setBuildScans(BuildScanAppJvmOptions buildScans) {
      this.buildScans = buildScans;
    }

    @JsonProperty("buildCache")
    public void setBuildCache(BuildCacheAppJvmOptions buildCache) {
      this.buildCache = buildCache;
    }

    @JsonProperty("buildCacheNode")
    public void setBuildCacheNode(BuiltInBuildCacheNodeJvmOptions buildCacheNode) {
      this.buildCacheNode = buildCacheNode;
    }

    @JsonProperty("admin")
    public void setAdmin(AdminAppJvmOptions admin) {
      this.admin = admin;
    }

    @JsonProperty("distributionBroker")
    public void setDistributionBroker(DistributionBrokerAppJvmOptions distributionBroker) {
      this.distributionBroker = distributionBroker;
    }

    @JsonProperty("app")
    public void setApp(EnterpriseAppJvmOptions app) {
      this.app = app;
    }

    @Override
    public BuildScanAppJvmOptions getBuildScans() { throw new UnsupportedOperationException(); }
    @Override
    public BuildCacheAppJvmOptions getBuildCache() { throw new UnsupportedOperationException(); }
    @Override
    public BuiltInBuildCacheNodeJvmOptions getBuildCacheNode() { throw new UnsupportedOperationException(); }
    @Override
    public AdminAppJvmOptions getAdmin() { throw new UnsupportedOperationException(); }
    @Override
    public DistributionBrokerAppJvmOptions getDistributionBroker() { throw new UnsupportedOperationException(); }
    @Override
    public EnterpriseAppJvmOptions getApp() { throw new UnsupportedOperationException(); }
  }
}

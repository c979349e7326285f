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

@Generated(from = "JvmOptions_1", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableJvmOptions2 implements JvmOptions_1 {
  private final ImmutableBuildScanAppJvmOptions buildScans;
  private final ImmutableBuildCacheAppJvmOptions buildCache;
  private final ImmutableAdminAppJvmOptions admin;
  private final DistributionBrokerAppJvmOptionsData distributionBroker;
  // Used for the default instance: every attribute takes its default value.
  private ImmutableJvmOptions2() {
    this.buildScans = initShim.getBuildScans();
    this.buildCache = initShim.getBuildCache();
    this.admin = initShim.getAdmin();
    this.distributionBroker = initShim.getDistributionBroker();
    this.initShim = null;
  }
  // Attributes not set on the builder fall back to their default values.
  private ImmutableJvmOptions2(JvmOptionsBuilder builder) {
    if (builder.buildScansBuilder != null) {
      initShim.initBuildScans(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      initShim.initBuildCache(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.adminBuilder != null) {
      initShim.initAdmin(toAdmin(builder.adminBuilder));
    }
    if (builder.distributionBrokerBuilder != null) {
      initShim.initDistributionBroker(buildDistributionBroker(builder.distributionBrokerBuilder));
    }
    this.buildScans = initShim.getBuildScans();
    this.buildCache = initShim.getBuildCache();
    this.admin = initShim.getAdmin();
    this.distributionBroker = initShim.getDistributionBroker();
    this.initShim = null;
  }
  private ImmutableJvmOptions2(
      ImmutableBuildScanAppJvmOptions buildScans,
      ImmutableBuildCacheAppJvmOptions buildCache,
      ImmutableAdminAppJvmOptions admin,
      DistributionBrokerAppJvmOptionsData distributionBroker) {
    this.buildScans = buildScans;
    this.buildCache = buildCache;
    this.admin = admin;
    this.distributionBroker = distributionBroker;
    this.initShim = null;
  }
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();
  @Generated(from = "JvmOptions_1", generator = "Immutables")
  private final class InitShim {
    private byte buildScansState = STAGE_UNINITIALIZED;
    private ImmutableBuildScanAppJvmOptions buildScans;
    ImmutableBuildScanAppJvmOptions getBuildScans() {
      if (buildScansState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (buildScansState == STAGE_UNINITIALIZED) {
        buildScansState = STAGE_INITIALIZING;
        this.buildScans = immutableBuildScans(defaultBuildScans());
        buildScansState = STAGE_INITIALIZED;
      }
      return this.buildScans;
    }
    void initBuildScans(ImmutableBuildScanAppJvmOptions buildScans) {
      this.buildScans = buildScans;
      buildScansState = STAGE_INITIALIZED;
    }
    private byte buildCacheState = STAGE_UNINITIALIZED;
    private ImmutableBuildCacheAppJvmOptions buildCache;
    ImmutableBuildCacheAppJvmOptions getBuildCache() {
      if (buildCacheState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (buildCacheState == STAGE_UNINITIALIZED) {
        buildCacheState = STAGE_INITIALIZING;
        this.buildCache = immutableBuildCache(defaultBuildCache());
        buildCacheState = STAGE_INITIALIZED;
      }
      return this.buildCache;
    }
    void initBuildCache(ImmutableBuildCacheAppJvmOptions buildCache) {
      this.buildCache = buildCache;
      buildCacheState = STAGE_INITIALIZED;
    }
    private byte adminState = STAGE_UNINITIALIZED;
    private ImmutableAdminAppJvmOptions admin;
    ImmutableAdminAppJvmOptions getAdmin() {
      if (adminState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (adminState == STAGE_UNINITIALIZED) {
        adminState = STAGE_INITIALIZING;
        this.admin = immutableAdmin(defaultAdmin());
        adminState = STAGE_INITIALIZED;
      }
      return this.admin;
    }
    void initAdmin(ImmutableAdminAppJvmOptions admin) {
      this.admin = admin;
      adminState = STAGE_INITIALIZED;
    }
    private byte distributionBrokerState = STAGE_UNINITIALIZED;
    private DistributionBrokerAppJvmOptionsData distributionBroker;
    DistributionBrokerAppJvmOptionsData getDistributionBroker() {
      if (distributionBrokerState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (distributionBrokerState == STAGE_UNINITIALIZED) {
        distributionBrokerState = STAGE_INITIALIZING;
        this.distributionBroker = immutableDistributionBroker(defaultDistributionBroker());
        distributionBrokerState = STAGE_INITIALIZED;
      }
      return this.distributionBroker;
    }
    void initDistributionBroker(DistributionBrokerAppJvmOptionsData distributionBroker) {
      this.distributionBroker = distributionBroker;
      distributionBrokerState = STAGE_INITIALIZED;
    }
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (buildScansState == STAGE_INITIALIZING) attributes.add("buildScans");
      if (buildCacheState == STAGE_INITIALIZING) attributes.add("buildCache");
      if (adminState == STAGE_INITIALIZING) attributes.add("admin");
      if (distributionBrokerState == STAGE_INITIALIZING) attributes.add("distributionBroker");
      return "Cannot build JvmOptions_1, attribute initializers form cycle " + attributes;
    }
  }
  private BuildScanAppJvmOptions defaultBuildScans() {
    return JvmOptions_1.super.getBuildScans();
  }
  private BuildCacheAppJvmOptions defaultBuildCache() {
    return JvmOptions_1.super.getBuildCache();
  }
  private AdminAppJvmOptions defaultAdmin() {
    return JvmOptions_1.super.getAdmin();
  }
  private DistributionBrokerAppJvmOptions defaultDistributionBroker() {
    return JvmOptions_1.super.getDistributionBroker();
  }
  /**
   * @return The value of the {@code buildScans} attribute
   */
  @JsonIgnore
  public ImmutableBuildScanAppJvmOptions getBuildScansConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBuildScans()
        : this.buildScans;
  }
  /**
   * @return The value of the {@code buildCache} attribute
   */
  @JsonIgnore
  public ImmutableBuildCacheAppJvmOptions getBuildCacheConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBuildCache()
        : this.buildCache;
  }
  /**
   * @return The value of the {@code admin} attribute
   */
  @JsonIgnore
  public ImmutableAdminAppJvmOptions getAdminConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAdmin()
        : this.admin;
  }
  /**
   * @return The value of the {@code distributionBroker} attribute
   */
  @JsonIgnore
  public DistributionBrokerAppJvmOptionsData getDistributionBrokerConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getDistributionBroker()
        : this.distributionBroker;
  }
  /**
   * Copy the current immutable object with a value for {@link JvmOptions_1#getBuildScans() buildScans}.
   * <p>A shallow reference equality check is used on attribute value to prevent copying of similar value.
   * @param value A new value for buildScans
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableJvmOptions2 withBuildScans(BuildScanAppJvmOptions value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScanAppJvmOptions newValue = ImmutableBuildScanAppJvmOptions.builder().from(value).build();
    return intern(new ImmutableJvmOptions2(newValue, this.buildCache, this.admin, this.distributionBroker));
  }
  /**
   * Copy the current immutable object with a value for {@link JvmOptions_1#getBuildCache() buildCache}.
   * <p>A shallow reference equality check is used on attribute value to prevent copying of similar value.
   * @param value A new value for buildCache
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableJvmOptions2 withBuildCache(BuildCacheAppJvmOptions value) {
    if (this.buildCache == value) return this;
    ImmutableBuildCacheAppJvmOptions newValue = ImmutableBuildCacheAppJvmOptions.builder().from(value).build();
    return intern(new ImmutableJvmOptions2(this.buildScans, newValue, this.admin, this.distributionBroker));
  }
  /**
   * Copy the current immutable object with a value for {@link JvmOptions_1#getAdmin() admin}.
   * <p>A shallow reference equality check is used on attribute value to prevent copying of similar value.
   * @param value A new value for admin
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableJvmOptions2 withAdmin(AdminAppJvmOptions value) {
    if (this.admin == value) return this;
    ImmutableAdminAppJvmOptions newValue = ImmutableAdminAppJvmOptions.builder().from(value).build();
    return intern(new ImmutableJvmOptions2(this.buildScans, this.buildCache, newValue, this.distributionBroker));
  }
  /**
   * Copy the current immutable object with a value for {@link JvmOptions_1#getDistributionBroker() distributionBroker}.
   * <p>A shallow reference equality check is used on attribute value to prevent copying of similar value.
   * @param value A new value for distributionBroker
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableJvmOptions2 withDistributionBroker(DistributionBrokerAppJvmOptions value) {
    if (this.distributionBroker == value) return this;
    DistributionBrokerAppJvmOptionsData newValue = DistributionBrokerAppJvmOptionsData.builder().from(value).build();
    return intern(new ImmutableJvmOptions2(this.buildScans, this.buildCache, this.admin, newValue));
  }
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJvmOptions2
        && equalTo((ImmutableJvmOptions2) another);
  }
  private boolean equalTo(ImmutableJvmOptions2 another) {
    return buildScans.equals(another.buildScans)
        && buildCache.equals(another.buildCache)
        && admin.equals(another.admin)
        && distributionBroker.equals(another.distributionBroker);
  }
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + buildScans.hashCode();
    h += (h << 5) + buildCache.hashCode();
    h += (h << 5) + admin.hashCode();
    h += (h << 5) + distributionBroker.hashCode();
    return h;
  }
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JvmOptions_1")
        .omitNullValues()
        .add("buildScans", buildScans)
        .add("buildCache", buildCache)
        .add("admin", admin)
        .add("distributionBroker", distributionBroker)
        .toString();
  }
  @Generated(from = "JvmOptions_1", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class JvmOptionsJson implements JvmOptions_1 {
    @JsonIgnore
    @Nullable BuildScanAppJvmOptions buildScans;
    @JsonIgnore
    @Nullable BuildCacheAppJvmOptions buildCache;
    @JsonIgnore
    @Nullable AdminAppJvmOptions admin;
    @JsonIgnore
    @Nullable DistributionBrokerAppJvmOptions distributionBroker;
    @JsonProperty("buildScans")
    public void setBuildScans(BuildScanAppJvmOptions buildScans) {
      this.buildScans = buildScans;
    }
    @JsonProperty("buildCache")
    public void setBuildCache(BuildCacheAppJvmOptions buildCache) {
      this.buildCache = buildCache;
    }
    @JsonProperty("admin")
    public void setAdmin(AdminAppJvmOptions admin) {
      this.admin = admin;
    }
    @JsonProperty("distributionBroker")
    public void setDistributionBroker(DistributionBrokerAppJvmOptions distributionBroker) {
      this.distributionBroker = distributionBroker;
    }
    @Override
    public BuildScanAppJvmOptions getBuildScans() { throw new UnsupportedOperationException(); }
    @Override
    public BuildCacheAppJvmOptions getBuildCache() { throw new UnsupportedOperationException(); }
    @Override
    public AdminAppJvmOptions getAdmin() { throw new UnsupportedOperationException(); }
    @Override
    public DistributionBrokerAppJvmOptions getDistributionBroker() { throw new UnsupportedOperationException(); }
  }
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJvmOptions2 fromJson(JvmOptionsJson json) {
    JvmOptionsBuilder builder = builder();
    if (json.buildScans != null) {
      builder.setBuildScans(json.buildScans);
    }
    if (json.buildCache != null) {
      builder.setBuildCache(json.buildCache);
    }
    if (json.admin != null) {
      builder.setAdmin(json.admin);
    }
    if (json.distributionBroker != null) {
      builder.setDistributionBroker(json.distributionBroker);
    }
    return builder.build();
  }
  private static final ImmutableJvmOptions2 DEFAULT_INSTANCE = intern(new ImmutableJvmOptions2());
  /**
   * Returns the default immutable object of {@code JvmOptions_1} type.
   * <p>
   * Equivalent to result of invoking {@code builder().build()}.
   * @return A default instance
   */
  public static ImmutableJvmOptions2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  private static ImmutableJvmOptions2 intern(ImmutableJvmOptions2 instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance)
        ? DEFAULT_INSTANCE
        : instance;
  }
  /**
   * Creates an immutable copy of a {@link JvmOptions_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JvmOptions_1 instance
   */
  public static ImmutableJvmOptions2 copyOf(JvmOptions_1 instance) {
    if (instance instanceof ImmutableJvmOptions2) {
      return (ImmutableJvmOptions2) instance;
    }
    return ImmutableJvmOptions2.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link ImmutableJvmOptions2 ImmutableJvmOptions2}.
   * <pre>
   * ImmutableJvmOptions2.builder()
   *    .setBuildScans(com.torronix.enterprise.config.model.model.BuildScanAppJvmOptions) // optional {@link JvmOptions_1#getBuildScans() buildScans}
   *    .setBuildCache(com.torronix.enterprise.config.model.model.BuildCacheAppJvmOptions) // optional {@link JvmOptions_1#getBuildCache() buildCache}
   *    .setAdmin(com.torronix.enterprise.config.model.model.AdminAppJvmOptions) // optional {@link JvmOptions_1#getAdmin() admin}
   *    .setDistributionBroker(com.torronix.enterprise.config.model.model.DistributionBrokerAppJvmOptions) // optional {@link JvmOptions_1#getDistributionBroker() distributionBroker}
   *    .build();
   * </pre>
   * @return A new ImmutableJvmOptions2 builder
   */
  public static JvmOptionsBuilder builder() {
    return new JvmOptionsBuilder();
  }
  // ---------------- nullable replacements accommodation ----------------
  @Nullable
  private static ImmutableBuildScanAppJvmOptions buildBuildScans(@Nullable ImmutableBuildScanAppJvmOptions.Builder builder) {
    return builder == null ? null : builder.build();
  }
  @Nullable
  private static ImmutableBuildScanAppJvmOptions immutableBuildScans(@Nullable BuildScanAppJvmOptions instance) {
    return instance == null ? null : ImmutableBuildScanAppJvmOptions.builder().from(instance).build();
  }
  @Nullable
  private static ImmutableBuildScanAppJvmOptions.Builder builderForBuildScans(@Nullable BuildScanAppJvmOptions instance) {
    return instance == null ? null : ImmutableBuildScanAppJvmOptions.builder().from(instance);
  }
  @Nullable
  private static ImmutableBuildCacheAppJvmOptions buildBuildCache(@Nullable ImmutableBuildCacheAppJvmOptions.Builder builder) {
    return builder == null ? null : builder.build();
  }
  @Nullable
  private static ImmutableBuildCacheAppJvmOptions immutableBuildCache(@Nullable BuildCacheAppJvmOptions instance) {
    return instance == null ? null : ImmutableBuildCacheAppJvmOptions.builder().from(instance).build();
  }
  @Nullable
  private static ImmutableBuildCacheAppJvmOptions.Builder builderForBuildCache(@Nullable BuildCacheAppJvmOptions instance) {
    return instance == null ? null : ImmutableBuildCacheAppJvmOptions.builder().from(instance);
  }
  @Nullable
  private static ImmutableAdminAppJvmOptions toAdmin(@Nullable ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder) {
    return builder == null ? null : builder.build();
  }
  @Nullable
  private static ImmutableAdminAppJvmOptions immutableAdmin(@Nullable AdminAppJvmOptions instance) {
    return instance == null ? null : ImmutableAdminAppJvmOptions.builder().from(instance).build();
  }
  @Nullable
  private static ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builderForAdmin(@Nullable AdminAppJvmOptions instance) {
    return instance == null ? null : ImmutableAdminAppJvmOptions.builder().from(instance);
  }
  @Nullable
  private static DistributionBrokerAppJvmOptionsData buildDistributionBroker(@Nullable DistributionBrokerAppJvmOptionsData.Builder builder) {
    return builder == null ? null : builder.build();
  }
  @Nullable
  private static DistributionBrokerAppJvmOptionsData immutableDistributionBroker(@Nullable DistributionBrokerAppJvmOptions instance) {
    return instance == null ? null : DistributionBrokerAppJvmOptionsData.builder().from(instance).build();
  }
  @Nullable
  private static DistributionBrokerAppJvmOptionsData.Builder builderForDistributionBroker(@Nullable DistributionBrokerAppJvmOptions instance) {
    return instance == null ? null : DistributionBrokerAppJvmOptionsData.builder().from(instance);
  }
  /**
   * Builds instances of type {@link ImmutableJvmOptions2 ImmutableJvmOptions2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code JvmOptionsBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JvmOptions_1", generator = "Immutables")
  public static final class JvmOptionsBuilder
      implements JvmOptions_1.Builder {
    private @Nullable ImmutableBuildScanAppJvmOptions.Builder buildScansBuilder;
    private @Nullable ImmutableBuildCacheAppJvmOptions.Builder buildCacheBuilder;
    private @Nullable ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder adminBuilder;
    private @Nullable DistributionBrokerAppJvmOptionsData.Builder distributionBrokerBuilder;
    private JvmOptionsBuilder() {
    }
    /**
     * Fill a builder with attribute values from the provided {@code JvmOptions_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */  @Override
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder from(JvmOptions_1 instance) {
      Objects.requireNonNull(instance, "instance");
      this.setBuildScans(instance.getBuildScans());
      this.setBuildCache(instance.getBuildCache());
      this.setAdmin(instance.getAdmin());
      this.setDistributionBroker(instance.getDistributionBroker());
      return this;
    }
    /**
     * Initializes the value for the {@link JvmOptions_1#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setBuildScans(BuildScanAppJvmOptions buildScans) {
      this.buildScansBuilder = ImmutableBuildScanAppJvmOptions.builder().from(immutableBuildScans(buildScans));
      return this;
    }
    /**
     * Initializes or modifies values for the attribute {@link JvmOptions_1#getBuildScans() buildScans}.
     * Creates a new builder if absent and passes it to the provided consumer.
     * You can use this method to modify nested builders.
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .configureBuildScans(builder -&gt; {
     *      // uses of setters of a specific type builder
     *      builder.method();
     *    })
     *    .build();
     * </pre>
     * You can invoke method multiple times. Consumers will be applied in corresponding order.
     * @param configurator A consumer function to configure a value builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    public final JvmOptionsBuilder configureBuildScans(Consumer<ImmutableBuildScanAppJvmOptions.Builder> configurator) {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScanAppJvmOptions.builder();
      }
      configurator.accept(this.buildScansBuilder);
      return this;
    }
    /**
     * Returns a value builder for the attribute {@link JvmOptions_1#getBuildScans() buildScans}.
     * Creates a new builder if absent and assigns that new builder as the value of the attribute.
     * <p> Function result could be used for a setter chain:
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .getBuildScansBuilder() // returns new or existing sub-builder
     *    .method()
     *    .build();
     * </pre>
     * @return A sub-builder for {@link JvmOptions_1#getBuildScans() buildScans} attribute
     */
    @JsonProperty("buildScans")
    public final ImmutableBuildScanAppJvmOptions.Builder getBuildScansBuilder() {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScanAppJvmOptions.builder();
      }
      return this.buildScansBuilder;
    }
    /**
     * Sets or replaces value for the {@link JvmOptions_1#getBuildScans() buildScans} attribute
     * initialized with a provided builder.
     * @param buildScans The builder for the value 
     * @return {@code this} builder for use in a chained invocation 
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setBuildScansBuilder(ImmutableBuildScanAppJvmOptions.Builder buildScans) {
      this.buildScansBuilder = buildScans;
      return this;
    }
    /**
     * Initializes the value for the {@link JvmOptions_1#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setBuildCache(BuildCacheAppJvmOptions buildCache) {
      this.buildCacheBuilder = ImmutableBuildCacheAppJvmOptions.builder().from(immutableBuildCache(buildCache));
      return this;
    }
    /**
     * Initializes or modifies values for the attribute {@link JvmOptions_1#getBuildCache() buildCache}.
     * Creates a new builder if absent and passes it to the provided consumer.
     * You can use this method to modify nested builders.
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .configureBuildCache(builder -&gt; {
     *      // uses of setters of a specific type builder
     *      builder.method();
     *    })
     *    .build();
     * </pre>
     * You can invoke method multiple times. Consumers will be applied in corresponding order.
     * @param configurator A consumer function to configure a value builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    public final JvmOptionsBuilder configureBuildCache(Consumer<ImmutableBuildCacheAppJvmOptions.Builder> configurator) {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = ImmutableBuildCacheAppJvmOptions.builder();
      }
      configurator.accept(this.buildCacheBuilder);
      return this;
    }
    /**
     * Returns a value builder for the attribute {@link JvmOptions_1#getBuildCache() buildCache}.
     * Creates a new builder if absent and assigns that new builder as the value of the attribute.
     * <p> Function result could be used for a setter chain:
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .getBuildCacheBuilder() // returns new or existing sub-builder
     *    .method()
     *    .build();
     * </pre>
     * @return A sub-builder for {@link JvmOptions_1#getBuildCache() buildCache} attribute
     */
    @JsonProperty("buildCache")
    public final ImmutableBuildCacheAppJvmOptions.Builder getBuildCacheBuilder() {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = ImmutableBuildCacheAppJvmOptions.builder();
      }
      return this.buildCacheBuilder;
    }
    /**
     * Sets or replaces value for the {@link JvmOptions_1#getBuildCache() buildCache} attribute
     * initialized with a provided builder.
     * @param buildCache The builder for the value 
     * @return {@code this} builder for use in a chained invocation 
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setBuildCacheBuilder(ImmutableBuildCacheAppJvmOptions.Builder buildCache) {
      this.buildCacheBuilder = buildCache;
      return this;
    }
    /**
     * Initializes the value for the {@link JvmOptions_1#getAdmin() admin} attribute.
     * @param admin The value for admin 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("admin")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setAdmin(AdminAppJvmOptions admin) {
      this.adminBuilder = ImmutableAdminAppJvmOptions.builder().from(immutableAdmin(admin));
      return this;
    }
    /**
     * Initializes or modifies values for the attribute {@link JvmOptions_1#getAdmin() admin}.
     * Creates a new builder if absent and passes it to the provided consumer.
     * You can use this method to modify nested builders.
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .configureAdmin(builder -&gt; {
     *      // uses of setters of a specific type builder
     *      builder.method();
     *    })
     *    .build();
     * </pre>
     * You can invoke method multiple times. Consumers will be applied in corresponding order.
     * @param configurator A consumer function to configure a value builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("admin")
    public final JvmOptionsBuilder configureAdmin(Consumer<ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder> configurator) {
      if (this.adminBuilder == null) {
        this.adminBuilder = ImmutableAdminAppJvmOptions.builder();
      }
      configurator.accept(this.adminBuilder);
      return this;
    }
    /**
     * Returns a value builder for the attribute {@link JvmOptions_1#getAdmin() admin}.
     * Creates a new builder if absent and assigns that new builder as the value of the attribute.
     * <p> Function result could be used for a setter chain:
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .getAdminBuilder() // returns new or existing sub-builder
     *    .method()
     *    .build();
     * </pre>
     * @return A sub-builder for {@link JvmOptions_1#getAdmin() admin} attribute
     */
    @JsonProperty("admin")
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder getAdminBuilder() {
      if (this.adminBuilder == null) {
        this.adminBuilder = ImmutableAdminAppJvmOptions.builder();
      }
      return this.adminBuilder;
    }
    /**
     * Sets or replaces value for the {@link JvmOptions_1#getAdmin() admin} attribute
     * initialized with a provided builder.
     * @param admin The builder for the value 
     * @return {@code this} builder for use in a chained invocation 
     */
    @JsonProperty("admin")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setAdminBuilder(ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder admin) {
      this.adminBuilder = admin;
      return this;
    }
    /**
     * Initializes the value for the {@link JvmOptions_1#getDistributionBroker() distributionBroker} attribute.
     * @param distributionBroker The value for distributionBroker 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setDistributionBroker(DistributionBrokerAppJvmOptions distributionBroker) {
      this.distributionBrokerBuilder = DistributionBrokerAppJvmOptionsData.builder().from(immutableDistributionBroker(distributionBroker));
      return this;
    }
    /**
     * Initializes or modifies values for the attribute {@link JvmOptions_1#getDistributionBroker() distributionBroker}.
     * Creates a new builder if absent and passes it to the provided consumer.
     * You can use this method to modify nested builders.
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .configureDistributionBroker(builder -&gt; {
     *      // uses of setters of a specific type builder
     *      builder.method();
     *    })
     *    .build();
     * </pre>
     * You can invoke method multiple times. Consumers will be applied in corresponding order.
     * @param configurator A consumer function to configure a value builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("distributionBroker")
    public final JvmOptionsBuilder configureDistributionBroker(Consumer<DistributionBrokerAppJvmOptionsData.Builder> configurator) {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = DistributionBrokerAppJvmOptionsData.builder();
      }
      configurator.accept(this.distributionBrokerBuilder);
      return this;
    }
    /**
     * Returns a value builder for the attribute {@link JvmOptions_1#getDistributionBroker() distributionBroker}.
     * Creates a new builder if absent and assigns that new builder as the value of the attribute.
     * <p> Function result could be used for a setter chain:
     * <pre>
     * ImmutableJvmOptions2.builder()
     *    .getDistributionBrokerBuilder() // returns new or existing sub-builder
     *    .method()
     *    .build();
     * </pre>
     * @return A sub-builder for {@link JvmOptions_1#getDistributionBroker() distributionBroker} attribute
     */
    @JsonProperty("distributionBroker")
    public final DistributionBrokerAppJvmOptionsData.Builder getDistributionBrokerBuilder() {
      if (this.distributionBrokerBuilder == null) {
        this.distributionBrokerBuilder = DistributionBrokerAppJvmOptionsData.builder();
      }
      return this.distributionBrokerBuilder;
    }
    /**
     * Sets or replaces value for the {@link JvmOptions_1#getDistributionBroker() distributionBroker} attribute
     * initialized with a provided builder.
     * @param distributionBroker The builder for the value 
     * @return {@code this} builder for use in a chained invocation 
     */
    @JsonProperty("distributionBroker")
    @CanIgnoreReturnValue
    public final JvmOptionsBuilder setDistributionBrokerBuilder(DistributionBrokerAppJvmOptionsData.Builder distributionBroker) {
      this.distributionBrokerBuilder = distributionBroker;
      return this;
    }
    /**
     * Clears the value of this builder as if it was created by {@link ImmutableJvmOptions2#builder()} method.
     * You can reuse the same builder instance many times.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public JvmOptionsBuilder clear() {
      buildScansBuilder = null;
      buildCacheBuilder = null;
      adminBuilder = null;
      distributionBrokerBuilder = null;
      return this;
    }
    /**
     * Builds a new immutable value; attributes left unset take their default values.
     * @return An immutable value type
     */
    public ImmutableJvmOptions2 build() {
      return ImmutableJvmOptions2.intern(new ImmutableJvmOptions2(this));
    }
    // ---------------- nullable replacements accommodation ----------------
    @Nullable
    private static ImmutableBuildScanAppJvmOptions buildBuildScans(@Nullable ImmutableBuildScanAppJvmOptions.Builder builder) {
      return builder == null ? null : builder.build();
    }
    @Nullable
    private static ImmutableBuildScanAppJvmOptions immutableBuildScans(@Nullable BuildScanAppJvmOptions instance) {
      return instance == null ? null : ImmutableBuildScanAppJvmOptions.builder().from(instance).build();
    }
    @Nullable
    private static ImmutableBuildScanAppJvmOptions.Builder builderForBuildScans(@Nullable BuildScanAppJvmOptions instance) {
      return instance == null ? null : ImmutableBuildScanAppJvmOptions.builder().from(instance);
    }
    @Nullable
    private static ImmutableBuildCacheAppJvmOptions buildBuildCache(@Nullable ImmutableBuildCacheAppJvmOptions.Builder builder) {
      return builder == null ? null : builder.build();
    }
    @Nullable
    private static ImmutableBuildCacheAppJvmOptions immutableBuildCache(@Nullable BuildCacheAppJvmOptions instance) {
      return instance == null ? null : ImmutableBuildCacheAppJvmOptions.builder().from(instance).build();
    }
    @Nullable
    private static ImmutableBuildCacheAppJvmOptions.Builder builderForBuildCache(@Nullable BuildCacheAppJvmOptions instance) {
      return instance == null ? null : ImmutableBuildCacheAppJvmOptions.builder().from(instance);
    }
    @Nullable
    private static ImmutableAdminAppJvmOptions toAdmin(@Nullable ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder) {
      return builder == null ? null : builder.build();
    }
    @Nullable
    private static ImmutableAdminAppJvmOptions immutableAdmin(@Nullable AdminAppJvmOptions instance) {
      return instance == null ? null : ImmutableAdminAppJvmOptions.builder().from(instance).build();
    }
    @Nullable
    private static ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builderForAdmin(@Nullable AdminAppJvmOptions instance) {
      return instance == null ? null : ImmutableAdminAppJvmOptions.builder().from(instance);
    }
    @Nullable
    private static DistributionBrokerAppJvmOptionsData buildDistributionBroker(@Nullable DistributionBrokerAppJvmOptionsData.Builder builder) {
      return builder == null ? null : builder.build();
    }
    @Nullable
    private static DistributionBrokerAppJvmOptionsData immutableDistributionBroker(@Nullable DistributionBrokerAppJvmOptions instance) {
      return instance == null ? null : DistributionBrokerAppJvmOptionsData.builder().from(instance).build();
    }
    @Nullable
    private static DistributionBrokerAppJvmOptionsData.Builder builderForDistributionBroker(@Nullable DistributionBrokerAppJvmOptions instance) {
      return instance == null ? null : DistributionBrokerAppJvmOptionsData.builder().from(instance);
    }
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
  @Override
  @JsonProperty("distributionBroker")
  public DistributionBrokerAppJvmOptions getDistributionBroker() { return getDistributionBrokerConfig(); }
  @Override
  @JsonProperty("admin")
  public AdminAppJvmOptions getAdmin() { return getAdminConfig(); }
  @Override
  @JsonProperty("buildCache")
  public BuildCacheAppJvmOptions getBuildCache() { return getBuildCacheConfig(); }
  @Override
  @JsonProperty("buildScans")
  public BuildScanAppJvmOptions getBuildScans() { return getBuildScansConfig(); }
}

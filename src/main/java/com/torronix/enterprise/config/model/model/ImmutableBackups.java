package com.torronix.enterprise.config.model.model;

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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@SuppressFBWarnings
@Generated(from = "Backups", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableBackups implements Backups {
  private final boolean emailNotification;
  private final Integer backupsToRetain;
  private final BackupSchedule schedule;

  private ImmutableBackups(final Builder builder) {
    this.schedule = buildSchedule(builder.scheduleBuilder);
    if (builder.isEmailNotificationSet()) {
      lazyInit.setEmailNotification(builder.emailNotification);
    }
    if (builder.backupsToRetain != null) {
      lazyInit.setBackupsToRetain(builder.backupsToRetain);
    }
    this.emailNotification = lazyInit.initEmailNotification();
    this.backupsToRetain = lazyInit.initBackupsToRetain();
    this.lazyInit = null;
  }

  private ImmutableBackups(
      boolean emailNotification,
      Integer backupsToRetain,
      BackupSchedule schedule) {
    this.emailNotification = emailNotification;
    this.backupsToRetain = backupsToRetain;
    this.schedule = schedule;
    this.lazyInit = null;
  }

  private transient volatile AttributeInitializer lazyInit = new AttributeInitializer();

  @Generated(from = "Backups", generator = "Immutables")
  private final class AttributeInitializer {
    private byte emailState = STATE_UNINITIALIZED;
    private boolean emailNotification;

    boolean initEmailNotification() {
      if (emailState == STATE_IN_PROGRESS) throw new IllegalStateException(buildCycleMessage());
      if (emailState == STATE_UNINITIALIZED) {
        emailState = STATE_IN_PROGRESS;
        this.emailNotification = ImmutableBackups.this.defaultEmailNotification();
        emailState = STATE_INITIALIZED;
      }
      return this.emailNotification;
    }

    void setEmailNotification(boolean emailNotification) {
      this.emailNotification = emailNotification;
      emailState = STATE_INITIALIZED;
    }

    private byte backupsState = STATE_UNINITIALIZED;
    private Integer backupsToRetain;

    Integer initBackupsToRetain() {
      if (backupsState == STATE_IN_PROGRESS) throw new IllegalStateException(buildCycleMessage());
      if (backupsState == STATE_UNINITIALIZED) {
        backupsState = STATE_IN_PROGRESS;
        this.backupsToRetain = Objects.requireNonNull(ImmutableBackups.this.defaultBackupsToRetain(), "backupsToRetain");
        backupsState = STATE_INITIALIZED;
      }
      return this.backupsToRetain;
    }

    void setBackupsToRetain(Integer backupsToRetain) {
      this.backupsToRetain = backupsToRetain;
      backupsState = STATE_INITIALIZED;
    }

    private String buildCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (emailState == STATE_IN_PROGRESS) attributes.add("emailNotification");
      if (backupsState == STATE_IN_PROGRESS) attributes.add("backupsToRetain");
      return "Cannot build Backups, attribute initializers form cycle " + attributes;
    }
  }

  private boolean defaultEmailNotification() {
    return Backups.super.getEmailNotification();
  }

  private Integer defaultBackupsToRetain() {
    return Backups.super.getBackupsToRetain();
  }

  @Override
  @JsonProperty("emailNotification")
  public boolean getEmailNotification() {
    AttributeInitializer lazyInit = this.lazyInit;
    return lazyInit != null ?
        lazyInit.initEmailNotification() :
        this.emailNotification;
  }

  @Override
  @JsonProperty("backupsToRetain")
  public Integer getBackupsToRetain() {
    AttributeInitializer lazyInit = this.lazyInit;
    return lazyInit != null ?
        lazyInit.initBackupsToRetain() :
        this.backupsToRetain;
  }

  @Override
  @JsonProperty(value = "schedule", required = true)
  public BackupSchedule getSchedule() {
    return schedule;
  }

  public final ImmutableBackups withEmailNotification(boolean value) {
    if (this.emailNotification == value) return this;
    return new ImmutableBackups(value, this.backupsToRetain, this.schedule);
  }

  public final ImmutableBackups withBackupsToRetain(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "backupsToRetain");
    if (this.backupsToRetain.equals(newValue)) return this;
    return new ImmutableBackups(this.emailNotification, newValue, this.schedule);
  }

  public final ImmutableBackups withSchedule(BackupSchedule value) {
    if (this.schedule == value) return this;
    BackupSchedule newValue = Objects.requireNonNull(value, "schedule");
    return new ImmutableBackups(this.emailNotification, this.backupsToRetain, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBackups
        && equalTo((ImmutableBackups) another);
  }

  private boolean equalTo(ImmutableBackups another) {
    return emailNotification == another.emailNotification
        && backupsToRetain.equals(another.backupsToRetain)
        && schedule.equals(another.schedule);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(emailNotification);
    h += (h << 5) + backupsToRetain.hashCode();
    h += (h << 5) + schedule.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Backups")
        .omitNullValues()
        .add("emailNotification", emailNotification)
        .add("backupsToRetain", backupsToRetain)
        .add("schedule", schedule)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Backups", generator = "Immutables")
  static final class JsonBackups implements Backups {
    @JsonIgnore boolean emailNotification;
    @JsonIgnore boolean emailNotificationSet;
    @JsonIgnore @Nullable Integer backupsToRetain;
    @JsonIgnore @Nullable BackupSchedule schedule;

    @JsonProperty("emailNotification")
    public void setEmailNotification(boolean emailNotification) {
      this.emailNotification = emailNotification;
      this.emailNotificationSet = true;
    }

    @JsonProperty("backupsToRetain")
    public void setBackupsToRetain(Integer backupsToRetain) {
      this.backupsToRetain = backupsToRetain;
    }

    @JsonProperty(value = "schedule", required = true)
    public void setSchedule(BackupSchedule schedule) {
      this.schedule = schedule;
    }

    @Override
    public boolean getEmailNotification() { throw new UnsupportedOperationException(); }
    @Override
    public Integer getBackupsToRetain() { throw new UnsupportedOperationException(); }
    @Override
    public BackupSchedule getSchedule() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBackups fromJson(JsonBackups json) {
    ImmutableBackups.Builder builder = ImmutableBackups.builder();
    if (json.emailNotificationSet) builder.setEmailNotification(json.emailNotification);
    if (json.backupsToRetain != null) builder.setBackupsToRetain(json.backupsToRetain);
    if (json.schedule != null) builder.setSchedule(json.schedule);
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Backups} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Backups instance
   */
  public static ImmutableBackups copyOf(Backups instance) {
    if (instance instanceof ImmutableBackups) {
      return (ImmutableBackups) instance;
    }
    return ImmutableBackups.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBackups ImmutableBackups}.
   * <pre>
   * ImmutableBackups.builder()
   *    .setEmailNotification(boolean) // optional {@link Backups#getEmailNotification() emailNotification}
   *    .setBackupsToRetain(Integer) // optional {@link Backups#getBackupsToRetain() backupsToRetain}
   *    .setSchedule(BackupSchedule) // required {@link Backups#getSchedule() schedule}
   *    .build();
   * </pre>
   * @return A new ImmutableBackups builder
   */
  public static ImmutableBackups.Builder builder() {
    return new ImmutableBackups.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBackups ImmutableBackups}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Backups", generator = "Immutables")
  public static final class Builder implements Backups.Builder {
    private static final long INIT_BIT_SCHEDULE = 0x1L;
    private static final long OPT_BIT_EMAIL_NOTIFICATION = 0x1L;
    private long initBits = 0x1L;
    private long optBits;

    private boolean emailNotification;
    private @Nullable Integer backupsToRetain;
    private @Nullable BackupSchedule.BackupScheduleSelector scheduleBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Backups} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(Backups instance) {
      Objects.requireNonNull(instance, "instance");
      setEmailNotification(instance.getEmailNotification());
      setBackupsToRetain(instance.getBackupsToRetain());
      setSchedule(instance.getSchedule());
      return this;
    }

    /**
     * Initializes the value for the {@link Backups#getEmailNotification() emailNotification} attribute.
     * @param emailNotification The value for emailNotification 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("emailNotification")
    @CanIgnoreReturnValue 
    public final Builder setEmailNotification(boolean emailNotification) {
      this.emailNotification = emailNotification;
      optBits |= OPT_BIT_EMAIL_NOTIFICATION;
      return this;
    }

    /**
     * Initializes the value for the {@link Backups#getBackupsToRetain() backupsToRetain} attribute.
     * @param backupsToRetain The value for backupsToRetain 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backupsToRetain")
    @CanIgnoreReturnValue 
    public final Builder setBackupsToRetain(Integer backupsToRetain) {
      this.backupsToRetain = Objects.requireNonNull(backupsToRetain, "backupsToRetain");
      return this;
    }

    /**
     * Initializes the value for the {@link Backups#getSchedule() schedule} attribute.
     * @param schedule The value for schedule 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "schedule", required = true)
    @CanIgnoreReturnValue 
    public final Builder setSchedule(BackupSchedule schedule) {
      this.scheduleBuilder = new BackupSchedule.BackupScheduleSelector(Objects.requireNonNull(schedule, "schedule"));
      initBits &= ~INIT_BIT_SCHEDULE;
      return this;
    }

    /**
     * Initializes the value for the {@link Backups#getSchedule() schedule} attribute.
     * @param configure Callback that configures the builder for backup schedule
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "schedule", required = true)
    public final Builder configureSchedule(Consumer<BackupSchedule.BackupScheduleSelector> configure) {
      if (this.scheduleBuilder == null) {
        this.scheduleBuilder = new BackupSchedule.BackupScheduleSelector();
      }
      initBits &= ~INIT_BIT_SCHEDULE;
      configure.accept(this.scheduleBuilder);
      return this;
    }

    /**
     * Initializes the value for the {@link Backups#getSchedule() schedule} attribute.
     * @return A builder for backup schedule
     */
    @JsonProperty(value = "schedule", required = true)
    public final BackupSchedule.BackupScheduleSelector scheduleBuilder() {
      if (this.scheduleBuilder == null) {
        this.scheduleBuilder = new BackupSchedule.BackupScheduleSelector();
      }
      initBits &= ~INIT_BIT_SCHEDULE;
      return this.scheduleBuilder;
    }

    /**
     * Initializes the value for the {@link Backups#getSchedule() schedule} attribute.
     * @param scheduleBuilder The builder for backup schedule
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "schedule", required = true)
    @CanIgnoreReturnValue
    public final Builder setSchedule(BackupSchedule.BackupScheduleSelector scheduleBuilder) {
      this.scheduleBuilder = scheduleBuilder;
      initBits &= ~INIT_BIT_SCHEDULE;
      return this;
    }

    /**
     * Clears the values of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0x1L;
      optBits = 0;
      emailNotification = false;
      backupsToRetain = null;
      scheduleBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBackups ImmutableBackups}.
     * @return An immutable instance of Backups
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBackups build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBackups(this);
    }

    private boolean isEmailNotificationSet() {
      return (optBits & OPT_BIT_EMAIL_NOTIFICATION) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SCHEDULE) != 0) attributes.add("schedule");
      return "Cannot build Backups, some of required attributes are not set " + attributes;
    }

    private static @Nullable BackupSchedule buildSchedule(@Nullable BackupSchedule.BackupScheduleSelector builder) {
      return builder == null ? null : builder.schedule();
    }

    private static @Nullable BackupSchedule copySchedule(@Nullable BackupSchedule value) {
      return value == null ? null : new BackupSchedule.BackupScheduleSelector(value).schedule();
    }

    private static @Nullable BackupSchedule.BackupScheduleSelector toScheduleBuilder(@Nullable BackupSchedule value) {
      return value == null ? null : new BackupSchedule.BackupScheduleSelector(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private static @Nullable BackupSchedule buildSchedule(@Nullable BackupSchedule.BackupScheduleSelector builder) {
    return builder == null ? null : builder.schedule();
  }

  private static @Nullable BackupSchedule copySchedule(@Nullable BackupSchedule value) {
    return value == null ? null : new BackupSchedule.BackupScheduleSelector(value).schedule();
  }

  private static @Nullable BackupSchedule.BackupScheduleSelector toScheduleBuilder(@Nullable BackupSchedule value) {
    return value == null ? null : new BackupSchedule.BackupScheduleSelector(value);
  }
}

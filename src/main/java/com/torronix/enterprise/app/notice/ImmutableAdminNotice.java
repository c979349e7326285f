package com.torronix.enterprise.app.notice;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.auth.resource.AdminAuthResource;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AdminNotice", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAdminNotice implements AdminNotice {
  private final String message;
  private final Severity severity;
  private final String link;
  private final boolean external;
  private final boolean dismissible;
  private final ImmutableSet<AdminAuthResource> visibleToAdministratorsOf;

  // Initialization stages of the lazily computed default attributes
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableAdminNotice(AdminNoticeBuilder builder) {
    this.message = builder.message;
    this.severity = builder.severity;
    this.link = builder.link;
    if (builder.isExternalSet()) {
      lazy.setExternal(builder.external);
    }
    if (builder.isDismissibleSet()) {
      lazy.setDismissible(builder.dismissible);
    }
    if (builder.isVisibleToAdministratorsOfSet()) {
      lazy.setVisibleToAdministratorsOf(Sets.immutableEnumSet(builder.visibleToAdministratorsOf.build()));
    }
    this.external = lazy.getExternal();
    this.dismissible = lazy.getDismissible();
    this.visibleToAdministratorsOf = lazy.getVisibleToAdministratorsOf();
    this.lazy = null;
  }

  private ImmutableAdminNotice(
      String message,
      Severity severity,
      String link,
      boolean external,
      boolean dismissible,
      ImmutableSet<AdminAuthResource> visibleToAdministratorsOf) {
    this.message = message;
    this.severity = severity;
    this.link = link;
    this.external = external;
    this.dismissible = dismissible;
    this.visibleToAdministratorsOf = visibleToAdministratorsOf;
    this.lazy = null;
  }

  private transient volatile LazyAttributes lazy = new LazyAttributes();

  @Generated(from = "AdminNotice", generator = "Immutables")
  private final class LazyAttributes {

    private byte externalStage = STAGE_UNINITIALIZED;
    private boolean external;

    boolean getExternal() {
      if (externalStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (externalStage == STAGE_UNINITIALIZED) {
        externalStage = STAGE_INITIALIZING;
        this.external = ImmutableAdminNotice.this.defaultIsExternal();
        externalStage = STAGE_INITIALIZED;
      }
      return external;
    }

    void setExternal(boolean value) {
      this.external = value;
      externalStage = STAGE_INITIALIZED;
    }

    private byte dismissibleStage = STAGE_UNINITIALIZED;
    private boolean dismissible;

    boolean getDismissible() {
      if (dismissibleStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (dismissibleStage == STAGE_UNINITIALIZED) {
        dismissibleStage = STAGE_INITIALIZING;
        this.dismissible = ImmutableAdminNotice.this.defaultIsDismissible();
        dismissibleStage = STAGE_INITIALIZED;
      }
      return dismissible;
    }

    void setDismissible(boolean value) {
      this.dismissible = value;
      dismissibleStage = STAGE_INITIALIZED;
    }

    private byte visibleToAdministratorsOfStage = STAGE_UNINITIALIZED;
    private ImmutableSet<AdminAuthResource> visibleToAdministratorsOf;

    ImmutableSet<AdminAuthResource> getVisibleToAdministratorsOf() {
      if (visibleToAdministratorsOfStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (visibleToAdministratorsOfStage == STAGE_UNINITIALIZED) {
        visibleToAdministratorsOfStage = STAGE_INITIALIZING;
        this.visibleToAdministratorsOf = Sets.immutableEnumSet(ImmutableAdminNotice.this.defaultVisibleToAdministratorsOf());
        visibleToAdministratorsOfStage = STAGE_INITIALIZED;
      }
      return visibleToAdministratorsOf;
    }

    void setVisibleToAdministratorsOf(ImmutableSet<AdminAuthResource> value) {
      this.visibleToAdministratorsOf = value;
      visibleToAdministratorsOfStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (externalStage == STAGE_INITIALIZING) attributes.add("external");
      if (dismissibleStage == STAGE_INITIALIZING) attributes.add("dismissible");
      if (visibleToAdministratorsOfStage == STAGE_INITIALIZING) attributes.add("visibleToAdministratorsOf");
      return "Cannot build AdminNotice, attribute initializers form cycle " + attributes;
    }
  }

  private boolean defaultIsExternal() {
    return AdminNotice.super.isExternal();
  }

  private boolean defaultIsDismissible() {
    return AdminNotice.super.isDismissible();
  }

  private Set<AdminAuthResource> defaultVisibleToAdministratorsOf() {
    return AdminNotice.super.getAuthResources();
  }

  /**
   * The plain text message of this notice.
   * @return message
   */
  @JsonProperty(value = "message", required = true)
  @Override
  public String getMessage() {
    return message;
  }

  /**
   * The severity of the notice.
   * @return severity
   */
  @JsonProperty(value = "severity", required = true)
  @Override
  public Severity getSeverity() {
    return severity;
  }

  /**
   * The link to show with the notice.
   * @return link
   */
  @JsonProperty(value = "link", required = true)
  @Override
  public String getLink() {
    return link;
  }

  /**
   * Returns true if the link should be treated as an external link.
   * @return {@code isExternal}
   */
  @JsonProperty("isExternal")
  @Override
  public boolean isExternal() {
    LazyAttributes lazy = this.lazy;
    return lazy != null ? lazy.getExternal() : external;
  }

  /**
   * Returns true if an administrator may dismiss the notice.
   * @return dismissible
   */
  @JsonProperty("dismissible")
  @Override
  public boolean isDismissible() {
    LazyAttributes lazy = this.lazy;
    return lazy != null ? lazy.getDismissible() : dismissible;
  }

  /** @return the value of the {@code visibleToAdministratorsOf} attribute */
  @JsonProperty("visibleToAdministratorsOf")
  public ImmutableSet<AdminAuthResource> getImmutableVisibleToAdministratorsOf() {
    LazyAttributes lazy = this.lazy;
    return lazy != null ? lazy.getVisibleToAdministratorsOf() : visibleToAdministratorsOf;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminNotice#getMessage() message} attribute.
   * A value equality check is made and the same instance is returned if no change is made.
   * A shallow reference equality check is made on the attribute value, if a change is made. A new instance of {@code ImmutableAdminNotice} is created with a reference to the attribute value.
   * @param value A new value for message
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAdminNotice withMessage(String value) {
    String newValue = Objects.requireNonNull(value, "message");
    if (this.message.equals(newValue)) return this;
    return validate(new ImmutableAdminNotice(newValue, this.severity, this.link, this.external, this.dismissible, this.visibleToAdministratorsOf));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminNotice#getSeverity() severity} attribute.
   * A shallow reference equality check is made on the attribute value, if a change is made. A new instance of {@code ImmutableAdminNotice} is created with a reference to the attribute value.
   * @param value A new value for severity
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdminNotice withSeverity(Severity value) {
    Severity newValue = Objects.requireNonNull(value, "severity");
    if (this.severity == newValue) return this;
    return validate(new ImmutableAdminNotice(this.message, newValue, this.link, this.external, this.dismissible, this.visibleToAdministratorsOf));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminNotice#getLink() link} attribute.
   * A value equality check is made and the same instance is returned if no change is made.
   * A shallow reference equality check is made on the attribute value, if a change is made. A new instance of {@code ImmutableAdminNotice} is created with a reference to the attribute value.
   * @param value A new value for link
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAdminNotice withLink(String value) {
    String newValue = Objects.requireNonNull(value, "link");
    if (this.link.equals(newValue)) return this;
    return validate(new ImmutableAdminNotice(this.message, this.severity, newValue, this.external, this.dismissible, this.visibleToAdministratorsOf));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminNotice#isExternal() isExternal} attribute.
   * A value equality check is made and the same instance is returned if no change is made.
   * @param value A new value for isExternal
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAdminNotice withExternal(boolean value) {
    if (this.external == value) return this;
    return validate(new ImmutableAdminNotice(this.message, this.severity, this.link, value, this.dismissible, this.visibleToAdministratorsOf));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminNotice#isDismissible() dismissible} attribute.
   * A value equality check is made and the same instance is returned if no change is made.
   * @param value A new value for dismissible
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableAdminNotice withDismissible(boolean value) {
    if (this.dismissible == value) return this;
    return validate(new ImmutableAdminNotice(this.message, this.severity, this.link, this.external, value, this.visibleToAdministratorsOf));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminNotice#getAuthResources() visibleToAdministratorsOf} attribute.
   * A new instance of {@code ImmutableAdminNotice} is created with the given elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAdminNotice withVisibleToAdministratorsOf(AdminAuthResource... elements) {
    ImmutableSet<AdminAuthResource> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return validate(new ImmutableAdminNotice(this.message, this.severity, this.link, this.external, this.dismissible, newValue));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminNotice#getAuthResources() visibleToAdministratorsOf} attribute.
   * A shallow reference equality check is made and the same instance is returned if the same set is given.
   * @param elements An iterable of visibleToAdministratorsOf elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAdminNotice withVisibleToAdministratorsOf(Iterable<AdminAuthResource> elements) {
    if (this.visibleToAdministratorsOf == elements) return this;
    ImmutableSet<AdminAuthResource> newValue = Sets.immutableEnumSet(elements);
    return validate(new ImmutableAdminNotice(this.message, this.severity, this.link, this.external, this.dismissible, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAdminNotice} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAdminNotice
        && equalTo((ImmutableAdminNotice) another);
  }

  private boolean equalTo(ImmutableAdminNotice another) {
    return message.equals(another.message)
        && severity.equals(another.severity)
        && link.equals(another.link)
        && external == another.external
        && dismissible == another.dismissible
        && visibleToAdministratorsOf.equals(another.visibleToAdministratorsOf);
  }

  /**
   * Computes a hash code from attributes: {@code message}, {@code severity}, {@code link}, {@code external}, {@code dismissible}, {@code visibleToAdministratorsOf}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + message.hashCode();
    h += (h << 5) + severity.hashCode();
    h += (h << 5) + link.hashCode();
    h += (h << 5) + Booleans.hashCode(external);
    h += (h << 5) + Booleans.hashCode(dismissible);
    h += (h << 5) + visibleToAdministratorsOf.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AdminNotice} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AdminNotice")
        .omitNullValues()
        .add("message", message)
        .add("severity", severity)
        .add("link", link)
        .add("external", external)
        .add("dismissible", dismissible)
        .add("visibleToAdministratorsOf", visibleToAdministratorsOf)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AdminNotice", generator = "Immutables")
  static final class AdminNoticeJson implements AdminNotice {
    @JsonIgnore @Nullable String message;
    @JsonIgnore @Nullable Severity severity;
    @JsonIgnore @Nullable String link;
    @JsonIgnore boolean external;
    @JsonIgnore boolean externalSet;
    @JsonIgnore boolean dismissible;
    @JsonIgnore boolean dismissibleSet;
    @JsonIgnore @Nullable Set<AdminAuthResource> visibleToAdministratorsOf = ImmutableSet.of();
    @JsonIgnore boolean visibleSet;

    @JsonProperty(value = "message", required = true)
    public void setMessage(String message) {
      this.message = message;
    }

    @JsonProperty(value = "severity", required = true)
    public void setSeverity(Severity severity) {
      this.severity = severity;
    }

    @JsonProperty(value = "link", required = true)
    public void setLink(String link) {
      this.link = link;
    }

    @JsonProperty("isExternal")
    public void setExternal(boolean external) {
      this.external = external;
      this.externalSet = true;
    }

    @JsonProperty("dismissible")
    public void setDismissible(boolean dismissible) {
      this.dismissible = dismissible;
      this.dismissibleSet = true;
    }

    @JsonProperty("visibleToAdministratorsOf")
    public void setVisibleToAdministratorsOf(Set<AdminAuthResource> visibleToAdministratorsOf) {
      this.visibleToAdministratorsOf = visibleToAdministratorsOf;
      this.visibleSet = null != visibleToAdministratorsOf;
    }

    @Override
    public String getMessage() { throw new UnsupportedOperationException(); }

    @Override
    public Severity getSeverity() { throw new UnsupportedOperationException(); }

    @Override
    public String getLink() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isExternal() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isDismissible() { throw new UnsupportedOperationException(); }

    @Override
    public Set<AdminAuthResource> getAuthResources() { throw new UnsupportedOperationException(); }
  }

  /** Jackson creator that builds the value from the deserialized {@link AdminNoticeJson}. */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAdminNotice fromJson(AdminNoticeJson json) {
    AdminNoticeBuilder _builder = builder();
    if (json.message != null) {
      _builder.setMessage(json.message);
    }
    if (json.severity != null) {
      _builder.setSeverity(json.severity);
    }
    if (json.link != null) {
      _builder.setLink(json.link);
    }
    if (json.externalSet) {
      _builder.setExternal(json.external);
    }
    if (json.dismissibleSet) {
      _builder.dismissible(json.dismissible);
    }
    if (json.visibleSet) {
      _builder.addAllVisibleToAdministratorsOf(json.visibleToAdministratorsOf);
    }
    return _builder.build();
  }

  private static ImmutableAdminNotice validate(ImmutableAdminNotice instance) {
    instance.validateResources();
    instance.validateUrl();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AdminNotice} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableAdminNotice instance
   */
  public static ImmutableAdminNotice copyOf(AdminNotice instance) {
    if (instance instanceof ImmutableAdminNotice) {
      return (ImmutableAdminNotice) instance;
    }
    return ImmutableAdminNotice.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAdminNotice AdminNotice}.
   * <pre>
   * ImmutableAdminNotice.builder()
   *    .setMessage(String) // required {@link AdminNotice#getMessage() message}
   *    .setSeverity(com.torronix.enterprise.app.notice.AdminNotice.Severity) // required {@link AdminNotice#getSeverity() severity}
   *    .setLink(String) // required {@link AdminNotice#getLink() link}
   *    .setExternal(boolean) // optional {@link AdminNotice#isExternal() isExternal}
   *    .dismissible(boolean) // optional {@link AdminNotice#isDismissible() dismissible}
   *    .addVisibleToAdministratorsOf|addAllVisibleToAdministratorsOf(com.torronix.enterprise.auth.resource.AdminAuthResource) // {@link AdminNotice#getAuthResources() visibleToAdministratorsOf} elements
   *    .build();
   * </pre>
   * @return A new AdminNotice builder
   */
  public static AdminNoticeBuilder builder() {
    return new AdminNoticeBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableAdminNotice AdminNotice}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code AdminNoticeBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AdminNotice", generator = "Immutables")
  public static final class AdminNoticeBuilder implements AdminNotice.Template {
    private static final long INIT_BIT_MESSAGE = 0x1L;
    private static final long INIT_BIT_SEVERITY = 0x2L;
    private static final long INIT_BIT_LINK = 0x4L;
    private static final long OPT_BIT_EXTERNAL = 0x1L;
    private static final long OPT_BIT_VISIBLE_TO_ADMINISTRATORS = 0x2L;
    private static final long OPT_BIT_DISMISSIBLE = 0x4L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable String message;
    private @Nullable Severity severity;
    private @Nullable String link;
    private boolean external;
    private boolean dismissible;
    private ImmutableSet.Builder<AdminAuthResource> visibleToAdministratorsOf = ImmutableSet.builder();

    private AdminNoticeBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AdminNotice} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder from(AdminNotice instance) {
      Objects.requireNonNull(instance, "instance");
      setMessage(instance.getMessage());
      setSeverity(instance.getSeverity());
      setLink(instance.getLink());
      setExternal(instance.isExternal());
      dismissible(instance.isDismissible());
      addAllVisibleToAdministratorsOf(instance.getAuthResources());
      return this;
    }

    /**
     * Initializes the value for the {@link AdminNotice#getMessage() message} attribute.
     * @param message The value for message 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "message", required = true)
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder setMessage(String message) {
      this.message = Objects.requireNonNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link AdminNotice#getSeverity() severity} attribute.
     * @param severity The value for severity 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "severity", required = true)
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder setSeverity(Severity severity) {
      this.severity = Objects.requireNonNull(severity, "severity");
      initBits &= ~INIT_BIT_SEVERITY;
      return this;
    }

    /**
     * Initializes the value for the {@link AdminNotice#getLink() link} attribute.
     * @param link The value for link 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "link", required = true)
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder setLink(String link) {
      this.link = Objects.requireNonNull(link, "link");
      initBits &= ~INIT_BIT_LINK;
      return this;
    }

    /**
     * Initializes the value for the {@link AdminNotice#isExternal() isExternal} attribute.
     * @param external The value for isExternal 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isExternal")
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder setExternal(boolean external) {
      this.external = external;
      optBits |= OPT_BIT_EXTERNAL;
      return this;
    }

    /**
     * Initializes the value for the {@link AdminNotice#isDismissible() dismissible} attribute.
     * @param dismissible The value for dismissible 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dismissible")
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder dismissible(boolean dismissible) {
      this.dismissible = dismissible;
      optBits |= OPT_BIT_DISMISSIBLE;
      return this;
    }

    /**
     * Adds one element to {@link AdminNotice#getAuthResources() visibleToAdministratorsOf} set.
     * @param element A visibleToAdministratorsOf element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder addVisibleToAdministratorsOf(AdminAuthResource element) {
      visibleToAdministratorsOf.add(element);
      optBits |= OPT_BIT_VISIBLE_TO_ADMINISTRATORS;
      return this;
    }

    /**
     * Adds elements to {@link AdminNotice#getAuthResources() visibleToAdministratorsOf} set.
     * @param elements An array of visibleToAdministratorsOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder addVisibleToAdministratorsOf(AdminAuthResource... elements) {
      visibleToAdministratorsOf.addAll(Arrays.asList(elements));
      optBits |= OPT_BIT_VISIBLE_TO_ADMINISTRATORS;
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AdminNotice#getAuthResources() visibleToAdministratorsOf} set.
     * @param elements An iterable of visibleToAdministratorsOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("visibleToAdministratorsOf")
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder setVisibleToAdministratorsOf(Iterable<AdminAuthResource> elements) {
      visibleToAdministratorsOf = ImmutableSet.builder();
      return addAllVisibleToAdministratorsOf(elements);
    }

    /**
     * Adds elements to {@link AdminNotice#getAuthResources() visibleToAdministratorsOf} set.
     * @param elements An iterable of visibleToAdministratorsOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AdminNoticeBuilder addAllVisibleToAdministratorsOf(Iterable<AdminAuthResource> elements) {
      this.visibleToAdministratorsOf.addAll(elements);
      optBits |= OPT_BIT_VISIBLE_TO_ADMINISTRATORS;
      return this;
    }

    /**
     * Resets the builder to its initial state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public AdminNoticeBuilder clear() {
      initBits = 0x7L;
      optBits = 0;
      message = null;
      severity = null;
      link = null;
      external = false;
      dismissible = false;
      visibleToAdministratorsOf = ImmutableSet.builder();
      return this;
    }

    /**
     * Builds a new {@link ImmutableAdminNotice AdminNotice}.
     * @return An immutable instance of AdminNotice
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAdminNotice build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return ImmutableAdminNotice.validate(new ImmutableAdminNotice(this));
    }

    private boolean isExternalSet() {
      return (optBits & OPT_BIT_EXTERNAL) != 0;
    }

    private boolean isDismissibleSet() {
      return (optBits & OPT_BIT_DISMISSIBLE) != 0;
    }

    private boolean isVisibleToAdministratorsOfSet() {
      return (optBits & OPT_BIT_VISIBLE_TO_ADMINISTRATORS) != 0;
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MESSAGE) != 0) attributes.add("message");
      if ((initBits & INIT_BIT_SEVERITY) != 0) attributes.add("severity");
      if ((initBits & INIT_BIT_LINK) != 0) attributes.add("link");
      return "Cannot build AdminNotice, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * @return The computed-at-construction value of the {@code visibleToAdministratorsOf} attribute
   */
  @JsonIgnore
  @Override
  public Set getAuthResources() {
    return getImmutableVisibleToAdministratorsOf();
  }
}

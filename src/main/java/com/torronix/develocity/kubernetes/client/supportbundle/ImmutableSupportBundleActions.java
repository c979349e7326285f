package com.torronix.develocity.kubernetes.client.supportbundle;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "SupportBundleActions", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableSupportBundleActions implements SupportBundle {
  private final ImmutableList<SupportBundleItem> actions;
  private final ImmutableList<Runnable> cleanup;

  private ImmutableSupportBundleActions(
      ImmutableList<SupportBundleItem> actions,
      ImmutableList<Runnable> cleanup) {
    this.actions = actions;
    this.cleanup = cleanup;
  }

  @JsonProperty("actions")
  public ImmutableList<SupportBundleItem> getActionList() {
    return actions;
  }

  @JsonProperty("cleanup")
  public ImmutableList<Runnable> getCleanup() {
    return cleanup;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link SupportBundle#getActions() actions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSupportBundleActions addActions(SupportBundleItem... elements) {
    ImmutableList<SupportBundleItem> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableSupportBundleActions(newValue, this.cleanup));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link SupportBundle#getActions() actions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of actions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSupportBundleActions withActions(Iterable<? extends SupportBundleItem> elements) {
    if (this.actions == elements) return this;
    ImmutableList<SupportBundleItem> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableSupportBundleActions(newValue, this.cleanup));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link SupportBundle#getCleanupTasks() cleanup}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSupportBundleActions addCleanups(Runnable... elements) {
    ImmutableList<Runnable> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableSupportBundleActions(this.actions, newValue));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link SupportBundle#getCleanupTasks() cleanup}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of cleanup elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSupportBundleActions withCleanup(Iterable<? extends Runnable> elements) {
    if (this.cleanup == elements) return this;
    ImmutableList<Runnable> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableSupportBundleActions(this.actions, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSupportBundleActions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSupportBundleActions
        && equalTo((ImmutableSupportBundleActions) another);
  }

  private boolean equalTo(ImmutableSupportBundleActions another) {
    return actions.equals(another.actions)
        && cleanup.equals(another.cleanup);
  }

  /**
   * Computes a hash code from attributes: {@code actions}, {@code cleanup}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + actions.hashCode();
    h += (h << 5) + cleanup.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SupportBundleActions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SupportBundleActions")
        .omitNullValues()
        .add("actions", actions)
        .add("cleanup", cleanup)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link SupportBundle} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SupportBundleActions instance
   */
  public static ImmutableSupportBundleActions copyOf(SupportBundle instance) {
    if (instance instanceof ImmutableSupportBundleActions) {
      return (ImmutableSupportBundleActions) instance;
    }
    return ImmutableSupportBundleActions.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSupportBundleActions ImmutableSupportBundleActions}.
   * @return A new ImmutableSupportBundleActions builder
   */
  public static ImmutableSupportBundleActionsBuilder builder() {
    return new ImmutableSupportBundleActionsBuilder();
  }

  /**
   * @return The value of the {@code actions} attribute
   */
  @Override
  @JsonProperty("actions")
  public List<SupportBundleItem> getActions() {
    return getActionList();
  }

  /**
   * @return The value of the {@code cleanup} attribute
   */
  @Override
  @JsonProperty("cleanup")
  public List<Runnable> getCleanupTasks() {
    return getCleanup();
  }

  /**
   * Used by Jackson library.
   * @deprecated Do not use this constructor in your code, internal use only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSupportBundleActions fromJson(ImmutableSupportBundleActionsJson json) {
    ImmutableSupportBundleActionsBuilder builder = ImmutableSupportBundleActions.builder();
    if (json.actions != null) {
      builder.addAllActions(json.actions);
    }
    if (json.cleanup != null) {
      builder.addAllCleanups(json.cleanup);
    }
    return builder.build();
  }

  private static ImmutableSupportBundleActions validate(ImmutableSupportBundleActions instance) {
    instance.validateLastAction();
    return instance;
  }

  /**
   * Builds instances of type {@link ImmutableSupportBundleActions ImmutableSupportBundleActions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableSupportBundleActionsBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SupportBundleActions", generator = "Immutables")
  public static final class ImmutableSupportBundleActionsBuilder
      implements SupportBundle.SupportBundleSpec {
    private ImmutableList.Builder<SupportBundleItem> actions = ImmutableList.builder();
    private ImmutableList.Builder<Runnable> cleanup = ImmutableList.builder();

    private ImmutableSupportBundleActionsBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code SupportBundle} instance.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder mergeFrom(SupportBundle instance) {
      Objects.requireNonNull(instance, "instance");
      addAllActions(instance.getActions());
      addAllCleanups(instance.getCleanupTasks());
      return this;
    }

    /**
     * Adds one element to {@link SupportBundle#getActions() actions} list.
     * @param element A actions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder addAction(SupportBundleItem element) {
      actions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link SupportBundle#getActions() actions} list.
     * @param elements An array of actions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder addActions(SupportBundleItem... elements) {
      actions.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link SupportBundle#getActions() actions} list.
     * @param elements An iterable of actions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("actions")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder setActions(Iterable<? extends SupportBundleItem> elements) {
      this.actions = ImmutableList.builder();
      return addAllActions(elements);
    }

    /**
     * Adds elements to {@link SupportBundle#getActions() actions} list.
     * @param elements An iterable of actions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder addAllActions(Iterable<? extends SupportBundleItem> elements) {
      this.actions.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link SupportBundle#getCleanupTasks() cleanup} list.
     * @param element A cleanup element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder addCleanup(Runnable element) {
      cleanup.add(element);
      return this;
    }

    /**
     * Adds elements to {@link SupportBundle#getCleanupTasks() cleanup} list.
     * @param elements An array of cleanup elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder addCleanups(Runnable... elements) {
      cleanup.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link SupportBundle#getCleanupTasks() cleanup} list.
     * @param elements An iterable of cleanup elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cleanup")
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder setCleanup(Iterable<? extends Runnable> elements) {
      this.cleanup = ImmutableList.builder();
      return addAllCleanups(elements);
    }

    /**
     * Adds elements to {@link SupportBundle#getCleanupTasks() cleanup} list.
     * @param elements An iterable of cleanup elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSupportBundleActionsBuilder addAllCleanups(Iterable<? extends Runnable> elements) {
      this.cleanup.addAll(elements);
      return this;
    }

    /**
     * Clears the value of any previously set attributes on the builder, allowing reuse of the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableSupportBundleActionsBuilder clear() {
      actions = ImmutableList.builder();
      cleanup = ImmutableList.builder();
      return this;
    }

    /**
     * Builds a new {@link ImmutableSupportBundleActions ImmutableSupportBundleActions}.
     * @return An immutable instance of SupportBundleActions
     */
    public ImmutableSupportBundleActions build() {
      return ImmutableSupportBundleActions.validate(new ImmutableSupportBundleActions(actions.build(), cleanup.build()));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Used by Jackson library.
   * @deprecated Do not use this type in your code, internal use only
   */
  @Deprecated
  @Generated(from = "SupportBundleActions", generator = "Immutables")
  @JsonDeserialize
  static final class ImmutableSupportBundleActionsJson implements SupportBundle {
    @JsonIgnore
    @Nullable
    List<SupportBundleItem> actions = ImmutableList.of();
    @JsonIgnore
    @Nullable
    List<Runnable> cleanup = ImmutableList.of();
    @JsonProperty("actions")
    public void setActions(List<SupportBundleItem> actions) { this.actions = actions; }
    @JsonProperty("cleanup")
    public void setCleanup(List<Runnable> cleanup) { this.cleanup = cleanup; }
    @Override
    public List<SupportBundleItem> getActions() { throw new UnsupportedOperationException(); }
    @Override
    public List<Runnable> getCleanupTasks() { throw new UnsupportedOperationException(); }
  }
}

package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.LocalDate;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(
    from = "ScanCopyDeletionPointInfo_1",
    generator = "Immutables"
)
@SuppressFBWarnings
public final class DeletionPointInfoImpls {
  private DeletionPointInfoImpls() {}

  @CheckReturnValue
  @Generated(
      from = "ScanCopyDeletionPointInfo_1.Request",
      generator = "Immutables"
  )
  @Immutable
  public static final class DeletionRequestImpl implements DeletionPointInfoEndpoint.Request {
    private DeletionRequestImpl(DeletionRequestBuilder builder) {
    }

    /**
     * This instance is equal to all instances of {@code DeletionRequestImpl} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof DeletionRequestImpl
          && equalTo((DeletionRequestImpl) another);
    }

    private boolean equalTo(DeletionRequestImpl another) {
      return true;
    }

    /**
     * Returns a constant hash code, as there are no attributes.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      return 1747958821;
    }

    /**
     * Prints the immutable value {@code Request}.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return "Request{"
          + "}";
    }

    /**
     * Generated Jackson wrapper type for {@link DeletionPointInfoEndpoint.Request}.
     */
    @Deprecated @JsonDeserialize
    @Generated(
        from = "ScanCopyDeletionPointInfo_1.Request",
        generator = "Immutables"
    )
    static final class DeletionRequestJson implements DeletionPointInfoEndpoint.Request {
    }

    /**
     * JSON creation proxy for {@link #DeletionRequestImpl}.
     *
     * @deprecated Only for Jackson deserialization.
     */
    @Deprecated @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static DeletionRequestImpl fromJson(DeletionRequestJson json) {
      return DeletionRequestImpl.builder()
          .build();
    }

    /**
     * Creates an immutable copy of a {@link DeletionPointInfoEndpoint.Request} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If the instance is already a {@code DeletionRequestImpl}, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Request instance
     */
    public static DeletionRequestImpl copyOf(DeletionPointInfoEndpoint.Request instance) {
      if (instance instanceof DeletionRequestImpl) {
        return (DeletionRequestImpl) instance;
      }
      return DeletionRequestImpl.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link DeletionPointInfoEndpoint.Request Request}.
     * <pre>
     * DeletionRequestImpl.builder()
     *    .build();
     * </pre>
     * @return A new DeletionRequestImpl builder
     */
    public static DeletionRequestBuilder builder() {
      return new DeletionRequestBuilder();
    }

    /**
     * Builds instances of type {@link DeletionPointInfoEndpoint.Request Request}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code DeletionRequestBuilder} is not thread-safe and generally should not be stored in a field or collection,
     *  but instead used immediately to create instances.</em>
     */
    @Generated(
        from = "ScanCopyDeletionPointInfo_1.Request",
        generator = "Immutables"
    )
    public static final class DeletionRequestBuilder implements DeletionPointInfoEndpoint.Request.Builder {

      private DeletionRequestBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code DeletionPointInfoEndpoint.Request} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue
      public final DeletionRequestBuilder from(DeletionPointInfoEndpoint.Request instance) {
        Objects.requireNonNull(instance, "instance");
        return this;
      }

      /**
       * Builds a new {@link DeletionRequestImpl DeletionRequestImpl}.
       * @return An immutable instance of Request
       */
      public DeletionRequestImpl build() {
        return new DeletionRequestImpl(this);
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }
    }
  }

  @CheckReturnValue
  @Generated(
      from = "ScanCopyDeletionPointInfo_1.Response",
      generator = "Immutables"
  )
  @Immutable
  public static final class DeletionResponseImpl implements DeletionPointInfoEndpoint.Response {
    private final @Nullable LocalDate oldestRetainedDate;

    private DeletionResponseImpl(@Nullable LocalDate oldestRetainedDate) {
      this.oldestRetainedDate = oldestRetainedDate;
    }

    /**
     * @return the oldest retained date, if present.
     */
    @JsonProperty("oldestRetainedDate")
    @Override
    public Optional<LocalDate> getOldestRetainedDate() {
      return Optional.ofNullable(oldestRetainedDate);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DeletionPointInfoEndpoint.Response#getOldestRetainedDate() oldestRetainedDate} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for oldestRetainedDate (must not be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final DeletionResponseImpl withOldestRetainedDate(LocalDate value) {
      @Nullable LocalDate newValue = Objects.requireNonNull(value, "oldestRetainedDate");
      if (this.oldestRetainedDate == newValue) return this;
      return new DeletionResponseImpl(newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link DeletionPointInfoEndpoint.Response#getOldestRetainedDate() oldestRetainedDate} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for oldestRetainedDate
     * @return A modified copy of {@code this} object
     */
    public final DeletionResponseImpl withOldestRetainedDate(Optional<? extends LocalDate> optional) {
      @Nullable LocalDate newValue = optional.orElse(null);
      if (this.oldestRetainedDate == newValue) return this;
      return new DeletionResponseImpl(newValue);
    }

    /**
     * This instance is equal to all instances of {@code DeletionResponseImpl} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof DeletionResponseImpl
          && equalTo((DeletionResponseImpl) another);
    }

    private boolean equalTo(DeletionResponseImpl another) {
      return Objects.equals(oldestRetainedDate, another.oldestRetainedDate);
    }

    /**
     * Computes a hash code from attributes: {@code oldestRetainedDate}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + Objects.hashCode(oldestRetainedDate);
      return h;
    }

    /**
     * Prints the immutable value {@code Response} with attribute names.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Response")
          .omitNullValues()
          .add("oldestRetainedDate", oldestRetainedDate)
          .toString();
    }

    /**
     * Generated Jackson wrapper type for {@link DeletionPointInfoEndpoint.Response}.
     */
    @Deprecated @JsonDeserialize
    @Generated(
        from = "ScanCopyDeletionPointInfo_1.Response",
        generator = "Immutables"
    )
    static final class DeletionResponseJson implements DeletionPointInfoEndpoint.Response {
      @JsonIgnore @Nullable Optional<LocalDate> oldestRetainedDate = Optional.empty();

      @JsonProperty("oldestRetainedDate")
      public void setOldestRetainedDate(Optional<LocalDate> oldestRetainedDate) {
        this.oldestRetainedDate = oldestRetainedDate;
      }

      @Override
      public Optional<LocalDate> getOldestRetainedDate() { throw new UnsupportedOperationException(); }
    }

    /**
     * JSON creation proxy for {@link #DeletionResponseImpl}.
     *
     * @deprecated Only for Jackson deserialization.
     */
    @Deprecated @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static DeletionResponseImpl fromJson(DeletionResponseJson json) {
      DeletionResponseBuilder builder = DeletionResponseImpl.builder();
      if (json.oldestRetainedDate != null) {
        builder.setOldestRetainedDate(json.oldestRetainedDate);
      }
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link DeletionPointInfoEndpoint.Response} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If the instance is already a {@code DeletionResponseImpl}, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Response instance
     */
    public static DeletionResponseImpl copyOf(DeletionPointInfoEndpoint.Response instance) {
      if (instance instanceof DeletionResponseImpl) {
        return (DeletionResponseImpl) instance;
      }
      return DeletionResponseImpl.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link DeletionPointInfoEndpoint.Response Response}.
     * <pre>
     * DeletionResponseImpl.builder()
     *    .setOldestRetainedDate(java.time.LocalDate) // optional {@link DeletionPointInfoEndpoint.Response#getOldestRetainedDate() oldestRetainedDate}
     *    .build();
     * </pre>
     * @return A new DeletionResponseImpl builder
     */
    public static DeletionResponseBuilder builder() {
      return new DeletionResponseBuilder();
    }

    /**
     * Builds instances of type {@link DeletionPointInfoEndpoint.Response Response}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code DeletionResponseBuilder} is not thread-safe and generally should not be stored in a field or collection,
     *  but instead used immediately to create instances.</em>
     */
    @Generated(
        from = "ScanCopyDeletionPointInfo_1.Response",
        generator = "Immutables"
    )
    public static final class DeletionResponseBuilder implements DeletionPointInfoEndpoint.Response.Builder {
      private @Nullable LocalDate oldestRetainedDate;

      private DeletionResponseBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code DeletionPointInfoEndpoint.Response} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue
      public final DeletionResponseBuilder from(DeletionPointInfoEndpoint.Response instance) {
        Objects.requireNonNull(instance, "instance");
        Optional<LocalDate> oldestRetainedDateOptional = instance.getOldestRetainedDate();
        if (oldestRetainedDateOptional.isPresent()) {
          setOldestRetainedDate(oldestRetainedDateOptional);
        }
        return this;
      }

      /**
       * Initializes the value for the {@link DeletionPointInfoEndpoint.Response#getOldestRetainedDate() oldestRetainedDate} attribute.
       * @param oldestRetainedDate The value for oldestRetainedDate
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue
      public final DeletionResponseBuilder setOldestRetainedDate(LocalDate oldestRetainedDate) {
        this.oldestRetainedDate = Objects.requireNonNull(oldestRetainedDate, "oldestRetainedDate");
        return this;
      }

      /**
       * Initializes the optional value {@link DeletionPointInfoEndpoint.Response#getOldestRetainedDate() oldestRetainedDate} to oldestRetainedDate.
       * @param oldestRetainedDate The value for oldestRetainedDate
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("oldestRetainedDate")
      @CanIgnoreReturnValue
      public final DeletionResponseBuilder setOldestRetainedDate(Optional<? extends LocalDate> oldestRetainedDate) {
        this.oldestRetainedDate = oldestRetainedDate.orElse(null);
        return this;
      }

      /**
       * Builds a new {@link DeletionResponseImpl DeletionResponseImpl}.
       * @return An immutable instance of Response
       */
      public DeletionResponseImpl build() {
        return new DeletionResponseImpl(oldestRetainedDate);
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }
    }
  }

}

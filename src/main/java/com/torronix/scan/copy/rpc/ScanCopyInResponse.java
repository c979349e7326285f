package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "ScanCopyInResponse", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ScanCopyInResponse implements ScanCopyInResult {
  private final @Nullable ScanCopyInResult.RejectionReason failure;

  private ScanCopyInResponse(@Nullable ScanCopyInResult.RejectionReason failure) {
    this.failure = failure;
  }

  /**
   * @return The value of the {@code failure} attribute
   */
  @JsonProperty("failure")
  @Override
  public Optional<ScanCopyInResult.RejectionReason> getRejectionReason() {
    return Optional.ofNullable(failure);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ScanCopyInResult#getRejectionReason() failure} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for failure
   * @return A modified copy of the {@code this} object
   */
  public final ScanCopyInResponse withFailure(ScanCopyInResult.RejectionReason value) {
    ScanCopyInResult.RejectionReason newValue = Objects.requireNonNull(value, "failure");
    if (this.failure == newValue) return this;
    return new ScanCopyInResponse(newValue);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyInResult#getRejectionReason() failure} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for failure
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyInResponse withFailure(Optional<? extends ScanCopyInResult.RejectionReason> optional) {
    ScanCopyInResult.RejectionReason value = optional.orElse(null);
    if (this.failure == value) return this;
    return new ScanCopyInResponse(value);
  }

  /**
   * This instance is equal to all instances of {@code ScanCopyInResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ScanCopyInResponse
        && equalTo((ScanCopyInResponse) another);
  }

  private boolean equalTo(ScanCopyInResponse another) {
    return Objects.equals(failure, another.failure);
  }

  /**
   * Computes a hash code from attributes: {@code failure}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(failure);
    return h;
  }

  /**
   * Prints the immutable value {@code ScanCopyInResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ScanCopyInResponse")
        .omitNullValues()
        .add("failure", failure)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "ScanCopyInResponse", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class ScanCopyInResponseJson implements ScanCopyInResult {
    @JsonIgnore
    @Nullable Optional<ScanCopyInResult.RejectionReason> failure = Optional.empty();

    @JsonProperty("failure")
    public void setFailure(Optional<ScanCopyInResult.RejectionReason> failure) {
      this.failure = failure;
    }

    @Override
    public Optional<ScanCopyInResult.RejectionReason> getRejectionReason() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static ScanCopyInResponse fromJson(ScanCopyInResponseJson json) {
    ScanCopyInResponseBuilder builder = ScanCopyInResponse.builder();
    if (json.failure != null) {
      builder.failure(json.failure);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ScanCopyInResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ScanCopyInResponse instance
   */
  public static ScanCopyInResponse from(ScanCopyInResult instance) {
    if (instance instanceof ScanCopyInResponse) {
      return (ScanCopyInResponse) instance;
    }
    return ScanCopyInResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ScanCopyInResponse ScanCopyInResponse}.
   * <pre>
   * ScanCopyInResponse.builder()
   *    .failure(ScanCopyInResult.RejectionReason) // optional {@link ScanCopyInResult#getRejectionReason() failure}
   *    .build();
   * </pre>
   * @return A new ScanCopyInResponse builder
   */
  public static ScanCopyInResponseBuilder builder() {
    return new ScanCopyInResponseBuilder();
  }

  /**
   * Builds instances of type {@link ScanCopyInResponse ScanCopyInResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ScanCopyInResponseBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ScanCopyInResponse", generator = "Immutables")
  public static final class ScanCopyInResponseBuilder implements ScanCopyInResult.ScanCopyInResultBuilder {
    private @Nullable ScanCopyInResult.RejectionReason failure;

    private ScanCopyInResponseBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ScanCopyInResult} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ScanCopyInResponseBuilder from(ScanCopyInResult instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<ScanCopyInResult.RejectionReason> failureOptional = instance.getRejectionReason();
      if (failureOptional.isPresent()) {
        failure(failureOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ScanCopyInResult#getRejectionReason() failure} attribute.
     * @param failure The value for failure 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ScanCopyInResponseBuilder failure(ScanCopyInResult.RejectionReason failure) {
      this.failure = Objects.requireNonNull(failure, "failure");
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyInResult#getRejectionReason() failure} to failure.
     * @param failure The value for failure
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("failure")
    @CanIgnoreReturnValue 
    public final ScanCopyInResponseBuilder failure(Optional<? extends ScanCopyInResult.RejectionReason> failure) {
      this.failure = failure.orElse(null);
      return this;
    }

    /**
     * Clears the value of this builder by setting it to its default state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ScanCopyInResponseBuilder clear() {
      failure = null;
      return this;
    }

    /**
     * Builds a new {@link ScanCopyInResponse ScanCopyInResponse}.
     * @return An immutable instance of ScanCopyInResponse
     */
    public ScanCopyInResponse build() {
      return new ScanCopyInResponse(failure);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}

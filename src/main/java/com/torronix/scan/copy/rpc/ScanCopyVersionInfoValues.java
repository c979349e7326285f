package com.torronix.scan.copy.rpc;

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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "ScanCopyVersionInfo_1", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
public final class ScanCopyVersionInfoValues {
  private ScanCopyVersionInfoValues() {}

  @Immutable
  @CheckReturnValue
  @Generated(from = "ScanCopyVersionInfo_1.Response", generator = "Immutables")
  public static final class ResponseValue implements VersionInfoEndpoint.Response {
    private final VersionInfoEndpoint.EndpointInfo versionEndpointInfo;
    private final VersionInfoEndpoint.EndpointInfo copyInEndpointInfo;
    private final VersionInfoEndpoint.EndpointInfo copyOutEndpointInfo;
    private final VersionInfoEndpoint.EndpointInfo copyListEndpointInfo;
    private final VersionInfoEndpoint.EndpointInfo deletionPointEndpointInfo;

    private ResponseValue(
        VersionInfoEndpoint.EndpointInfo versionEndpointInfo,
        VersionInfoEndpoint.EndpointInfo copyInEndpointInfo,
        VersionInfoEndpoint.EndpointInfo copyOutEndpointInfo,
        VersionInfoEndpoint.EndpointInfo copyListEndpointInfo,
        VersionInfoEndpoint.EndpointInfo deletionPointEndpointInfo) {
      this.versionEndpointInfo = versionEndpointInfo;
      this.copyInEndpointInfo = copyInEndpointInfo;
      this.copyOutEndpointInfo = copyOutEndpointInfo;
      this.copyListEndpointInfo = copyListEndpointInfo;
      this.deletionPointEndpointInfo = deletionPointEndpointInfo;
    }

    /**
     * @return The value of the {@code versionEndpointInfo} attribute
     */
    @JsonProperty(value = "versionEndpointInfo", required = true)
    @Override
    public VersionInfoEndpoint.EndpointInfo getVersionEndpointInfo() {
      return versionEndpointInfo;
    }

    /**
     * @return The value of the {@code copyInEndpointInfo} attribute
     */
    @JsonProperty(value = "copyInEndpointInfo", required = true)
    @Override
    public VersionInfoEndpoint.EndpointInfo getCopyInEndpointInfo() {
      return copyInEndpointInfo;
    }

    /**
     * @return The value of the {@code copyOutEndpointInfo} attribute
     */
    @JsonProperty(value = "copyOutEndpointInfo", required = true)
    @Override
    public VersionInfoEndpoint.EndpointInfo getCopyOutEndpointInfo() {
      return copyOutEndpointInfo;
    }

    /**
     * @return The value of the {@code copyListEndpointInfo} attribute
     */
    @JsonProperty(value = "copyListEndpointInfo", required = true)
    @Override
    public VersionInfoEndpoint.EndpointInfo getCopyListEndpointInfo() {
      return copyListEndpointInfo;
    }

    /**
     * @return The value of the {@code deletionPointEndpointInfo} attribute
     */
    @JsonProperty(value = "deletionPointEndpointInfo", required = true)
    @Override
    public VersionInfoEndpoint.EndpointInfo getDeletionPointEndpointInfo() {
      return deletionPointEndpointInfo;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.Response#getVersionEndpointInfo() versionEndpointInfo} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for versionEndpointInfo
     * @return A modified copy of the {@code this} object
     */
    public final ResponseValue withVersionEndpointInfo(VersionInfoEndpoint.EndpointInfo value) {
      if (this.versionEndpointInfo == value) return this;
      VersionInfoEndpoint.EndpointInfo newValue = java.util.Objects.requireNonNull(value, "versionEndpointInfo");
      return new ResponseValue(newValue, this.copyInEndpointInfo, this.copyOutEndpointInfo, this.copyListEndpointInfo, this.deletionPointEndpointInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.Response#getCopyInEndpointInfo() copyInEndpointInfo} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for copyInEndpointInfo
     * @return A modified copy of the {@code this} object
     */
    public final ResponseValue withCopyInEndpointInfo(VersionInfoEndpoint.EndpointInfo value) {
      if (this.copyInEndpointInfo == value) return this;
      VersionInfoEndpoint.EndpointInfo newValue = java.util.Objects.requireNonNull(value, "copyInEndpointInfo");
      return new ResponseValue(this.versionEndpointInfo, newValue, this.copyOutEndpointInfo, this.copyListEndpointInfo, this.deletionPointEndpointInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.Response#getCopyOutEndpointInfo() copyOutEndpointInfo} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for copyOutEndpointInfo
     * @return A modified copy of the {@code this} object
     */
    public final ResponseValue withCopyOutEndpointInfo(VersionInfoEndpoint.EndpointInfo value) {
      if (this.copyOutEndpointInfo == value) return this;
      VersionInfoEndpoint.EndpointInfo newValue = java.util.Objects.requireNonNull(value, "copyOutEndpointInfo");
      return new ResponseValue(this.versionEndpointInfo, this.copyInEndpointInfo, newValue, this.copyListEndpointInfo, this.deletionPointEndpointInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.Response#getCopyListEndpointInfo() copyListEndpointInfo} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for copyListEndpointInfo
     * @return A modified copy of the {@code this} object
     */
    public final ResponseValue withCopyListEndpointInfo(VersionInfoEndpoint.EndpointInfo value) {
      if (this.copyListEndpointInfo == value) return this;
      VersionInfoEndpoint.EndpointInfo newValue = java.util.Objects.requireNonNull(value, "copyListEndpointInfo");
      return new ResponseValue(this.versionEndpointInfo, this.copyInEndpointInfo, this.copyOutEndpointInfo, newValue, this.deletionPointEndpointInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.Response#getDeletionPointEndpointInfo() deletionPointEndpointInfo} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for deletionPointEndpointInfo
     * @return A modified copy of the {@code this} object
     */
    public final ResponseValue withDeletionPointEndpointInfo(VersionInfoEndpoint.EndpointInfo value) {
      if (this.deletionPointEndpointInfo == value) return this;
      VersionInfoEndpoint.EndpointInfo newValue = java.util.Objects.requireNonNull(value, "deletionPointEndpointInfo");
      return new ResponseValue(this.versionEndpointInfo, this.copyInEndpointInfo, this.copyOutEndpointInfo, this.copyListEndpointInfo, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ResponseValue} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof ResponseValue
          && equalTo((ResponseValue) another);
    }

    private boolean equalTo(ResponseValue another) {
      return versionEndpointInfo.equals(another.versionEndpointInfo)
          && copyInEndpointInfo.equals(another.copyInEndpointInfo)
          && copyOutEndpointInfo.equals(another.copyOutEndpointInfo)
          && copyListEndpointInfo.equals(another.copyListEndpointInfo)
          && deletionPointEndpointInfo.equals(another.deletionPointEndpointInfo);
    }

    /**
     * Computes a hash code from attributes: {@code versionEndpointInfo}, {@code copyInEndpointInfo}, {@code copyOutEndpointInfo}, {@code copyListEndpointInfo}, {@code deletionPointEndpointInfo}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + versionEndpointInfo.hashCode();
      h += (h << 5) + copyInEndpointInfo.hashCode();
      h += (h << 5) + copyOutEndpointInfo.hashCode();
      h += (h << 5) + copyListEndpointInfo.hashCode();
      h += (h << 5) + deletionPointEndpointInfo.hashCode();
      return h;
    }

    /**
     * Prints the immutable value {@code Response} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Response")
          .omitNullValues()
          .add("versionEndpointInfo", versionEndpointInfo)
          .add("copyInEndpointInfo", copyInEndpointInfo)
          .add("copyOutEndpointInfo", copyOutEndpointInfo)
          .add("copyListEndpointInfo", copyListEndpointInfo)
          .add("deletionPointEndpointInfo", deletionPointEndpointInfo)
          .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "ScanCopyVersionInfo_1.Response", generator = "Immutables")
    static final class ResponseJson implements VersionInfoEndpoint.Response {
      @JsonIgnore @Nullable VersionInfoEndpoint.EndpointInfo versionEndpointInfo;
      @JsonIgnore @Nullable VersionInfoEndpoint.EndpointInfo copyInEndpointInfo;
      @JsonIgnore @Nullable VersionInfoEndpoint.EndpointInfo copyOutEndpointInfo;
      @JsonIgnore @Nullable VersionInfoEndpoint.EndpointInfo copyListEndpointInfo;
      @JsonIgnore @Nullable VersionInfoEndpoint.EndpointInfo deletionPointEndpointInfo;

      @JsonProperty(value = "versionEndpointInfo", required = true)
      public void setVersionEndpointInfo(VersionInfoEndpoint.EndpointInfo versionEndpointInfo) {
        this.versionEndpointInfo = versionEndpointInfo;
      }

      @JsonProperty(value = "copyInEndpointInfo", required = true)
      public void setCopyInEndpointInfo(VersionInfoEndpoint.EndpointInfo copyInEndpointInfo) {
        this.copyInEndpointInfo = copyInEndpointInfo;
      }

      @JsonProperty(value = "copyOutEndpointInfo", required = true)
      public void setCopyOutEndpointInfo(VersionInfoEndpoint.EndpointInfo copyOutEndpointInfo) {
        this.copyOutEndpointInfo = copyOutEndpointInfo;
      }

      @JsonProperty(value = "copyListEndpointInfo", required = true)
      public void setCopyListEndpointInfo(VersionInfoEndpoint.EndpointInfo copyListEndpointInfo) {
        this.copyListEndpointInfo = copyListEndpointInfo;
      }

      @JsonProperty(value = "deletionPointEndpointInfo", required = true)
      public void setDeletionPointEndpointInfo(VersionInfoEndpoint.EndpointInfo deletionPointEndpointInfo) {
        this.deletionPointEndpointInfo = deletionPointEndpointInfo;
      }

      @Override
      public VersionInfoEndpoint.EndpointInfo getVersionEndpointInfo() { throw new UnsupportedOperationException(); }
      @Override
      public VersionInfoEndpoint.EndpointInfo getCopyInEndpointInfo() { throw new UnsupportedOperationException(); }
      @Override
      public VersionInfoEndpoint.EndpointInfo getCopyOutEndpointInfo() { throw new UnsupportedOperationException(); }
      @Override
      public VersionInfoEndpoint.EndpointInfo getCopyListEndpointInfo() { throw new UnsupportedOperationException(); }
      @Override
      public VersionInfoEndpoint.EndpointInfo getDeletionPointEndpointInfo() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json JSON-bindable data structure
     * @return An immutable value type
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ResponseValue fromJson(ResponseJson json) {
      ResponseValue.ResponseBuilder builder = ResponseValue.builder();
      if (json.versionEndpointInfo != null) {
        builder.versionEndpointInfo(json.versionEndpointInfo);
      }
      if (json.copyInEndpointInfo != null) {
        builder.copyInEndpointInfo(json.copyInEndpointInfo);
      }
      if (json.copyOutEndpointInfo != null) {
        builder.copyOutEndpointInfo(json.copyOutEndpointInfo);
      }
      if (json.copyListEndpointInfo != null) {
        builder.copyListEndpointInfo(json.copyListEndpointInfo);
      }
      if (json.deletionPointEndpointInfo != null) {
        builder.deletionPointEndpointInfo(json.deletionPointEndpointInfo);
      }
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link VersionInfoEndpoint.Response} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Response instance
     */
    public static ResponseValue copyOf(VersionInfoEndpoint.Response instance) {
      if (instance instanceof ResponseValue) {
        return (ResponseValue) instance;
      }
      return ResponseValue.builder()
          .mergeFrom(instance)
          .build();
    }

    /**
     * Creates a builder for {@link ResponseValue ResponseValue}.
     * <pre>
     * ResponseValue.builder()
     *    .versionEndpointInfo(com.torronix.scan.copy.rpc.VersionInfoEndpoint.EndpointInfo) // required {@link VersionInfoEndpoint.Response#getVersionEndpointInfo() versionEndpointInfo}
     *    .copyInEndpointInfo(com.torronix.scan.copy.rpc.VersionInfoEndpoint.EndpointInfo) // required {@link VersionInfoEndpoint.Response#getCopyInEndpointInfo() copyInEndpointInfo}
     *    .copyOutEndpointInfo(com.torronix.scan.copy.rpc.VersionInfoEndpoint.EndpointInfo) // required {@link VersionInfoEndpoint.Response#getCopyOutEndpointInfo() copyOutEndpointInfo}
     *    .copyListEndpointInfo(com.torronix.scan.copy.rpc.VersionInfoEndpoint.EndpointInfo) // required {@link VersionInfoEndpoint.Response#getCopyListEndpointInfo() copyListEndpointInfo}
     *    .deletionPointEndpointInfo(com.torronix.scan.copy.rpc.VersionInfoEndpoint.EndpointInfo) // required {@link VersionInfoEndpoint.Response#getDeletionPointEndpointInfo() deletionPointEndpointInfo}
     *    .build();
     * </pre>
     * @return A new ResponseValue builder
     */
    public static ResponseValue.ResponseBuilder builder() {
      return new ResponseValue.ResponseBuilder();
    }

    /**
     * Builds instances of type {@link ResponseValue ResponseValue}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ResponseBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ScanCopyVersionInfo_1.Response", generator = "Immutables")
    public static final class ResponseBuilder implements VersionInfoEndpoint.Response.Builder {
      private static final long INIT_BIT_VERSION_ENDPOINT_INFO = 0x1L;
      private static final long INIT_BIT_COPY_IN_ENDPOINT_INFO = 0x2L;
      private static final long INIT_BIT_COPY_OUT_ENDPOINT_INFO = 0x4L;
      private static final long INIT_BIT_COPY_LIST_ENDPOINT_INFO = 0x8L;
      private static final long INIT_BIT_DELETION_POINT_ENDPointInfo = 0x10L;
      private long initBits = 0x1fL;

      private @Nullable VersionInfoEndpoint.EndpointInfo versionEndpointInfo;
      private @Nullable VersionInfoEndpoint.EndpointInfo copyInEndpointInfo;
      private @Nullable VersionInfoEndpoint.EndpointInfo copyOutEndpointInfo;
      private @Nullable VersionInfoEndpoint.EndpointInfo copyListEndpointInfo;
      private @Nullable VersionInfoEndpoint.EndpointInfo deletionPointEndpointInfo;

      private ResponseBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code Response} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue 
      public final ResponseValue.ResponseBuilder mergeFrom(VersionInfoEndpoint.Response instance) {
        java.util.Objects.requireNonNull(instance, "instance");
        versionEndpointInfo(instance.getVersionEndpointInfo());
        copyInEndpointInfo(instance.getCopyInEndpointInfo());
        copyOutEndpointInfo(instance.getCopyOutEndpointInfo());
        copyListEndpointInfo(instance.getCopyListEndpointInfo());
        deletionPointEndpointInfo(instance.getDeletionPointEndpointInfo());
        return (ResponseValue.ResponseBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.Response#getVersionEndpointInfo() versionEndpointInfo} attribute.
       * @param versionEndpointInfo The value for versionEndpointInfo 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "versionEndpointInfo", required = true)
      @CanIgnoreReturnValue 
      public final ResponseValue.ResponseBuilder versionEndpointInfo(VersionInfoEndpoint.EndpointInfo versionEndpointInfo) {
        this.versionEndpointInfo = java.util.Objects.requireNonNull(versionEndpointInfo, "versionEndpointInfo");
        initBits &= ~INIT_BIT_VERSION_ENDPOINT_INFO;
        return (ResponseValue.ResponseBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.Response#getCopyInEndpointInfo() copyInEndpointInfo} attribute.
       * @param copyInEndpointInfo The value for copyInEndpointInfo 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "copyInEndpointInfo", required = true)
      @CanIgnoreReturnValue 
      public final ResponseValue.ResponseBuilder copyInEndpointInfo(VersionInfoEndpoint.EndpointInfo copyInEndpointInfo) {
        this.copyInEndpointInfo = java.util.Objects.requireNonNull(copyInEndpointInfo, "copyInEndpointInfo");
        initBits &= ~INIT_BIT_COPY_IN_ENDPOINT_INFO;
        return (ResponseValue.ResponseBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.Response#getCopyOutEndpointInfo() copyOutEndpointInfo} attribute.
       * @param copyOutEndpointInfo The value for copyOutEndpointInfo 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "copyOutEndpointInfo", required = true)
      @CanIgnoreReturnValue 
      public final ResponseValue.ResponseBuilder copyOutEndpointInfo(VersionInfoEndpoint.EndpointInfo copyOutEndpointInfo) {
        this.copyOutEndpointInfo = java.util.Objects.requireNonNull(copyOutEndpointInfo, "copyOutEndpointInfo");
        initBits &= ~INIT_BIT_COPY_OUT_ENDPOINT_INFO;
        return (ResponseValue.ResponseBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.Response#getCopyListEndpointInfo() copyListEndpointInfo} attribute.
       * @param copyListEndpointInfo The value for copyListEndpointInfo 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "copyListEndpointInfo", required = true)
      @CanIgnoreReturnValue 
      public final ResponseValue.ResponseBuilder copyListEndpointInfo(VersionInfoEndpoint.EndpointInfo copyListEndpointInfo) {
        this.copyListEndpointInfo = java.util.Objects.requireNonNull(copyListEndpointInfo, "copyListEndpointInfo");
        initBits &= ~INIT_BIT_COPY_LIST_ENDPOINT_INFO;
        return (ResponseValue.ResponseBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.Response#getDeletionPointEndpointInfo() deletionPointEndpointInfo} attribute.
       * @param deletionPointEndpointInfo The value for deletionPointEndpointInfo 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "deletionPointEndpointInfo", required = true)
      @CanIgnoreReturnValue 
      public final ResponseValue.ResponseBuilder deletionPointEndpointInfo(VersionInfoEndpoint.EndpointInfo deletionPointEndpointInfo) {
        this.deletionPointEndpointInfo = java.util.Objects.requireNonNull(deletionPointEndpointInfo, "deletionPointEndpointInfo");
        initBits &= ~INIT_BIT_DELETION_POINT_ENDPointInfo;
        return (ResponseValue.ResponseBuilder) this;
      }

      /**
       * Builds a new {@link ResponseValue ResponseValue}.
       * @return An immutable instance of Response
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public ResponseValue build() {
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return new ResponseValue(versionEndpointInfo, copyInEndpointInfo, copyOutEndpointInfo, copyListEndpointInfo, deletionPointEndpointInfo);
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<>();
        if ((initBits & INIT_BIT_VERSION_ENDPOINT_INFO) != 0) attributes.add("versionEndpointInfo");
        if ((initBits & INIT_BIT_COPY_IN_ENDPOINT_INFO) != 0) attributes.add("copyInEndpointInfo");
        if ((initBits & INIT_BIT_COPY_OUT_ENDPOINT_INFO) != 0) attributes.add("copyOutEndpointInfo");
        if ((initBits & INIT_BIT_COPY_LIST_ENDPOINT_INFO) != 0) attributes.add("copyListEndpointInfo");
        if ((initBits & INIT_BIT_DELETION_POINT_ENDPointInfo) != 0) attributes.add("deletionPointEndpointInfo");
        return "Cannot build Response, some of required attributes are not set " + attributes;
      }
    }
  }

  @Immutable
  @CheckReturnValue
  @Generated(from = "ScanCopyVersionInfo_1.Request", generator = "Immutables")
  public static final class RequestValue implements VersionInfoEndpoint.Request {
    private RequestValue(RequestValue.RequestBuilder builder) {
    }

    /**
     * This instance is equal to all instances of {@code RequestValue} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof RequestValue
          && equalTo((RequestValue) another);
    }

    private boolean equalTo(@SuppressWarnings("unused") RequestValue another) {
      return true;
    }

    /**
     * Returns a constant hash code, as the type has no attributes.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      return 23811675;
    }

    /**
     * Prints the immutable value {@code Request}.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Request")
          .omitNullValues()
          .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "ScanCopyVersionInfo_1.Request", generator = "Immutables")
    static final class RequestJson implements VersionInfoEndpoint.Request {
    }

    /**
     * @param json JSON-bindable data structure
     * @return An immutable value type
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static RequestValue fromJson(RequestJson json) {
      RequestValue.RequestBuilder builder = RequestValue.builder();
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link VersionInfoEndpoint.Request} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Request instance
     */
    public static RequestValue copyOf(VersionInfoEndpoint.Request instance) {
      if (instance instanceof RequestValue) {
        return (RequestValue) instance;
      }
      return RequestValue.builder()
          .mergeFrom(instance)
          .build();
    }

    /**
     * Creates a builder for {@link RequestValue RequestValue}.
     * <pre>
     * RequestValue.builder()
     *    .build();
     * </pre>
     * @return A new RequestValue builder
     */
    public static RequestValue.RequestBuilder builder() {
      return new RequestValue.RequestBuilder();
    }

    /**
     * Builds instances of type {@link RequestValue RequestValue}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code RequestBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ScanCopyVersionInfo_1.Request", generator = "Immutables")
    public static final class RequestBuilder implements VersionInfoEndpoint.Request.Builder {

      private RequestBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code Request} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue 
      public final RequestValue.RequestBuilder mergeFrom(VersionInfoEndpoint.Request instance) {
        java.util.Objects.requireNonNull(instance, "instance");
        return (RequestValue.RequestBuilder) this;
      }

      /**
       * Builds a new {@link RequestValue RequestValue}.
       * @return An immutable instance of Request
       */
      public RequestValue build() {
        return new RequestValue(this);
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }
    }
  }

  @Immutable
  @CheckReturnValue
  @Generated(from = "ScanCopyVersionInfo_1.EndpointInfo", generator = "Immutables")
  public static final class EndpointInfoValue implements VersionInfoEndpoint.EndpointInfo {
    private final int minVersion;
    private final int maxVersion;
    private final boolean isAnonymousAllowed;

    private EndpointInfoValue(
        int minVersion,
        int maxVersion,
        boolean isAnonymousAllowed) {
      this.minVersion = minVersion;
      this.maxVersion = maxVersion;
      this.isAnonymousAllowed = isAnonymousAllowed;
    }

    /**
     * @return The value of the {@code minVersion} attribute
     */
    @JsonProperty(value = "minVersion", required = true)
    @Override
    public int getMinVersion() {
      return minVersion;
    }

    /**
     * @return The value of the {@code maxVersion} attribute
     */
    @JsonProperty(value = "maxVersion", required = true)
    @Override
    public int getMaxVersion() {
      return maxVersion;
    }

    /**
     * @return The value of the {@code isAnonymousAllowed} attribute
     */
    @JsonProperty(value = "isAnonymousAllowed", required = true)
    @Override
    public boolean isAnonymousAllowed() {
      return isAnonymousAllowed;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.EndpointInfo#getMinVersion() minVersion} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for minVersion
     * @return A modified copy of the {@code this} object
     */
    public final EndpointInfoValue withMinVersion(int value) {
      if (this.minVersion == value) return this;
      return new EndpointInfoValue(value, this.maxVersion, this.isAnonymousAllowed);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.EndpointInfo#getMaxVersion() maxVersion} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for maxVersion
     * @return A modified copy of the {@code this} object
     */
    public final EndpointInfoValue withMaxVersion(int value) {
      if (this.maxVersion == value) return this;
      return new EndpointInfoValue(this.minVersion, value, this.isAnonymousAllowed);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link VersionInfoEndpoint.EndpointInfo#isAnonymousAllowed() isAnonymousAllowed} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for isAnonymousAllowed
     * @return A modified copy of the {@code this} object
     */
    public final EndpointInfoValue withIsAnonymousAllowed(boolean value) {
      if (this.isAnonymousAllowed == value) return this;
      return new EndpointInfoValue(this.minVersion, this.maxVersion, value);
    }

    /**
     * This instance is equal to all instances of {@code EndpointInfoValue} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof EndpointInfoValue
          && equalTo((EndpointInfoValue) another);
    }

    private boolean equalTo(EndpointInfoValue another) {
      return minVersion == another.minVersion
          && maxVersion == another.maxVersion
          && isAnonymousAllowed == another.isAnonymousAllowed;
    }

    /**
     * Computes a hash code from attributes: {@code minVersion}, {@code maxVersion}, {@code isAnonymousAllowed}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + minVersion;
      h += (h << 5) + maxVersion;
      h += (h << 5) + Booleans.hashCode(isAnonymousAllowed);
      return h;
    }

    /**
     * Prints the immutable value {@code EndpointInfo} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return MoreObjects.toStringHelper("EndpointInfo")
          .omitNullValues()
          .add("minVersion", minVersion)
          .add("maxVersion", maxVersion)
          .add("isAnonymousAllowed", isAnonymousAllowed)
          .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "ScanCopyVersionInfo_1.EndpointInfo", generator = "Immutables")
    static final class EndpointInfoJson implements VersionInfoEndpoint.EndpointInfo {
      @JsonIgnore int minVersion;
      @JsonIgnore boolean minVersionSet;
      @JsonIgnore int maxVersion;
      @JsonIgnore boolean maxVersionSet;
      @JsonIgnore boolean isAnonymousAllowed;
      @JsonIgnore boolean isAnonymousAllowedSet;

      @JsonProperty(value = "minVersion", required = true)
      public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
        this.minVersionSet = true;
      }

      @JsonProperty(value = "maxVersion", required = true)
      public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
        this.maxVersionSet = true;
      }

      @JsonProperty(value = "isAnonymousAllowed", required = true)
      public void setIsAnonymousAllowed(boolean isAnonymousAllowed) {
        this.isAnonymousAllowed = isAnonymousAllowed;
        this.isAnonymousAllowedSet = true;
      }

      @Override
      public int getMinVersion() { throw new UnsupportedOperationException(); }
      @Override
      public int getMaxVersion() { throw new UnsupportedOperationException(); }
      @Override
      public boolean isAnonymousAllowed() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json JSON-bindable data structure
     * @return An immutable value type
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static EndpointInfoValue fromJson(EndpointInfoJson json) {
      EndpointInfoValue.EndpointInfoBuilder builder = EndpointInfoValue.builder();
      if (json.minVersionSet) {
        builder.minVersion(json.minVersion);
      }
      if (json.maxVersionSet) {
        builder.maxVersion(json.maxVersion);
      }
      if (json.isAnonymousAllowedSet) {
        builder.isAnonymousAllowed(json.isAnonymousAllowed);
      }
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link VersionInfoEndpoint.EndpointInfo} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable EndpointInfo instance
     */
    public static EndpointInfoValue copyOf(VersionInfoEndpoint.EndpointInfo instance) {
      if (instance instanceof EndpointInfoValue) {
        return (EndpointInfoValue) instance;
      }
      return EndpointInfoValue.builder()
          .mergeFrom(instance)
          .build();
    }

    /**
     * Creates a builder for {@link EndpointInfoValue EndpointInfoValue}.
     * <pre>
     * EndpointInfoValue.builder()
     *    .minVersion(int) // required {@link VersionInfoEndpoint.EndpointInfo#getMinVersion() minVersion}
     *    .maxVersion(int) // required {@link VersionInfoEndpoint.EndpointInfo#getMaxVersion() maxVersion}
     *    .isAnonymousAllowed(boolean) // required {@link VersionInfoEndpoint.EndpointInfo#isAnonymousAllowed() isAnonymousAllowed}
     *    .build();
     * </pre>
     * @return A new EndpointInfoValue builder
     */
    public static EndpointInfoValue.EndpointInfoBuilder builder() {
      return new EndpointInfoValue.EndpointInfoBuilder();
    }

    /**
     * Builds instances of type {@link EndpointInfoValue EndpointInfoValue}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code EndpointInfoBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ScanCopyVersionInfo_1.EndpointInfo", generator = "Immutables")
    public static final class EndpointInfoBuilder implements VersionInfoEndpoint.EndpointInfo.Builder {
      private static final long INIT_BIT_MIN_VERSION = 0x1L;
      private static final long INIT_BIT_MAX_VERSION = 0x2L;
      private static final long INIT_BIT_IS_ANONYMOUS_ALLOWED = 0x4L;
      private long initBits = 0x7L;

      private int minVersion;
      private int maxVersion;
      private boolean isAnonymousAllowed;

      private EndpointInfoBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code EndpointInfo} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue 
      public final EndpointInfoValue.EndpointInfoBuilder mergeFrom(VersionInfoEndpoint.EndpointInfo instance) {
        java.util.Objects.requireNonNull(instance, "instance");
        minVersion(instance.getMinVersion());
        maxVersion(instance.getMaxVersion());
        isAnonymousAllowed(instance.isAnonymousAllowed());
        return (EndpointInfoValue.EndpointInfoBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.EndpointInfo#getMinVersion() minVersion} attribute.
       * @param minVersion The value for minVersion 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "minVersion", required = true)
      @CanIgnoreReturnValue 
      public final EndpointInfoValue.EndpointInfoBuilder minVersion(int minVersion) {
        this.minVersion = minVersion;
        initBits &= ~INIT_BIT_MIN_VERSION;
        return (EndpointInfoValue.EndpointInfoBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.EndpointInfo#getMaxVersion() maxVersion} attribute.
       * @param maxVersion The value for maxVersion 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "maxVersion", required = true)
      @CanIgnoreReturnValue 
      public final EndpointInfoValue.EndpointInfoBuilder maxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
        initBits &= ~INIT_BIT_MAX_VERSION;
        return (EndpointInfoValue.EndpointInfoBuilder) this;
      }

      /**
       * Initializes the value for the {@link VersionInfoEndpoint.EndpointInfo#isAnonymousAllowed() isAnonymousAllowed} attribute.
       * @param isAnonymousAllowed The value for isAnonymousAllowed 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "isAnonymousAllowed", required = true)
      @CanIgnoreReturnValue 
      public final EndpointInfoValue.EndpointInfoBuilder isAnonymousAllowed(boolean isAnonymousAllowed) {
        this.isAnonymousAllowed = isAnonymousAllowed;
        initBits &= ~INIT_BIT_IS_ANONYMOUS_ALLOWED;
        return (EndpointInfoValue.EndpointInfoBuilder) this;
      }

      /**
       * Builds a new {@link EndpointInfoValue EndpointInfoValue}.
       * @return An immutable instance of EndpointInfo
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public EndpointInfoValue build() {
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return new EndpointInfoValue(minVersion, maxVersion, isAnonymousAllowed);
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<>();
        if ((initBits & INIT_BIT_MIN_VERSION) != 0) attributes.add("minVersion");
        if ((initBits & INIT_BIT_MAX_VERSION) != 0) attributes.add("maxVersion");
        if ((initBits & INIT_BIT_IS_ANONYMOUS_ALLOWED) != 0) attributes.add("isAnonymousAllowed");
        return "Cannot build EndpointInfo, some of required attributes are not set " + attributes;
      }
    }
  }
}

package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.netty.handler.ssl.SslProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import software.amazon.awssdk.http.Protocol;
import software.amazon.awssdk.services.s3.model.ChecksumAlgorithm;

import com.torronix.enterprise.builder.ImmutableValue;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "S3ClientConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableS3ClientConfig implements S3ClientConfig {
   private final Duration apiCallAttemptTimeout;
   private final boolean useRetries;
   private final Duration connectionTimeToLive;
   private final Duration connectionAcquisitionTimeout;
   private final int maxConcurrency;
   private final boolean useTcpKeepalive;
   private final SslProvider sslProvider;
   private final Protocol protocol;
   private final boolean dualstackEnabled;
   private final boolean useCrt;
   private final boolean validateChecksums;
   private final boolean multipartReadDisabled;
   private final @Nullable ChecksumAlgorithm checksumAlgorithm;

   private ImmutableS3ClientConfig() {
      this.checksumAlgorithm = null;
      this.apiCallAttemptTimeout = this.attributeCache.resolveApiCallAttemptTimeout();
      this.useRetries = this.attributeCache.resolveUseRetries();
      this.connectionTimeToLive = this.attributeCache.resolveConnectionTimeToLive();
      this.connectionAcquisitionTimeout = this.attributeCache.resolveConnectionAcquisitionTimeout();
      this.maxConcurrency = this.attributeCache.resolveMaxConcurrency();
      this.useTcpKeepalive = this.attributeCache.resolveUseTcpKeepalive();
      this.sslProvider = this.attributeCache.resolveSslProvider();
      this.protocol = this.attributeCache.resolveProtocol();
      this.dualstackEnabled = this.attributeCache.resolveDualstackEnabled();
      this.useCrt = this.attributeCache.resolveUseCrt();
      this.validateChecksums = this.attributeCache.resolveValidateChecksums();
      this.multipartReadDisabled = this.attributeCache.resolveMultipartReadDisabled();
      this.attributeCache = null;
   }

   private ImmutableS3ClientConfig(ImmutableS3ClientConfig.Builder builder) {
      this.checksumAlgorithm = builder.checksumAlgorithm;
      if (builder.apiCallAttemptTimeout != null) {
         this.attributeCache.setApiCallAttemptTimeout(builder.apiCallAttemptTimeout);
      }

      if (builder.isUseRetriesSet()) {
         this.attributeCache.setUseRetries(builder.useRetries);
      }

      if (builder.connectionTimeToLive != null) {
         this.attributeCache.setConnectionTimeToLive(builder.connectionTimeToLive);
      }

      if (builder.connectionAcquisitionTimeout != null) {
         this.attributeCache.setConnectionAcquisitionTimeout(builder.connectionAcquisitionTimeout);
      }

      if (builder.isMaxConcurrencySet()) {
         this.attributeCache.setMaxConcurrency(builder.maxConcurrency);
      }

      if (builder.isUseTcpKeepaliveSet()) {
         this.attributeCache.setUseTcpKeepalive(builder.useTcpKeepalive);
      }

      if (builder.sslProvider != null) {
         this.attributeCache.setSslProvider(builder.sslProvider);
      }

      if (builder.protocol != null) {
         this.attributeCache.setProtocol(builder.protocol);
      }

      if (builder.isDualstackEnabledSet()) {
         this.attributeCache.setDualstackEnabled(builder.dualstackEnabled);
      }

      if (builder.isUseCrtSet()) {
         this.attributeCache.setUseCrt(builder.useCrt);
      }

      if (builder.isValidateChecksumsSet()) {
         this.attributeCache.setValidateChecksums(builder.validateChecksums);
      }

      if (builder.isMultipartReadDisabledSet()) {
         this.attributeCache.setMultipartReadDisabled(builder.multipartReadDisabled);
      }

      this.apiCallAttemptTimeout = this.attributeCache.resolveApiCallAttemptTimeout();
      this.useRetries = this.attributeCache.resolveUseRetries();
      this.connectionTimeToLive = this.attributeCache.resolveConnectionTimeToLive();
      this.connectionAcquisitionTimeout = this.attributeCache.resolveConnectionAcquisitionTimeout();
      this.maxConcurrency = this.attributeCache.resolveMaxConcurrency();
      this.useTcpKeepalive = this.attributeCache.resolveUseTcpKeepalive();
      this.sslProvider = this.attributeCache.resolveSslProvider();
      this.protocol = this.attributeCache.resolveProtocol();
      this.dualstackEnabled = this.attributeCache.resolveDualstackEnabled();
      this.useCrt = this.attributeCache.resolveUseCrt();
      this.validateChecksums = this.attributeCache.resolveValidateChecksums();
      this.multipartReadDisabled = this.attributeCache.resolveMultipartReadDisabled();
      this.attributeCache = null;
   }

   private ImmutableS3ClientConfig(
      Duration apiCallAttemptTimeout,
      boolean useRetries,
      Duration connectionTimeToLive,
      Duration connectionAcquisitionTimeout,
      int maxConcurrency,
      boolean useTcpKeepalive,
      SslProvider sslProvider,
      Protocol protocol,
      boolean dualstackEnabled,
      boolean useCrt,
      boolean validateChecksums,
      boolean multipartReadDisabled,
      @Nullable ChecksumAlgorithm checksumAlgorithm
   ) {
      this.apiCallAttemptTimeout = apiCallAttemptTimeout;
      this.useRetries = useRetries;
      this.connectionTimeToLive = connectionTimeToLive;
      this.connectionAcquisitionTimeout = connectionAcquisitionTimeout;
      this.maxConcurrency = maxConcurrency;
      this.useTcpKeepalive = useTcpKeepalive;
      this.sslProvider = sslProvider;
      this.protocol = protocol;
      this.dualstackEnabled = dualstackEnabled;
      this.useCrt = useCrt;
      this.validateChecksums = validateChecksums;
      this.multipartReadDisabled = multipartReadDisabled;
      this.checksumAlgorithm = checksumAlgorithm;
      this.attributeCache = null;
   }

   private transient volatile ImmutableS3ClientConfig.LazyAttributes attributeCache = new ImmutableS3ClientConfig.LazyAttributes();

   private Duration defaultApiCallAttemptTimeout() {
      return S3ClientConfig.super.getApiCallAttemptTimeout();
   }

   private boolean defaultUseRetries() {
      return S3ClientConfig.super.isUseRetries();
   }

   private Duration defaultConnectionTimeToLive() {
      return S3ClientConfig.super.getConnectionTimeToLive();
   }

   private Duration defaultConnectionAcquisitionTimeout() {
      return S3ClientConfig.super.getConnectionAcquisitionTimeout();
   }

   private int defaultMaxConcurrency() {
      return S3ClientConfig.super.getMaxConcurrency();
   }

   private boolean defaultUseTcpKeepalive() {
      return S3ClientConfig.super.isUseTcpKeepalive();
   }

   private SslProvider defaultSslProvider() {
      return S3ClientConfig.super.getSslProvider();
   }

   private Protocol defaultProtocol() {
      return S3ClientConfig.super.getProtocol();
   }

   private boolean defaultDualstackEnabled() {
      return S3ClientConfig.super.isDualStackEnabled();
   }

   private boolean defaultUseCrt() {
      return S3ClientConfig.super.isUseCrt();
   }

   private boolean defaultValidateChecksums() {
      return S3ClientConfig.super.isValidateChecksums();
   }

   private boolean defaultMultipartReadDisabled() {
      return S3ClientConfig.super.isMultipartReadDisabled();
   }

   @Override
   @JsonProperty("apiCallAttemptTimeout")
   public Duration getApiCallAttemptTimeout() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveApiCallAttemptTimeout() : this.apiCallAttemptTimeout;
   }

   @Override
   @JsonProperty("useRetries")
   public boolean isUseRetries() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveUseRetries() : this.useRetries;
   }

   @Override
   @JsonProperty("connectionTimeToLive")
   public Duration getConnectionTimeToLive() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveConnectionTimeToLive() : this.connectionTimeToLive;
   }

   @Override
   @JsonProperty("connectionAcquisitionTimeout")
   public Duration getConnectionAcquisitionTimeout() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveConnectionAcquisitionTimeout() : this.connectionAcquisitionTimeout;
   }

   @Override
   @JsonProperty("maxConcurrency")
   public int getMaxConcurrency() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveMaxConcurrency() : this.maxConcurrency;
   }

   @Override
   @JsonProperty("useTcpKeepalive")
   public boolean isUseTcpKeepalive() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveUseTcpKeepalive() : this.useTcpKeepalive;
   }

   @Override
   @JsonProperty("sslProvider")
   public SslProvider getSslProvider() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveSslProvider() : this.sslProvider;
   }

   @Override
   @JsonProperty("protocol")
   public Protocol getProtocol() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveProtocol() : this.protocol;
   }

   @Override
   @JsonProperty("dualstackEnabled")
   public boolean isDualStackEnabled() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveDualstackEnabled() : this.dualstackEnabled;
   }

   @Override
   @JsonProperty("useCrt")
   public boolean isUseCrt() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveUseCrt() : this.useCrt;
   }

   @Override
   @JsonProperty("validateChecksums")
   public boolean isValidateChecksums() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveValidateChecksums() : this.validateChecksums;
   }

   @Override
   @JsonProperty("multipartReadDisabled")
   public boolean isMultipartReadDisabled() {
      ImmutableS3ClientConfig.LazyAttributes attributes = this.attributeCache;
      return attributes != null ? attributes.resolveMultipartReadDisabled() : this.multipartReadDisabled;
   }

   @Override
   @JsonProperty("checksumAlgorithm")
   public Optional<ChecksumAlgorithm> getChecksumAlgorithm() {
      return Optional.ofNullable(this.checksumAlgorithm);
   }

   public final ImmutableS3ClientConfig withApiCallAttemptTimeout(Duration value) {
      if (this.apiCallAttemptTimeout == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "apiCallAttemptTimeout");
         return intern(
            new ImmutableS3ClientConfig(
               newValue,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
      }
   }

   public final ImmutableS3ClientConfig withUseRetries(boolean value) {
      return this.useRetries == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               value,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withConnectionTimeToLive(Duration value) {
      if (this.connectionTimeToLive == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "connectionTimeToLive");
         return intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               newValue,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
      }
   }

   public final ImmutableS3ClientConfig withConnectionAcquisitionTimeout(Duration value) {
      if (this.connectionAcquisitionTimeout == value) {
         return this;
      } else {
         Duration newValue = Objects.requireNonNull(value, "connectionAcquisitionTimeout");
         return intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               newValue,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
      }
   }

   public final ImmutableS3ClientConfig withMaxConcurrency(int value) {
      return this.maxConcurrency == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               value,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withUseTcpKeepalive(boolean value) {
      return this.useTcpKeepalive == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               value,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withSslProvider(SslProvider value) {
      SslProvider newValue = Objects.requireNonNull(value, "sslProvider");
      return this.sslProvider == newValue
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               newValue,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withProtocol(Protocol value) {
      Protocol newValue = Objects.requireNonNull(value, "protocol");
      return this.protocol == newValue
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               newValue,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withDualstackEnabled(boolean value) {
      return this.dualstackEnabled == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               value,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withUseCrt(boolean value) {
      return this.useCrt == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               value,
               this.validateChecksums,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withValidateChecksums(boolean value) {
      return this.validateChecksums == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               value,
               this.multipartReadDisabled,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withMultipartReadDisabled(boolean value) {
      return this.multipartReadDisabled == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               value,
               this.checksumAlgorithm
            )
         );
   }

   public final ImmutableS3ClientConfig withChecksumAlgorithm(ChecksumAlgorithm value) {
      ChecksumAlgorithm newValue = Objects.requireNonNull(value, "checksumAlgorithm");
      return this.checksumAlgorithm == newValue
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               newValue
            )
         );
   }

   public final ImmutableS3ClientConfig withChecksumAlgorithm(Optional<? extends ChecksumAlgorithm> optional) {
      @Nullable ChecksumAlgorithm value = optional.orElse(null);
      return this.checksumAlgorithm == value
         ? this
         : intern(
            new ImmutableS3ClientConfig(
               this.apiCallAttemptTimeout,
               this.useRetries,
               this.connectionTimeToLive,
               this.connectionAcquisitionTimeout,
               this.maxConcurrency,
               this.useTcpKeepalive,
               this.sslProvider,
               this.protocol,
               this.dualstackEnabled,
               this.useCrt,
               this.validateChecksums,
               this.multipartReadDisabled,
               value
            )
         );
   }

   @Override
   public boolean equals(@Nullable Object another) {
      if (this == another) {
         return true;
      } else {
         return another instanceof ImmutableS3ClientConfig && this.isEqualTo((ImmutableS3ClientConfig)another);
      }
   }

   private boolean isEqualTo(ImmutableS3ClientConfig another) {
      return this.apiCallAttemptTimeout.equals(another.apiCallAttemptTimeout)
         && this.useRetries == another.useRetries
         && this.connectionTimeToLive.equals(another.connectionTimeToLive)
         && this.connectionAcquisitionTimeout.equals(another.connectionAcquisitionTimeout)
         && this.maxConcurrency == another.maxConcurrency
         && this.useTcpKeepalive == another.useTcpKeepalive
         && this.sslProvider.equals(another.sslProvider)
         && this.protocol.equals(another.protocol)
         && this.dualstackEnabled == another.dualstackEnabled
         && this.useCrt == another.useCrt
         && this.validateChecksums == another.validateChecksums
         && this.multipartReadDisabled == another.multipartReadDisabled
         && Objects.equals(this.checksumAlgorithm, another.checksumAlgorithm);
   }

   @Override
   public int hashCode() {
      int h = 5381;
      h += (h << 5) + this.apiCallAttemptTimeout.hashCode();
      h += (h << 5) + Booleans.hashCode(this.useRetries);
      h += (h << 5) + this.connectionTimeToLive.hashCode();
      h += (h << 5) + this.connectionAcquisitionTimeout.hashCode();
      h += (h << 5) + this.maxConcurrency;
      h += (h << 5) + Booleans.hashCode(this.useTcpKeepalive);
      h += (h << 5) + this.sslProvider.hashCode();
      h += (h << 5) + this.protocol.hashCode();
      h += (h << 5) + Booleans.hashCode(this.dualstackEnabled);
      h += (h << 5) + Booleans.hashCode(this.useCrt);
      h += (h << 5) + Booleans.hashCode(this.validateChecksums);
      h += (h << 5) + Booleans.hashCode(this.multipartReadDisabled);
      return h + (h << 5) + Objects.hashCode(this.checksumAlgorithm);
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper("S3ClientConfig")
         .omitNullValues()
         .add("apiCallAttemptTimeout", this.apiCallAttemptTimeout)
         .add("useRetries", this.useRetries)
         .add("connectionTimeToLive", this.connectionTimeToLive)
         .add("connectionAcquisitionTimeout", this.connectionAcquisitionTimeout)
         .add("maxConcurrency", this.maxConcurrency)
         .add("useTcpKeepalive", this.useTcpKeepalive)
         .add("sslProvider", this.sslProvider)
         .add("protocol", this.protocol)
         .add("dualstackEnabled", this.dualstackEnabled)
         .add("useCrt", this.useCrt)
         .add("validateChecksums", this.validateChecksums)
         .add("multipartReadDisabled", this.multipartReadDisabled)
         .add("checksumAlgorithm", this.checksumAlgorithm)
         .toString();
   }

   @Deprecated
   @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
   static ImmutableS3ClientConfig fromJson(ImmutableS3ClientConfig.Json json) {
      ImmutableS3ClientConfig.Builder builder = builder();
      if (json.apiCallAttemptTimeout != null) {
         builder.setApiCallAttemptTimeout(json.apiCallAttemptTimeout);
      }

      if (json.useRetriesSet) {
         builder.setUseRetries(json.useRetries);
      }

      if (json.connectionTimeToLive != null) {
         builder.setConnectionTimeToLive(json.connectionTimeToLive);
      }

      if (json.connectionAcquisitionTimeout != null) {
         builder.setConnectionAcquisitionTimeout(json.connectionAcquisitionTimeout);
      }

      if (json.maxConcurrencySet) {
         builder.setMaxConcurrency(json.maxConcurrency);
      }

      if (json.useTcpKeepaliveSet) {
         builder.setUseTcpKeepalive(json.useTcpKeepalive);
      }

      if (json.sslProvider != null) {
         builder.setSslProvider(json.sslProvider);
      }

      if (json.protocol != null) {
         builder.setProtocol(json.protocol);
      }

      if (json.dualstackEnabledSet) {
         builder.setDualstackEnabled(json.dualstackEnabled);
      }

      if (json.useCrtSet) {
         builder.setUseCrt(json.useCrt);
      }

      if (json.validateChecksumsSet) {
         builder.setValidateChecksums(json.validateChecksums);
      }

      if (json.multipartReadDisabledSet) {
         builder.setMultipartReadDisabled(json.multipartReadDisabled);
      }

      if (json.checksumAlgorithm != null) {
         builder.setChecksumAlgorithm(json.checksumAlgorithm);
      }

      return builder.build();
   }

   public static ImmutableS3ClientConfig copyOf(S3ClientConfig instance) {
      return instance instanceof ImmutableS3ClientConfig ? (ImmutableS3ClientConfig)instance : builder().mergeFrom(instance).build();
   }

   public static ImmutableS3ClientConfig.Builder builder() {
      return new ImmutableS3ClientConfig.Builder();
   }

   private static ImmutableS3ClientConfig intern(ImmutableS3ClientConfig instance) {
      if (DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.isEqualTo(instance)) {
         instance = DEFAULT_INSTANCE;
      }

      return instance;
   }

   public static ImmutableS3ClientConfig defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private static final ImmutableS3ClientConfig DEFAULT_INSTANCE = intern(new ImmutableS3ClientConfig());
   private static final byte IN_PROGRESS = -1;
   private static final byte UNSET = 0;
   private static final byte SET = 1;

   // Resolves attribute defaults lazily during construction and reports initializer cycles.
   @Generated(from = "S3ClientConfig", generator = "Immutables")
   private final class LazyAttributes {
      private byte apiCallAttemptTimeoutState = 0;
      private Duration apiCallAttemptTimeout;
      private byte useRetriesState = 0;
      private boolean useRetries;
      private byte connectionTimeToLiveState = 0;
      private Duration connectionTimeToLive;
      private byte connectionAcquisitionTimeoutState = 0;
      private Duration connectionAcquisitionTimeout;
      private byte maxConcurrencyState = 0;
      private int maxConcurrency;
      private byte useTcpKeepaliveState = 0;
      private boolean useTcpKeepalive;
      private byte sslProviderState = 0;
      private SslProvider sslProvider;
      private byte protocolState = 0;
      private Protocol protocol;
      private byte dualstackEnabledState = 0;
      private boolean dualstackEnabled;
      private byte useCrtState = 0;
      private boolean useCrt;
      private byte validateChecksumsState = 0;
      private boolean validateChecksums;
      private byte multipartReadDisabledState = 0;
      private boolean multipartReadDisabled;

      Duration resolveApiCallAttemptTimeout() {
         if (this.apiCallAttemptTimeoutState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.apiCallAttemptTimeoutState == 0) {
               this.apiCallAttemptTimeoutState = -1;
               this.apiCallAttemptTimeout = Objects.requireNonNull(
                  ImmutableS3ClientConfig.this.defaultApiCallAttemptTimeout(), "apiCallAttemptTimeout"
               );
               this.apiCallAttemptTimeoutState = 1;
            }

            return this.apiCallAttemptTimeout;
         }
      }

      void setApiCallAttemptTimeout(Duration apiCallAttemptTimeout) {
         this.apiCallAttemptTimeout = apiCallAttemptTimeout;
         this.apiCallAttemptTimeoutState = 1;
      }

      boolean resolveUseRetries() {
         if (this.useRetriesState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.useRetriesState == 0) {
               this.useRetriesState = -1;
               this.useRetries = ImmutableS3ClientConfig.this.defaultUseRetries();
               this.useRetriesState = 1;
            }

            return this.useRetries;
         }
      }

      void setUseRetries(boolean useRetries) {
         this.useRetries = useRetries;
         this.useRetriesState = 1;
      }

      Duration resolveConnectionTimeToLive() {
         if (this.connectionTimeToLiveState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.connectionTimeToLiveState == 0) {
               this.connectionTimeToLiveState = -1;
               this.connectionTimeToLive = Objects.requireNonNull(
                  ImmutableS3ClientConfig.this.defaultConnectionTimeToLive(), "connectionTimeToLive"
               );
               this.connectionTimeToLiveState = 1;
            }

            return this.connectionTimeToLive;
         }
      }

      void setConnectionTimeToLive(Duration connectionTimeToLive) {
         this.connectionTimeToLive = connectionTimeToLive;
         this.connectionTimeToLiveState = 1;
      }

      Duration resolveConnectionAcquisitionTimeout() {
         if (this.connectionAcquisitionTimeoutState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.connectionAcquisitionTimeoutState == 0) {
               this.connectionAcquisitionTimeoutState = -1;
               this.connectionAcquisitionTimeout = Objects.requireNonNull(
                  ImmutableS3ClientConfig.this.defaultConnectionAcquisitionTimeout(), "connectionAcquisitionTimeout"
               );
               this.connectionAcquisitionTimeoutState = 1;
            }

            return this.connectionAcquisitionTimeout;
         }
      }

      void setConnectionAcquisitionTimeout(Duration connectionAcquisitionTimeout) {
         this.connectionAcquisitionTimeout = connectionAcquisitionTimeout;
         this.connectionAcquisitionTimeoutState = 1;
      }

      int resolveMaxConcurrency() {
         if (this.maxConcurrencyState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.maxConcurrencyState == 0) {
               this.maxConcurrencyState = -1;
               this.maxConcurrency = ImmutableS3ClientConfig.this.defaultMaxConcurrency();
               this.maxConcurrencyState = 1;
            }

            return this.maxConcurrency;
         }
      }

      void setMaxConcurrency(int maxConcurrency) {
         this.maxConcurrency = maxConcurrency;
         this.maxConcurrencyState = 1;
      }

      boolean resolveUseTcpKeepalive() {
         if (this.useTcpKeepaliveState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.useTcpKeepaliveState == 0) {
               this.useTcpKeepaliveState = -1;
               this.useTcpKeepalive = ImmutableS3ClientConfig.this.defaultUseTcpKeepalive();
               this.useTcpKeepaliveState = 1;
            }

            return this.useTcpKeepalive;
         }
      }

      void setUseTcpKeepalive(boolean useTcpKeepalive) {
         this.useTcpKeepalive = useTcpKeepalive;
         this.useTcpKeepaliveState = 1;
      }

      SslProvider resolveSslProvider() {
         if (this.sslProviderState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.sslProviderState == 0) {
               this.sslProviderState = -1;
               this.sslProvider = Objects.requireNonNull(ImmutableS3ClientConfig.this.defaultSslProvider(), "sslProvider");
               this.sslProviderState = 1;
            }

            return this.sslProvider;
         }
      }

      void setSslProvider(SslProvider sslProvider) {
         this.sslProvider = sslProvider;
         this.sslProviderState = 1;
      }

      Protocol resolveProtocol() {
         if (this.protocolState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.protocolState == 0) {
               this.protocolState = -1;
               this.protocol = Objects.requireNonNull(ImmutableS3ClientConfig.this.defaultProtocol(), "protocol");
               this.protocolState = 1;
            }

            return this.protocol;
         }
      }

      void setProtocol(Protocol protocol) {
         this.protocol = protocol;
         this.protocolState = 1;
      }

      boolean resolveDualstackEnabled() {
         if (this.dualstackEnabledState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.dualstackEnabledState == 0) {
               this.dualstackEnabledState = -1;
               this.dualstackEnabled = ImmutableS3ClientConfig.this.defaultDualstackEnabled();
               this.dualstackEnabledState = 1;
            }

            return this.dualstackEnabled;
         }
      }

      void setDualstackEnabled(boolean dualstackEnabled) {
         this.dualstackEnabled = dualstackEnabled;
         this.dualstackEnabledState = 1;
      }

      boolean resolveUseCrt() {
         if (this.useCrtState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.useCrtState == 0) {
               this.useCrtState = -1;
               this.useCrt = ImmutableS3ClientConfig.this.defaultUseCrt();
               this.useCrtState = 1;
            }

            return this.useCrt;
         }
      }

      void setUseCrt(boolean useCrt) {
         this.useCrt = useCrt;
         this.useCrtState = 1;
      }

      boolean resolveValidateChecksums() {
         if (this.validateChecksumsState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.validateChecksumsState == 0) {
               this.validateChecksumsState = -1;
               this.validateChecksums = ImmutableS3ClientConfig.this.defaultValidateChecksums();
               this.validateChecksumsState = 1;
            }

            return this.validateChecksums;
         }
      }

      void setValidateChecksums(boolean validateChecksums) {
         this.validateChecksums = validateChecksums;
         this.validateChecksumsState = 1;
      }

      boolean resolveMultipartReadDisabled() {
         if (this.multipartReadDisabledState == -1) {
            throw new IllegalStateException(this.describeInitCycle());
         } else {
            if (this.multipartReadDisabledState == 0) {
               this.multipartReadDisabledState = -1;
               this.multipartReadDisabled = ImmutableS3ClientConfig.this.defaultMultipartReadDisabled();
               this.multipartReadDisabledState = 1;
            }

            return this.multipartReadDisabled;
         }
      }

      void setMultipartReadDisabled(boolean multipartReadDisabled) {
         this.multipartReadDisabled = multipartReadDisabled;
         this.multipartReadDisabledState = 1;
      }

      private String describeInitCycle() {
         List<String> builder = new ArrayList<>();
         if (this.apiCallAttemptTimeoutState == -1) {
            builder.add("apiCallAttemptTimeout");
         }

         if (this.useRetriesState == -1) {
            builder.add("useRetries");
         }

         if (this.connectionTimeToLiveState == -1) {
            builder.add("connectionTimeToLive");
         }

         if (this.connectionAcquisitionTimeoutState == -1) {
            builder.add("connectionAcquisitionTimeout");
         }

         if (this.maxConcurrencyState == -1) {
            builder.add("maxConcurrency");
         }

         if (this.useTcpKeepaliveState == -1) {
            builder.add("useTcpKeepalive");
         }

         if (this.sslProviderState == -1) {
            builder.add("sslProvider");
         }

         if (this.protocolState == -1) {
            builder.add("protocol");
         }

         if (this.dualstackEnabledState == -1) {
            builder.add("dualstackEnabled");
         }

         if (this.useCrtState == -1) {
            builder.add("useCrt");
         }

         if (this.validateChecksumsState == -1) {
            builder.add("validateChecksums");
         }

         if (this.multipartReadDisabledState == -1) {
            builder.add("multipartReadDisabled");
         }

         return "Cannot build S3ClientConfig, attribute initializers form cycle " + builder;
      }
   }

   @Deprecated
   @JsonDeserialize
   @Generated(
      from = "S3ClientConfig",
      generator = "Immutables"
   )
   static final class Json implements S3ClientConfig {
      @JsonIgnore
      @Nullable Duration apiCallAttemptTimeout;
      @JsonIgnore boolean useRetries;
      @JsonIgnore boolean useRetriesSet;
      @JsonIgnore @Nullable Duration connectionTimeToLive;
      @JsonIgnore @Nullable Duration connectionAcquisitionTimeout;
      @JsonIgnore int maxConcurrency;
      @JsonIgnore boolean maxConcurrencySet;
      @JsonIgnore boolean useTcpKeepalive;
      @JsonIgnore boolean useTcpKeepaliveSet;
      @JsonIgnore @Nullable SslProvider sslProvider;
      @JsonIgnore @Nullable Protocol protocol;
      @JsonIgnore boolean dualstackEnabled;
      @JsonIgnore boolean dualstackEnabledSet;
      @JsonIgnore boolean useCrt;
      @JsonIgnore boolean useCrtSet;
      @JsonIgnore boolean validateChecksums;
      @JsonIgnore boolean validateChecksumsSet;
      @JsonIgnore boolean multipartReadDisabled;
      @JsonIgnore boolean multipartReadDisabledSet;
      @JsonIgnore @Nullable Optional<ChecksumAlgorithm> checksumAlgorithm = Optional.empty();

      @JsonProperty("apiCallAttemptTimeout")
      public void setApiCallAttemptTimeout(Duration apiCallAttemptTimeout) {
         this.apiCallAttemptTimeout = apiCallAttemptTimeout;
      }

      @JsonProperty("useRetries")
      public void setUseRetries(boolean useRetries) {
         this.useRetries = useRetries;
         this.useRetriesSet = true;
      }

      @JsonProperty("connectionTimeToLive")
      public void setConnectionTimeToLive(Duration connectionTimeToLive) {
         this.connectionTimeToLive = connectionTimeToLive;
      }

      @JsonProperty("connectionAcquisitionTimeout")
      public void setConnectionAcquisitionTimeout(Duration connectionAcquisitionTimeout) {
         this.connectionAcquisitionTimeout = connectionAcquisitionTimeout;
      }

      @JsonProperty("maxConcurrency")
      public void setMaxConcurrency(int maxConcurrency) {
         this.maxConcurrency = maxConcurrency;
         this.maxConcurrencySet = true;
      }

      @JsonProperty("useTcpKeepalive")
      public void setUseTcpKeepalive(boolean useTcpKeepalive) {
         this.useTcpKeepalive = useTcpKeepalive;
         this.useTcpKeepaliveSet = true;
      }

      @JsonProperty("sslProvider")
      public void setSslProvider(SslProvider sslProvider) {
         this.sslProvider = sslProvider;
      }

      @JsonProperty("protocol")
      public void setProtocol(Protocol protocol) {
         this.protocol = protocol;
      }

      @JsonProperty("dualstackEnabled")
      public void setDualstackEnabled(boolean dualstackEnabled) {
         this.dualstackEnabled = dualstackEnabled;
         this.dualstackEnabledSet = true;
      }

      @JsonProperty("useCrt")
      public void setUseCrt(boolean useCrt) {
         this.useCrt = useCrt;
         this.useCrtSet = true;
      }

      @JsonProperty("validateChecksums")
      public void setValidateChecksums(boolean validateChecksums) {
         this.validateChecksums = validateChecksums;
         this.validateChecksumsSet = true;
      }

      @JsonProperty("multipartReadDisabled")
      public void setMultipartReadDisabled(boolean multipartReadDisabled) {
         this.multipartReadDisabled = multipartReadDisabled;
         this.multipartReadDisabledSet = true;
      }

      @JsonProperty("checksumAlgorithm")
      public void setChecksumAlgorithm(Optional<ChecksumAlgorithm> checksumAlgorithm) {
         this.checksumAlgorithm = checksumAlgorithm;
      }

      @Override
      public Duration getApiCallAttemptTimeout() {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean isUseRetries() {
         throw new UnsupportedOperationException();
      }

      @Override
      public Duration getConnectionTimeToLive() {
         throw new UnsupportedOperationException();
      }

      @Override
      public Duration getConnectionAcquisitionTimeout() {
         throw new UnsupportedOperationException();
      }

      @Override
      public int getMaxConcurrency() {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean isUseTcpKeepalive() {
         throw new UnsupportedOperationException();
      }

      @Override
      public SslProvider getSslProvider() {
         throw new UnsupportedOperationException();
      }

      @Override
      public Protocol getProtocol() {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean isDualStackEnabled() {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean isUseCrt() {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean isValidateChecksums() {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean isMultipartReadDisabled() {
         throw new UnsupportedOperationException();
      }

      @Override
      public Optional<ChecksumAlgorithm> getChecksumAlgorithm() {
         throw new UnsupportedOperationException();
      }
   }

   @Generated(
      from = "S3ClientConfig",
      generator = "Immutables"
   )
   public static final class Builder implements S3ClientConfig.Builder {
      private static final long INIT_BIT_USE_RETRIES = 1L;
      private static final long INIT_BIT_MAX_CONCURRENCY = 2L;
      private static final long INIT_BIT_USE_TCP_KEEPALIVE = 4L;
      private static final long INIT_BIT_DUALSTACK_ENABLED = 8L;
      private static final long INIT_BIT_USE_CRT = 16L;
      private static final long INIT_BIT_VALIDATE_CHECKSUMS = 32L;
      private static final long INIT_BIT_MULTIPART_READ_DISABLED = 64L;
      // Bits mark which primitive attributes were set explicitly.
      private long initBits;
      private @Nullable Duration apiCallAttemptTimeout;
      private boolean useRetries;
      private @Nullable Duration connectionTimeToLive;
      private @Nullable Duration connectionAcquisitionTimeout;
      private int maxConcurrency;
      private boolean useTcpKeepalive;
      private @Nullable SslProvider sslProvider;
      private @Nullable Protocol protocol;
      private boolean dualstackEnabled;
      private boolean useCrt;
      private boolean validateChecksums;
      private boolean multipartReadDisabled;
      private @Nullable ChecksumAlgorithm checksumAlgorithm;

      private Builder() {
      }

      @Override
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder mergeFrom(S3ClientConfig instance) {
         Objects.requireNonNull(instance, "instance");
         this.setApiCallAttemptTimeout(instance.getApiCallAttemptTimeout());
         this.setUseRetries(instance.isUseRetries());
         this.setConnectionTimeToLive(instance.getConnectionTimeToLive());
         this.setConnectionAcquisitionTimeout(instance.getConnectionAcquisitionTimeout());
         this.setMaxConcurrency(instance.getMaxConcurrency());
         this.setUseTcpKeepalive(instance.isUseTcpKeepalive());
         this.setSslProvider(instance.getSslProvider());
         this.setProtocol(instance.getProtocol());
         this.setDualstackEnabled(instance.isDualStackEnabled());
         this.setUseCrt(instance.isUseCrt());
         this.setValidateChecksums(instance.isValidateChecksums());
         this.setMultipartReadDisabled(instance.isMultipartReadDisabled());
         Optional<ChecksumAlgorithm> checksumAlgorithmOptional = instance.getChecksumAlgorithm();
         if (checksumAlgorithmOptional.isPresent()) {
            this.setChecksumAlgorithm(checksumAlgorithmOptional);
         }

         return this;
      }

      @JsonProperty("apiCallAttemptTimeout")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setApiCallAttemptTimeout(Duration apiCallAttemptTimeout) {
         this.apiCallAttemptTimeout = Objects.requireNonNull(apiCallAttemptTimeout, "apiCallAttemptTimeout");
         return this;
      }

      @JsonProperty("useRetries")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setUseRetries(boolean useRetries) {
         this.useRetries = useRetries;
         this.initBits |= 1L;
         return this;
      }

      @JsonProperty("connectionTimeToLive")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setConnectionTimeToLive(Duration connectionTimeToLive) {
         this.connectionTimeToLive = Objects.requireNonNull(connectionTimeToLive, "connectionTimeToLive");
         return this;
      }

      @JsonProperty("connectionAcquisitionTimeout")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setConnectionAcquisitionTimeout(Duration connectionAcquisitionTimeout) {
         this.connectionAcquisitionTimeout = Objects.requireNonNull(connectionAcquisitionTimeout, "connectionAcquisitionTimeout");
         return this;
      }

      @JsonProperty("maxConcurrency")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setMaxConcurrency(int maxConcurrency) {
         this.maxConcurrency = maxConcurrency;
         this.initBits |= 2L;
         return this;
      }

      @JsonProperty("useTcpKeepalive")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setUseTcpKeepalive(boolean useTcpKeepalive) {
         this.useTcpKeepalive = useTcpKeepalive;
         this.initBits |= 4L;
         return this;
      }

      @JsonProperty("sslProvider")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setSslProvider(SslProvider sslProvider) {
         this.sslProvider = Objects.requireNonNull(sslProvider, "sslProvider");
         return this;
      }

      @JsonProperty("protocol")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setProtocol(Protocol protocol) {
         this.protocol = Objects.requireNonNull(protocol, "protocol");
         return this;
      }

      @JsonProperty("dualstackEnabled")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setDualstackEnabled(boolean dualstackEnabled) {
         this.dualstackEnabled = dualstackEnabled;
         this.initBits |= 8L;
         return this;
      }

      @JsonProperty("useCrt")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setUseCrt(boolean useCrt) {
         this.useCrt = useCrt;
         this.initBits |= 16L;
         return this;
      }

      @JsonProperty("validateChecksums")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setValidateChecksums(boolean validateChecksums) {
         this.validateChecksums = validateChecksums;
         this.initBits |= 32L;
         return this;
      }

      @JsonProperty("multipartReadDisabled")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setMultipartReadDisabled(boolean multipartReadDisabled) {
         this.multipartReadDisabled = multipartReadDisabled;
         this.initBits |= 64L;
         return this;
      }

      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setChecksumAlgorithm(ChecksumAlgorithm checksumAlgorithm) {
         this.checksumAlgorithm = Objects.requireNonNull(checksumAlgorithm, "checksumAlgorithm");
         return this;
      }

      @JsonProperty("checksumAlgorithm")
      @CanIgnoreReturnValue
      public final ImmutableS3ClientConfig.Builder setChecksumAlgorithm(Optional<? extends ChecksumAlgorithm> checksumAlgorithm) {
         this.checksumAlgorithm = checksumAlgorithm.orElse(null);
         return this;
      }

      @CanIgnoreReturnValue
      public ImmutableS3ClientConfig.Builder clear() {
         this.initBits = 0L;
         this.apiCallAttemptTimeout = null;
         this.useRetries = false;
         this.connectionTimeToLive = null;
         this.connectionAcquisitionTimeout = null;
         this.maxConcurrency = 0;
         this.useTcpKeepalive = false;
         this.sslProvider = null;
         this.protocol = null;
         this.dualstackEnabled = false;
         this.useCrt = false;
         this.validateChecksums = false;
         this.multipartReadDisabled = false;
         this.checksumAlgorithm = null;
         return this;
      }

      public ImmutableS3ClientConfig build() {
         return ImmutableS3ClientConfig.intern(new ImmutableS3ClientConfig(this));
      }

      private boolean isUseRetriesSet() {
         return (this.initBits & 1L) != 0L;
      }

      private boolean isMaxConcurrencySet() {
         return (this.initBits & 2L) != 0L;
      }

      private boolean isUseTcpKeepaliveSet() {
         return (this.initBits & 4L) != 0L;
      }

      private boolean isDualstackEnabledSet() {
         return (this.initBits & 8L) != 0L;
      }

      private boolean isUseCrtSet() {
         return (this.initBits & 16L) != 0L;
      }

      private boolean isValidateChecksumsSet() {
         return (this.initBits & 32L) != 0L;
      }

      private boolean isMultipartReadDisabledSet() {
         return (this.initBits & 64L) != 0L;
      }

      @Override
      public ImmutableValue buildValue() {
         return this.build();
      }
   }
}

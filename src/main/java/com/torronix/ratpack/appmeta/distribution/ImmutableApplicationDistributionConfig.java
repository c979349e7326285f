package com.torronix.ratpack.appmeta.distribution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(
    from = "ApplicationDistributionConfig",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableApplicationDistributionConfig implements ApplicationDistributionConfig {
    private final ApplicationDistribution distribution;

    private ImmutableApplicationDistributionConfig() {
        this.distribution = Objects.requireNonNull(ApplicationDistributionConfig.super.getDistribution(), "distribution");
    }

    private ImmutableApplicationDistributionConfig(ImmutableBuilder builder) {
        this.distribution = builder.distribution != null ? builder.distribution : Objects.requireNonNull(ApplicationDistributionConfig.super.getDistribution(), "distribution");
    }

    private ImmutableApplicationDistributionConfig(ApplicationDistribution distribution) {
        this.distribution = distribution;
    }

    @Override
    @JsonProperty("distribution")
    public ApplicationDistribution getDistribution() {
        return this.distribution;
    }

    public final ImmutableApplicationDistributionConfig withDistribution(ApplicationDistribution value) {
        ApplicationDistribution newValue = Objects.requireNonNull(value, "distribution");
        return this.distribution == newValue ? this : validate(new ImmutableApplicationDistributionConfig(newValue));
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        } else {
            return another instanceof ImmutableApplicationDistributionConfig && this.equalTo((ImmutableApplicationDistributionConfig)another);
        }
    }

    private boolean equalTo(ImmutableApplicationDistributionConfig another) {
        return this.distribution.equals(another.distribution);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.distribution.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ApplicationDistributionConfig").omitNullValues().add("distribution", this.distribution).toString();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(
        from = "ApplicationDistributionConfig",
        generator = "Immutables"
    )
    static final class Json implements ApplicationDistributionConfig {

        @JsonIgnore
        @Nullable
        ApplicationDistribution distribution;

        @JsonProperty("distribution")
        public void setDistribution(ApplicationDistribution distribution) {
            this.distribution = distribution;
        }

        @Override
        public ApplicationDistribution getDistribution() {
            throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    static ImmutableApplicationDistributionConfig fromJson(Json json) {
        ImmutableBuilder builder = builder();
        if (json.distribution != null) {
            builder.setDistribution(json.distribution);
        }

        return builder.build();
    }

    private static final ImmutableApplicationDistributionConfig DEFAULT_INSTANCE = validate(new ImmutableApplicationDistributionConfig());
    public static ImmutableApplicationDistributionConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static ImmutableApplicationDistributionConfig validate(ImmutableApplicationDistributionConfig instance) {
        return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
    }

    public static ImmutableApplicationDistributionConfig copyOf(ApplicationDistributionConfig instance) {
        return instance instanceof ImmutableApplicationDistributionConfig ? (ImmutableApplicationDistributionConfig)instance : builder().mergeFrom(instance).build();
    }

    public static ImmutableBuilder builder() {
        return new ImmutableBuilder();
    }

    @Generated(
        from = "ApplicationDistributionConfig",
        generator = "Immutables"
    )
    public static final class ImmutableBuilder implements Builder {
        @Nullable
        private ApplicationDistribution distribution;

        private ImmutableBuilder() {
        }

        @Override
        @CanIgnoreReturnValue
        public final ImmutableBuilder mergeFrom(ApplicationDistributionConfig instance) {
            Objects.requireNonNull(instance, "instance");
            this.setDistribution(instance.getDistribution());
            return this;
        }

        @JsonProperty("distribution")
        @CanIgnoreReturnValue
        public final ImmutableBuilder setDistribution(ApplicationDistribution distribution) {
            this.distribution = Objects.requireNonNull(distribution, "distribution");
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableBuilder clear() {
            this.distribution = null;
            return this;
        }

        public ImmutableApplicationDistributionConfig build() {
            return validate(new ImmutableApplicationDistributionConfig(this));
        }

        @Override
        public ImmutableValue buildValue() {
            return this.build();
        }
    }
}

/*
 * Models AWS credentials as a polymorphic type whose JSON "source" property picks either the
 * configuration or the environment subtype. The nested selector holds one current value and hands
 * out a typed builder for whichever subtype the caller picks, and build returns the held value.
 * The as and is helpers test the runtime subtype without the caller having to cast.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.torronix.enterprise.builder.ValueHolder;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * The "source" value is matched against each subtype's type name, for example "configuration" on
 * ConfigurationAwsCredentials.
 */
@Keep
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "source")
@JsonSubTypes({
              @JsonSubTypes.Type(value = ConfigurationAwsCredentials.class),
              @JsonSubTypes.Type(value = EnvironmentAwsCredentials.class)
              })
public interface AwsCredentials {

    // Each subtype method passes builderFor the subtype class, its builder class, a factory for an
    // empty builder, a factory that copies an existing value, and the build step.
    final class AwsCredentialsSelector extends ValueHolder<AwsCredentials> {

        public AwsCredentialsSelector() {}
        public AwsCredentialsSelector(AwsCredentials source) {
            super(source);
        }

        public ImmutableConfigurationAwsCredentials.Builder configuration() {
            return builderFor(
                ConfigurationAwsCredentials.class,
                ImmutableConfigurationAwsCredentials.Builder.class,
                ImmutableConfigurationAwsCredentials::builder,
                credentials -> ImmutableConfigurationAwsCredentials.builder().from(credentials),
                ImmutableConfigurationAwsCredentials.Builder::build
                             );
        }

        public ImmutableEnvironmentAwsCredentials.Builder environment() {
            return builderFor(
                EnvironmentAwsCredentials.class,
                ImmutableEnvironmentAwsCredentials.Builder.class,
                ImmutableEnvironmentAwsCredentials::builder,
                credentials -> ImmutableEnvironmentAwsCredentials.builder().from(credentials),
                ImmutableEnvironmentAwsCredentials.Builder::build
                             );
        }

        public AwsCredentials source() {
            return (AwsCredentials) super.getValue();
        }

        @Override
        public AwsCredentials build() {
            // Building the selector does no further work and returns whatever subtype value it
            // currently holds.
            return source();
        }
    }

    @SuppressWarnings({"unchecked", "OptionalUsedAsFieldOrParameterType"})
    default <T extends AwsCredentials> Optional<T> as(Class<T> clazz) {
        try {
            // Class.cast throws ClassCastException when this is not a T, and the catch turns that
            // into an empty Optional rather than an error.
            return Optional.of(clazz.cast(this));
        } catch (ClassCastException ignored) {
            return Optional.empty();
        }
    }

    @SuppressWarnings({"unchecked", "OptionalUsedAsFieldOrParameterType"})
    default <T extends AwsCredentials> boolean is(Class<T> clazz) {
        // Runs the same subtype test as as() but without casting or allocating an Optional.
        return clazz.isInstance(this);
    }
}

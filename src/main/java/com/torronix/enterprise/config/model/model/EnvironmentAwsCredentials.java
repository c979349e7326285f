/*
 * Declares an AwsCredentials variant that Jackson identifies by the type name "environment"; it
 * declares no accessors of its own, so selecting it needs no further fields in this interface.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
@JsonTypeName(value = "environment")
public interface EnvironmentAwsCredentials extends ImmutableValue<EnvironmentAwsCredentials, ImmutableEnvironmentAwsCredentials, ImmutableEnvironmentAwsCredentials.Builder>, AwsCredentials {

    interface Builder extends ImmutableBuilder<EnvironmentAwsCredentials, ImmutableEnvironmentAwsCredentials.Builder> {}

}

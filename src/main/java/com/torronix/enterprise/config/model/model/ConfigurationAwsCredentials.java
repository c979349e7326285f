/*
 * AWS credentials supplied directly in configuration, selected when the JSON "source" is
 * "configuration", with a plain access key and an EncryptedSecret secret key.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("configuration")
public interface ConfigurationAwsCredentials extends ImmutableValue<ConfigurationAwsCredentials, ImmutableConfigurationAwsCredentials, ImmutableConfigurationAwsCredentials.Builder>, AwsCredentials {

    String getAccessKey();

    /**
     * Typed as EncryptedSecret, unlike the access key, which is a plain String.
     */
    EncryptedSecret getSecretKey();

    interface Builder extends ImmutableBuilder<ConfigurationAwsCredentials, ImmutableConfigurationAwsCredentials.Builder> {}
}

/*
 * Settings for the internal info routes, bound from the "/internalInfo" config path. Defaults
 * apply when a key is absent: routes under "info", the realm "Internal Info" and empty
 * credentials. A nested builder interface ties the value to its generated immutable builder.
 */
package com.torronix.ratpack.internalinfo;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.http.auth.basic.PasswordCredentials;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath(value = "/internalInfo")
public interface InternalInfoConfig extends ImmutableValue<InternalInfoConfig, ImmutableInternalInfoConfig, ImmutableInternalInfoConfig.Builder> {
    default String getPathPrefix() {
        return "info";
    }

    default String getRealm() {
        return "Internal Info";
    }

    default PasswordCredentials getCredentials() {
        return PasswordCredentials.empty();
    }

    interface InternalInfoConfigBuilder extends ImmutableBuilder<InternalInfoConfig, ImmutableInternalInfoConfig.Builder> {}
}

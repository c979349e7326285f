/*
 * Declares the management API token feature and its settings, read from the /managementApiToken
 * configuration path, where the token string is the only property.
 */
package com.torronix.develocity.managementapitoken;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.feature.Feature;

@KeepName
public interface ManagementApiTokenFeature extends Feature<ManagementApiTokenFeature.Config> {

    @KeepNameAndProperties
    @ConfigPath("/managementApiToken")
    class Config {

        @Nullable
        final String token;

        /**
         * Jackson passes the token property to this constructor; the field stays null when the
         * property is absent.
         */
        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        public Config(@Nullable String token) {
            this.token = token;
        }

    }

}

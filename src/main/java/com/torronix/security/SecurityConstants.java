/*
 * Shared constants for the security code: three string keys, two identifiers, two durations of
 * seven days and one hour, and a SystemCredentials holder that pairs a key string with a
 * SecretKeyPassword and that Jackson builds through its annotated constructor.
 */
package com.torronix.security;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.obfuscation.KeepProperties;
import com.torronix.security.secretkey.SecretKeyPassword;

import java.time.Duration;

public final class SecurityConstants {

    public static final String ENTERPRISE_APP_ADDRESS = "enterpriseAppAddress";
    public static final String GET_SECRETS_OPERATION = "getSecrets";
    public static final String UPDATE_SECRET_OPERATION = "updateSecret";

    public static final String SYSTEM_AUTH_ID = "system-auth";

    public static final String GE_SYSTEM_USER = "ge-system-user";

    public static final Duration LONG_LIVED_TTL = Duration.ofDays(7);
    public static final Duration SHORT_LIVED_TTL = Duration.ofHours(1);

    @KeepProperties
    public static final class SystemCredentials {
        public final String key;
        public final SecretKeyPassword password;

        @JsonCreator
        public SystemCredentials(String key, SecretKeyPassword password) {
            this.key = key;
            this.password = password;
        }
    }
}

/*
 * Describes the earlier access-timeout schema in minutes, read from V9 auth. Its session defaults
 * are longer than those of AccessTimeouts: 10, 5760 and 43200 minutes. Its generated
 * implementation ImmutableAccessTimeouts2 supplies the default instance that MigrationToV10
 * compares stored values against.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.docs.schema.annotation.Description;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface AccessTimeouts_1 extends ImmutableValue<AccessTimeouts_1, ImmutableAccessTimeouts2, ImmutableAccessTimeouts2.AccessTimeoutsBuilder> {
    /**
     * This equals the current default of 10, so an unchanged access token lifespan is never copied
     * into V10.
     */
    int DEFAULT_ACCESS_TOKEN_LIFESPAN_MINUTES = 10;
    /**
     * 4 * 24 * 60 = 5760 minutes, four days. A stored idle timeout equal to this is not carried
     * over when migrating to V10.
     */
    int DEFAULT_SSO_SESSION_IDLE_TIMEOUT_MINUTES = 4 * 24 * 60;
    /**
     * 30 * 24 * 60 = 43200 minutes, thirty days, compared the same way during the V10 migration.
     */
    int DEFAULT_SSO_SESSION_MAX_LIFESPAN_MINUTES = 30 * 24 * 60;

    @Description("The maximum time before an access token is expired (in minutes), default is 10 minutes")
    default Integer getAccessTokenLifespan() {
        return DEFAULT_ACCESS_TOKEN_LIFESPAN_MINUTES;
    }

    @Description("The time a login session is allowed to be idle before it expires (in minutes), default is 4 days (5760 minutes)")
    default Integer getSsoSessionIdleTimeout() {
        return DEFAULT_SSO_SESSION_IDLE_TIMEOUT_MINUTES;
    }

    @Description("The maximum time before a login session is expired (in minutes), default is 30 days (43200 minutes)")
    default Integer getSsoSessionMaxLifespan() {
        return DEFAULT_SSO_SESSION_MAX_LIFESPAN_MINUTES;
    }

    interface Builder extends ImmutableBuilder<AccessTimeouts_1, ImmutableAccessTimeouts2.AccessTimeoutsBuilder> {
    }
}

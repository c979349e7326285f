/*
 * Defines the current access-timeout settings in minutes. Each getter's default body returns a
 * constant: 10 for access tokens, 60 for idle sessions and 1440 for a session's full lifespan.
 * MigrationToV10 builds this type and sets only the values that differ from the older
 * AccessTimeouts_1 defaults.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.docs.schema.annotation.Description;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AccessTimeouts extends ImmutableValue<AccessTimeouts, ImmutableAccessTimeouts, ImmutableAccessTimeouts.AccessTimeoutsBuilder> {
    int DEFAULT_ACCESS_TOKEN_LIFESPAN_MINUTES = 10;
    int DEFAULT_SSO_SESSION_IDLE_TIMEOUT_MINUTES = 60;
    /**
     * 24 * 60 = 1440 minutes, one day, down from the thirty-day maximum in AccessTimeouts_1.
     */
    int DEFAULT_SSO_SESSION_MAX_LIFESPAN_MINUTES = 24 * 60;

    @Description("The maximum time before an access token is expired (in minutes), default is 10 minutes")
    default Integer getAccessTokenLifespan() {
        return DEFAULT_ACCESS_TOKEN_LIFESPAN_MINUTES;
    }

    @Description("The time a login session is allowed to be idle before it expires (in minutes), default is 1 hour (60 minutes)")
    default Integer getSsoSessionIdleTimeout() {
        return DEFAULT_SSO_SESSION_IDLE_TIMEOUT_MINUTES;
    }

    @Description("The maximum time before a login session is expired (in minutes), default is 1 day (1440 minutes)")
    default Integer getSsoSessionMaxLifespan() {
        return DEFAULT_SSO_SESSION_MAX_LIFESPAN_MINUTES;
    }

    /**
     * Bound to the generated ImmutableAccessTimeouts.AccessTimeoutsBuilder, the type that
     * MigrationToV10 casts the new builder to.
     */
    interface Builder extends ImmutableBuilder<AccessTimeouts, ImmutableAccessTimeouts.AccessTimeoutsBuilder> {
    }
}

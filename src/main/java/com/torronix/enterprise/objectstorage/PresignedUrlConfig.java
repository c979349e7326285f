/*
 * Immutable settings for presigned URLs. By default presigning is off, links expire after five
 * minutes, and path-style access is off. Building rejects any expiration outside the five-second
 * to thirty-minute range.
 */
package com.torronix.enterprise.objectstorage;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;

import org.immutables.value.Value;

@RuntimeValueStyle
@KeepNameAndProperties
public interface PresignedUrlConfig extends ImmutableValue<PresignedUrlConfig, ImmutablePresignedUrlConfig, ImmutablePresignedUrlConfig.Builder> {

    Duration MAX_EXPIRATION_DURATION = Duration.ofMinutes(30);
    Duration MIN_EXPIRATION_DURATION = Duration.ofSeconds(5);

    default boolean isEnabled() {
        return false;
    }

    default Duration getExpiration() {
        return Duration.ofMinutes(5);
    }

    default boolean isPathStyleAccessEnabled() {
        return false;
    }

    /**
     * Both bounds are inclusive. 5 seconds and 30 minutes pass, 4 seconds or 31 minutes fail, and
     * the five-minute default passes.
     */
    @Value.Check
    default void validate() {
        Preconditions2.check(getExpiration().compareTo(MIN_EXPIRATION_DURATION) >= 0 && getExpiration().compareTo(MAX_EXPIRATION_DURATION) <= 0,
            () -> "Presigned URLs expiration must be between " + MIN_EXPIRATION_DURATION + " and " + MAX_EXPIRATION_DURATION + ","
        );
    }

    interface Builder extends ImmutableBuilder<PresignedUrlConfig, ImmutablePresignedUrlConfig.Builder> {
    }
}

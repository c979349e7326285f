/*
 * Settings bound from the /csrf config path, holding the CSRF token lifetime.
 */
package com.torronix.ratpack.csrf;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.base.MoreObjects;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepProperties;

import java.time.Duration;

@KeepName
@KeepProperties
public final class CsrfConfig {

    public final Duration ttl;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public CsrfConfig(Duration ttl) {
        // A missing ttl falls back to one hour, so ttl is never null.
        this.ttl = MoreObjects.firstNonNull(ttl, Duration.ofHours(1));
    }

}

package com.torronix.enterprise.auth.resource;

import com.torronix.obfuscation.Keep;

/**
 * Fills the resource slot of actions that take no resource there.
 */
@Keep
public enum NoAuthResource implements AuthResource {
    /**
     * There is a single value, so every unused resource slot compares equal.
     */
    INSTANCE
}

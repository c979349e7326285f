package com.torronix.develocity.applib.actuator.legacy;

import com.torronix.ratpack.handlers.HandlerSet;

/**
 * A handler marker interface.
 */
@Deprecated(since = "2026.1.0, planned removal in 2026.2", forRemoval = true)
public interface ActuatorHandler extends HandlerSet {
}

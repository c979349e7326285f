/*
 * A second feature flag. It must be enabled together with ActuatorFeature for the inline actuator
 * routes.
 */
package com.torronix.develocity.applib.actuator.legacy;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

@KeepName
@Deprecated(since = "2026.1.0, planned removal in 2026.2", forRemoval = true)
public interface ActuatorInlineFeature extends Feature2 {
}

package com.torronix.develocity.armeria.actuator;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

/**
 * Toggle for the newer actuator; ActuatorV2Module always enables it.
 */
@KeepName
public interface ActuatorV2Feature extends Feature2 {
    // Marker interface for the feature
}

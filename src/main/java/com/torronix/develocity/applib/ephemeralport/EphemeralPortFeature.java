package com.torronix.develocity.applib.ephemeralport;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

/**
 * When enabled, servers that would bind a configured port bind an ephemeral port (0) instead.
 */
@KeepName
public interface EphemeralPortFeature extends Feature2 {
}

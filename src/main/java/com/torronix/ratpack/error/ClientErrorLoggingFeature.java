package com.torronix.ratpack.error;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

/**
 * When enabled, client errors (4xx) are logged with the request's context.
 */
@KeepName
public interface ClientErrorLoggingFeature extends Feature2 {
}

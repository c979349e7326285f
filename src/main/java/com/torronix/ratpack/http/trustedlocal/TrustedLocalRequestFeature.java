/*
 * Feature marker whose enabled state selects the trusted-local check.
 */
package com.torronix.ratpack.http.trustedlocal;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
public interface TrustedLocalRequestFeature extends Feature {}

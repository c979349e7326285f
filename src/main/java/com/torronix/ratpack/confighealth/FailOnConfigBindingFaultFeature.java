/*
 * Feature flag deciding whether config binding faults fail application start.
 */
package com.torronix.ratpack.confighealth;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

@KeepName
public interface FailOnConfigBindingFaultFeature extends Feature2 {
}

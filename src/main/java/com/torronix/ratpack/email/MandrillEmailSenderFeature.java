/*
 * Feature over MandrillConfig; when it is enabled, EmailModule provides the Mandrill sender.
 */
package com.torronix.ratpack.email;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
public interface MandrillEmailSenderFeature extends Feature<MandrillConfig> {
}

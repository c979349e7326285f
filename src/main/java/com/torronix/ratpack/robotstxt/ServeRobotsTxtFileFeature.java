/*
 * Marker feature type for serving robots.txt, annotated with the open_source_instance entitlement
 * under the ENABLED_ON_PRESENT_ENTITLEMENT policy.
 */
package com.torronix.ratpack.robotstxt;

import com.torronix.obfuscation.KeepName;
import com.torronix.enterprise.license.entitlement.Entitled;
import com.torronix.enterprise.license.entitlement.EntitlementPolicy;
import com.torronix.ratpack.feature.Feature2;

@KeepName
@Entitled(
        entitlement = "open_source_instance",
        mode = EntitlementPolicy.ENABLED_ON_PRESENT_ENTITLEMENT
)
interface ServeRobotsTxtFileFeature extends Feature2 {
}

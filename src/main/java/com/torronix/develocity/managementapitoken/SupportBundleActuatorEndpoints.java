package com.torronix.develocity.managementapitoken;

import com.torronix.obfuscation.KeepName;

/**
 * Endpoint paths and authentication header name for the Support bundle API.
 * <p>
 * These endpoints are access-controlled by the configured management API token.
 *
 * @see ManagementApiToken
 */
@KeepName
public final class SupportBundleActuatorEndpoints {

    /**
     * Kept private; callers compose paths from the public constants below.
     */
    private static final String ACTUATOR_PATH = "/actuator";

    private static final String SUPPORT_BUNDLE_PATH = "/support-bundle";

    /**
     * Name of the HTTP header carrying the management API token when calling the Support bundle API.
     */
    public static final String TOKEN_HEADER = "X-Develocity-Support-Bundle-Token";

    /**
     * Endpoint for generating a support bundle.
     */
    public static final String ACTUATOR_SUPPORT_BUNDLE_PATH = ACTUATOR_PATH + SUPPORT_BUNDLE_PATH;

    /**
     * Path of the support bundle usage endpoint.
     */
    public static final String SUPPORT_BUNDLE_USAGE_PATH = SUPPORT_BUNDLE_PATH + "/usage";

    /**
     * Path of the support bundle usage endpoint under the actuator path.
     */
    public static final String ACTUATOR_USAGE_PATH = ACTUATOR_SUPPORT_BUNDLE_PATH + "/usage";

    /**
     * Holds constants only, so instances are never created.
     */
    private SupportBundleActuatorEndpoints() {
    }

}

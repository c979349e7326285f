/*
 * Enumerates the admin permission resources. Each constant carries two final flags set by its
 * constructor: whether unattended config may apply it, and whether it reaches the admin UI.
 */
package com.torronix.enterprise.auth.resource;

import com.torronix.obfuscation.Keep;

@Keep
public enum AdminAuthResource implements AuthResource {

    OPERATIONAL_SETTINGS(true, true),

    PROJECTS(true, true),

    BUILD_CACHE(true, true),

    IAM(true, true),

    EDGES(true, true),

    TEST_DISTRIBUTION_ADMIN(true, true),

    /**
     * This is the only constant that unattended config may not apply.
     */
    GENERATE_SUPPORT_BUNDLE(false, true),
    ;

    public final boolean canApplyUnattendedConfig;

    public final boolean canAccessAdminUi;

    AdminAuthResource(boolean canApplyUnattendedConfig, boolean canAccessAdminUi) {
        this.canApplyUnattendedConfig = canApplyUnattendedConfig;
        this.canAccessAdminUi = canAccessAdminUi;
    }

}

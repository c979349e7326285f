/*
 * Pairs each of six role constants with one LegacyRole through the public role field, and
 * fromLegacyRole turns a LegacyRole back into the constant whose field holds it.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.java.common.ErrorFactory;

public enum Role2 {

    BUILD_SCAN_VIEW(LegacyRole.SCANS_VIEWING),
    BUILD_SCAN_PUBLISH(LegacyRole.SCANS_PUBLISHING),
    TEST_DISTRIBUTION(LegacyRole.DISTRIBUTED_TESTING),
    CACHE_ADMINISTRATION(LegacyRole.CACHE_ADMINISTRATION),
    ADMINISTRATION(LegacyRole.GE_ADMINISTRATION),
    DATA_EXPORT(LegacyRole.DATA_EXPORT);

    public final LegacyRole role;
    Role2(LegacyRole role) {
        this.role = role;
    }

    /**
     * Acts as the inverse of the role field for the six listed values, so GE_ADMINISTRATION gives
     * ADMINISTRATION; a null argument makes the enum switch throw NullPointerException.
     */
    public static Role2 fromLegacyRole(LegacyRole role) {
        switch (role) {
            case SCANS_VIEWING:
                return BUILD_SCAN_VIEW;
            case SCANS_PUBLISHING:
                return BUILD_SCAN_PUBLISH;
            case CACHE_ADMINISTRATION:
                return CACHE_ADMINISTRATION;
            case DISTRIBUTED_TESTING:
                return TEST_DISTRIBUTION;
            case GE_ADMINISTRATION:
                return ADMINISTRATION;
            case DATA_EXPORT:
                return DATA_EXPORT;
            // Any LegacyRole not listed above reaches here and fails with the error built by
            // ErrorFactory.unexpectedValue.
            default:
                throw ErrorFactory.unexpectedValue(role);
        }
    }
}

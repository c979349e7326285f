/*
 * Pairs each access role with one legacy role. The constructor stores the pairing in the public
 * role field, and fromRole walks it backwards through a switch, so adding a constant also means
 * adding a case there.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.java.common.ErrorFactory;

public enum AccessRole {

  BUILD_SCAN_VIEW(LegacyRole.SCANS_VIEWING),
  BUILD_SCAN_PUBLISH(LegacyRole.SCANS_PUBLISHING),
  TEST_DISTRIBUTION(LegacyRole.DISTRIBUTED_TESTING),
  CACHE_ADMINISTRATION(LegacyRole.CACHE_ADMINISTRATION),
  ADMINISTRATION(LegacyRole.GE_ADMINISTRATION),
  DATA_EXPORT(LegacyRole.DATA_EXPORT),
  CACHE_READ(LegacyRole.CACHE_READ),
  CACHE_WRITE(LegacyRole.CACHE_WRITE),
  ;

  public final LegacyRole role;

  AccessRole(LegacyRole role) {
    this.role = role;
  }

  /**
   * Example: SCANS_VIEWING returns BUILD_SCAN_VIEW. A legacy role without a case throws the error
   * from ErrorFactory, and a null role throws NullPointerException at the switch.
   */
  public static AccessRole fromRole(LegacyRole role) {
    switch (role) {
      case SCANS_VIEWING: return BUILD_SCAN_VIEW;
      case SCANS_PUBLISHING: return BUILD_SCAN_PUBLISH;
      case CACHE_ADMINISTRATION: return CACHE_ADMINISTRATION;
      case DISTRIBUTED_TESTING: return TEST_DISTRIBUTION;
      case GE_ADMINISTRATION: return ADMINISTRATION;
      case DATA_EXPORT: return DATA_EXPORT;
      case CACHE_READ: return CACHE_READ;
      case CACHE_WRITE: return CACHE_WRITE;
      default:
        throw ErrorFactory.create("Unknown AccessControlRole for " + role);
    }
  }

}

/*
 * Lists a fixed set of thirteen categories, declared in alphabetical order.
 */
package com.torronix.develocity.category;

public enum Category {
    ANALYTICS,
    BUILD_SCAN,
    DEPLOYMENT_RUNTIME,
    DEVELOPER_PRODUCTIVITY,
    DOCUMENTATION,
    EFFICIENCY,
    FRONTEND,
    GOVERNANCE,
    INFRASTRUCTURE,
    OBSERVABILITY,
    RELEASE,
    SAAS,
    SOLUTIONS
}

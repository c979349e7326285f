package com.torronix.enterprise.kubernetes.client.database;

import com.torronix.enterprise.java.common.ErrorFactory;

/**
 * Defines the kind of database the application uses.
 */
public enum DatabaseMode {
    /**
     * The database is contained within the cluster.
     */
    EMBEDDED,

    /**
     * The database is external to the cluster and managed by the user.
     */
    USER_MANAGED;

    /**
     * USER_MANAGED is displayed as "EXTERNAL", not under its constant name.
     */
    public String label() {
        return switch (this) {
            case EMBEDDED -> "EMBEDDED";
            case USER_MANAGED -> "EXTERNAL";
            default -> throw ErrorFactory.unexpectedValue(this);
        };
    }
}

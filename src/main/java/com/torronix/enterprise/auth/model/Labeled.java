package com.torronix.enterprise.auth.model;

/**
 * Something auth decisions are made about (actions, resources, permissions, principals) that can
 * describe itself in logs and audit messages.
 */
public interface Labeled {

    /**
     * Falls back to toString(); override to change log and audit text.
     */
    default String describe() {
        return toString();
    }
}

/*
 * Components of the DEVELOCITY application, each carrying the value of its
 * app.kubernetes.io/component label. Every constant reports DEVELOCITY as its owner, and OPERATOR
 * serves as that application's signature component for version discovery.
 */
package com.torronix.enterprise.kubernetes.client.application;

/**
 * Components of a default Gradle application.
 */
public enum StandardComponent implements Component {

    DATABASE("database"),
    ENTERPRISE_APP("enterprise-app"),
    ENTERPRISE_APP_BACKGROUND_PROCESSOR("enterprise-app-background-processor"),
    OPERATOR("gradle-enterprise-operator"),
    MONITORING("monitoring"),
    METRICS("metrics");

    private final String label;

    StandardComponent(String label) {
        this.label = label;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public Application application() {
        return Application.DEVELOCITY;
    }

}

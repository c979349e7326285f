/*
 * Components of the REPORTING_KIT application. Each constant carries its component label and
 * always reports REPORTING_KIT as its owner, which places it in REPORTING_KIT's part-of selectors.
 */
package com.torronix.enterprise.kubernetes.client.application;

/**
 * Components of the Reporting Kit application.
 */
public enum ReportingKitComponent implements Component {

    DATA_SYNCHRONIZER("data-synchronizer");

    private final String label;

    ReportingKitComponent(String label) {
        this.label = label;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public Application application() {
        return Application.REPORTING_KIT;
    }
}

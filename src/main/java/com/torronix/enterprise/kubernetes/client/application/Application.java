/*
 * Maps each managed application to the value it carries in the app.kubernetes.io/part-of label,
 * and to one signature component whose deployment is looked up to find the installed version. The
 * label selectors built here match all resources of one application, or of either application at
 * once. createComponent binds any component label to an application.
 */
package com.torronix.enterprise.kubernetes.client.application;

import io.fabric8.kubernetes.api.model.LabelSelector;
import io.fabric8.kubernetes.api.model.LabelSelectorBuilder;
import io.fabric8.kubernetes.api.model.LabelSelectorRequirement;

import java.util.Arrays;
import java.util.List;

/**
 * Represents applications managed by the Gradle Enterprise operator.
 */
public enum Application {
    DEVELOCITY("gradle-enterprise", StandardComponent.OPERATOR),
    REPORTING_KIT("develocity-reporting-kit", ReportingKitComponent.DATA_SYNCHRONIZER);

    public static final String PART_OF_LABEL = "app.kubernetes.io/part-of";

    private final String partOfValue;
    private final Component component;

    Application(String partOfLabelValue, Component signatureComponent) {
        this.partOfValue = partOfLabelValue;
        this.component = signatureComponent;
    }

    /**
     * Matches by exact, case-sensitive equality on the label value. An unknown value, or null,
     * matches no constant and throws IllegalArgumentException.
     */
    public static Application fromPartOf(String partOf) {
        return Arrays.stream(values())
                .filter(value -> value.partOfValue.equals(partOf))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown Gradle application: " + partOf));
    }

    /**
     * Uses a set-based In expression over both constants named explicitly, so a constant added to
     * the enum is not matched until it is listed here too.
     */
    public static LabelSelector anyApplicationSelector() {
        return new LabelSelectorBuilder()
                .addToMatchExpressions(new LabelSelectorRequirement(
                        PART_OF_LABEL, "In", List.of(DEVELOCITY.getPartOfValue(), REPORTING_KIT.getPartOfValue())))
                .build();
    }

    public String getPartOfValue() {
        return partOfValue;
    }

    /**
     * Signature component for discovering the version of an application.
     */
    Component getComponent() {
        return component;
    }

    /**
     * Each call returns a new anonymous Component, which is equal only to itself, so two
     * components made from the same label are not equal.
     */
    public Component createComponent(String label) {
        return new Component() {
            @Override
            public String label() {
                return label;
            }

            @Override
            public Application application() {
                return Application.this;
            }
        };
    }

    public LabelSelector labelSelector() {
        return new LabelSelectorBuilder()
                .addToMatchLabels(PART_OF_LABEL, partOfValue)
                .build();
    }
}

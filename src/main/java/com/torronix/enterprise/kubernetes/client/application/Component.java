/*
 * Defines a component as a component label plus its owning application, and builds default
 * selectors that require the part-of and component labels, and optionally the for label, all to
 * match. For example, StandardComponent.DATABASE selects part-of=gradle-enterprise and
 * component=database.
 */
package com.torronix.enterprise.kubernetes.client.application;

import io.fabric8.kubernetes.api.model.LabelSelector;
import io.fabric8.kubernetes.api.model.LabelSelectorBuilder;

public interface Component {

    String COMPONENT_LABEL = "app.kubernetes.io/component";
    String FOR_LABEL = "app.kubernetes.io/for";

    String label();

    Application application();

    default LabelSelector labelSelector() {
        return new LabelSelectorBuilder()
                .addToMatchLabels(Application.PART_OF_LABEL, application().getPartOfValue())
                .addToMatchLabels(COMPONENT_LABEL, label())
                .build();
    }

    default LabelSelector labelSelectorFor(String forLabel) {
        return new LabelSelectorBuilder()
                .addToMatchLabels(Application.PART_OF_LABEL, application().getPartOfValue())
                .addToMatchLabels(COMPONENT_LABEL, label())
                .addToMatchLabels(FOR_LABEL, forLabel)
                .build();
    }
}

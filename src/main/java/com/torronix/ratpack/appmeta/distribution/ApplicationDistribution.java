package com.torronix.ratpack.appmeta.distribution;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * How the application is installed: with the Helm chart into a shared cluster, or with the
 * standalone chart onto its own single-node cluster.
 */
public enum ApplicationDistribution {
    /**
     * The constant names are the values forValue accepts, so renaming one breaks existing
     * configuration.
     */
    HelmCluster,
    HelmStandalone;

    /**
     * Reads a configured value, the constant's name in any case (e.g. "helmStandalone" or
     * "helmstandalone", as JSON writes enums); an unknown value throws IllegalArgumentException.
     */
    @JsonCreator
    public static ApplicationDistribution forValue(String value) {
        for (ApplicationDistribution distribution : values()) {
            // Surrounding whitespace is ignored. A null value throws NullPointerException, not
            // IllegalArgumentException.
            if (distribution.name().equalsIgnoreCase(value.trim())) {
                return distribution;
            }
        }
        throw new IllegalArgumentException("Unknown application distribution: " + value);
    }

    /**
     * The distribution a Helm release of the named chart installs.
     */
    public static ApplicationDistribution forHelmChartName(String chartName) {
        // Chart names match exactly and case-sensitively; a null name throws NullPointerException.
        switch (chartName) {
            case "gradle-enterprise":
                return HelmCluster;
            case "gradle-enterprise-standalone":
                return HelmStandalone;
            default:
                throw new IllegalArgumentException("Unknown Helm chart: " + chartName);
        }
    }
}

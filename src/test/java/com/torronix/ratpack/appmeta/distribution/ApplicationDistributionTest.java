package com.torronix.ratpack.appmeta.distribution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ApplicationDistributionTest {

    @Test
    void readsChartNamesAndConfiguredValues() {
        assertEquals(ApplicationDistribution.HelmStandalone, ApplicationDistribution.forHelmChartName("gradle-enterprise-standalone"));
        assertEquals(ApplicationDistribution.HelmCluster, ApplicationDistribution.forHelmChartName("gradle-enterprise"));
        assertThrows(IllegalArgumentException.class, () -> ApplicationDistribution.forHelmChartName("reporting-kit"));

        assertEquals(ApplicationDistribution.HelmStandalone, ApplicationDistribution.forValue("helmstandalone"));
        assertEquals(ApplicationDistribution.HelmCluster, ApplicationDistribution.forValue("HelmCluster"));
        assertThrows(IllegalArgumentException.class, () -> ApplicationDistribution.forValue("kubernetes"));
    }
}

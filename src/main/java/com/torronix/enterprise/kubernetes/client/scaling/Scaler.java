package com.torronix.enterprise.kubernetes.client.scaling;

import com.torronix.enterprise.kubernetes.client.Versions;

import io.fabric8.kubernetes.client.KubernetesClient;

public interface Scaler {

    Versions.Version versionThreshold = Versions.parse("2024.1.2");

    void scaleUp();

    void scaleDown();

    void restart();

    static Scaler forVersion(String version, KubernetesClient client) {
        Versions.Version v = Versions.parse(version);
        // Only versions strictly newer than the threshold get the deployment scaler, which scales
        // each deployment by its replicas annotation; the threshold version itself and older ones
        // get the workload scaler.
        if (versionThreshold.compareTo(v) < 0) {
            return new DeploymentScaler(client);
        }
        else {
            return new WorkloadScaler(client);
        }
    }
}

/*
 * Scales and restarts every deployment from the inherited deployment stream, which is called with
 * ALL_METAS. Scale-up gives each deployment the count paired with its handle, scale-down sets
 * zero, and restart starts a rolling restart.
 */
package com.torronix.enterprise.kubernetes.client.scaling;

import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;

import io.fabric8.kubernetes.client.KubernetesClient;

public class DeploymentScaler extends KubernetesResourceLocator implements Scaler {
    DeploymentScaler(KubernetesClient client) {
        super(client);
    }

    public DeploymentScaler(KubernetesConfiguration configuration, KubernetesClient client) {
        super(configuration, client);
    }

    @Override
    public void scaleUp() {
        // The second value of each pair from streamDeployments is the replica target.
        streamDeployments(ALL_METAS)
                .forEach(p -> p.first.scale(p.second));
    }

    @Override
    public void scaleDown() {
        streamDeployments(ALL_METAS)
                .forEach(p -> p.first.scale(0));
    }

    @Override
    public void restart() {
        streamDeployments(ALL_METAS)
                .forEach(p -> p.first.rolling().restart());
    }
}

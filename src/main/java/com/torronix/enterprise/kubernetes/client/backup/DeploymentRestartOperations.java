/*
 * After a restore, restarts only those deployments whose restore-strategy annotation resolves to
 * RESTART; that includes deployments with no annotation or an unrecognized one. Every selected
 * deployment is scaled to zero in a first pass before a second pass scales each back, and one line
 * is printed per scale call.
 */
package com.torronix.enterprise.kubernetes.client.backup;

import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;

import io.fabric8.kubernetes.api.model.ObjectMeta;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.PrintStream;
import java.util.function.Predicate;

public class DeploymentRestartOperations extends AbstractBackupOperations {

    private static final Predicate<ObjectMeta> RESTART_PREDICATE = meta -> RestoreStrategy.fromAnnotations(
        meta.getAnnotations()
    ) == RestoreStrategy.RESTART;

    DeploymentRestartOperations(KubernetesClient client) {
        super(client);
    }

    public DeploymentRestartOperations(KubernetesConfiguration configuration, KubernetesClient client) {
        super(configuration, client);
    }

    @Override
    protected void restart(PrintStream out) {
        // scale(0) returns the updated Deployment, so the printed name comes from the server's
        // response.
        streamDeployments(RESTART_PREDICATE).forEach(pair -> {
            final Deployment deployment = pair.first.scale(0);
            out.printf("%s/%s scaled\n", deployment.getFullResourceName(), deployment.getMetadata().getName());
        });
        // The second pass lists the deployments again; pair.second is used as the count to scale back
        // to.
        streamDeployments(RESTART_PREDICATE).forEach(pair -> {
            final Deployment deployment = pair.first.scale(pair.second);
            out.printf("%s/%s scaled\n", deployment.getFullResourceName(), deployment.getMetadata().getName());
        });
    }

}

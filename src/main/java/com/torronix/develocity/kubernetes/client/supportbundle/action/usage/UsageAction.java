/*
 * Writes usage.json from the application's usage endpoint. When the entry is enabled, writeTo
 * finds the enterprise-app pod, reads its management API token, and sends a GET with that token as
 * a header to the usage path on the pod's named monitoring port. The response body is copied into
 * the entry unchanged.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.usage;

import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner;
import com.torronix.develocity.kubernetes.client.supportbundle.PodTokenSource;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleEntry;
import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;
import com.torronix.develocity.managementapitoken.SupportBundleActuatorEndpoints;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;

import io.fabric8.kubernetes.api.model.Pod;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.zip.ZipOutputStream;

/**
 * Downloads the recent usage data from the application's support bundle usage endpoint, authenticated with the
 * management API token of the application's pod. Only written when requested.
 */
public class UsageAction extends SupportBundleEntry {

    /**
     * Container and port names by which requestOnNamedPort locates the monitoring endpoint on the
     * pod.
     */
    private static final String CONTAINER_NAME = "gradle-enterprise-app";
    private static final String PORT_NAME = "http-monitoring";

    private final PodRequester podOperations;
    private final PodTokenSource tokenSource;
    private final HttpRunner client;
    /**
     * When false, describe stays silent and writeToZip logs a skip message without writing an
     * entry.
     */
    private final boolean enabled;

    public UsageAction(PodRequester podOperations, PodTokenSource tokenSource, HttpRunner client, boolean enabled) {
        super("usage.json");
        this.podOperations = podOperations;
        this.tokenSource = tokenSource;
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void describe(SupportBundleLogger sink) {
        if (enabled) {
            sink.logMessage("Collecting usage data");
        }
    }

    @Override
    public void writeToZip(SupportBundleRecorder executionContext, ZipOutputStream stream) throws IOException {
        if (!enabled) {
            executionContext.logMessage("Skipping usage data because it was not requested");
            return;
        }
        super.writeToZip(executionContext, stream);
    }

    @Override
    public void writeTo(OutputStream out) {
        // A missing pod or missing token fails with IllegalStateException before any HTTP request
        // is made.
        Pod pod = podOperations.findEnterpriseAppPod()
            .orElseThrow(() -> new IllegalStateException("No enterprise-app pod found"));
        String token = tokenSource.tokenFor(pod)
            .orElseThrow(() -> new IllegalStateException("No management API token found for pod " + pod.getMetadata().getName()
                + "; usage data requires the management API token in a Secret"));
        client.runWork(http -> podOperations.requestOnNamedPort(pod, CONTAINER_NAME, PORT_NAME, uri -> {
            // The usage path is appended to the base URI as text.
            URI usageUri = URI.create(uri + SupportBundleActuatorEndpoints.ACTUATOR_USAGE_PATH);
            return http.get(usageUri, spec -> spec.headers(headers -> headers.set(SupportBundleActuatorEndpoints.TOKEN_HEADER, token)))
                .map(response -> {
                    // Any status outside 200 to 299, such as 404 or 500, becomes an IOException
                    // naming the URI and the status, and nothing is copied to the entry.
                    if (!response.getStatus().is2xx()) {
                        throw new IOException("Unexpected response from " + usageUri + ": " + response.getStatus());
                    }
                    // The mapped value is the number of bytes copied.
                    return response.getBody().getInputStream().transferTo(out);
                });
        }));
    }
}

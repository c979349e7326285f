/*
 * Streams a metrics archive from the cluster's metrics service into the bundle entry. It finds the
 * named service and its port called "support", forwards that port, then issues one GET for the
 * archive through the HTTP runner and copies a 2xx body directly into the output stream. A missing
 * service, missing port or non-2xx response raises an exception, and there is no fallback here.
 * isApplicable limits this entry to certain Develocity version prefixes.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.download;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleEntry;
import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.kubernetes.client.application.Application;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;
import com.torronix.enterprise.kubernetes.client.endpoint.ForwardedEndpoint;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;

import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServicePort;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.time.Duration;
import java.time.temporal.ChronoUnit;

import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.http.Status;
import ratpack.http.client.HttpClient;
import ratpack.http.client.RequestSpec;

import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;

public class HttpMetricsAction extends SupportBundleEntry {

    /**
     * Appended to the forwarded endpoint's base URI to form the download URL.
     */
    private static final String ARCHIVE_PATH = "/support-bundle/metrics.zip";
    private static final String SERVICE_NAME = "gradle-metrics";

    /**
     * Shared GET spec: response body capped at 1 GiB (1,073,741,824 bytes, which fits in an int)
     * and a fixed five-minute read timeout.
     */
    private static final Action<RequestSpec> REQUEST_SPEC = spec -> spec.get()
        .maxContentLength(StorageSize.ofGigabytes(1L).getBytesAsInt())
        .readTimeout(Duration.of(5, ChronoUnit.MINUTES));

    private final PodRequester podOperations;
    private final HttpRunner client;

    public HttpMetricsAction(String outputPath, PodRequester podOperations, HttpRunner client) {
        super(outputPath);
        this.podOperations = podOperations;
        this.client = client;
    }

    @Override
    public void writeTo(OutputStream out) {
        // Absent service aborts the whole entry with a RuntimeException.
        Service service = podOperations.findService(SERVICE_NAME)
            .orElseThrow(() -> new RuntimeException("Service " + SERVICE_NAME + " not found"));

        // First port named exactly "support" is used. Other ports on the service are ignored.
        ServicePort port = service.getSpec()
            .getPorts()
            .stream()
            .filter(it -> "support".equals(it.getName()))
            .findFirst()
            .orElseThrow(() -> new RuntimeException("Support port of " + SERVICE_NAME + " service not found"));

        // Try-with-resources closes the port forward when the block exits, including when runWork
        // throws.
        try (ForwardedEndpoint endpoint = podOperations.forwardService(service, port)) {
            client.runWork(httpClient -> fetch(httpClient, endpoint.uri(), out));
        }
    }

    /**
     * Maps a 2xx response to the number of bytes copied into out. Any other status becomes an
     * IOException inside the promise.
     */
    private static Promise<Object> fetch(HttpClient http, URI baseUri, OutputStream out) {
        URI uri = URI.create(baseUri + ARCHIVE_PATH);
        return http.request(uri, REQUEST_SPEC)
            .map(response -> {
                Status status = response.getStatus();
                if (status.is2xx()) {
                    // Body is copied straight into the bundle stream with no temporary file, so
                    // the write happens during the map step.
                    return response.getBody().getInputStream().transferTo(out);
                } else {
                    throw new IOException("Unexpected response from support bundle service " + uri + ": " + status);
                }
            });
    }

    /**
     * Traced by prefix: "2023.4.1" gives false, "2023.2.0" gives true, "2022.4.3" gives true, and
     * any version starting with another prefix such as "2024." gives false.
     */
    @Override
    public Boolean isApplicable(InstalledApplications installation) {
        if(!installation.isInstalled(Application.DEVELOCITY)) {
            return false;
        }

        String version = installation.getVersionOf(Application.DEVELOCITY).version();
        if (version.startsWith("2023.4")) {
            // Develocity 2023.4.x does not have http metrics download - use the
            // FallbackMetricsAction instead
            return false;
        } else if (version.startsWith("2023.")) {
            return true;
        } else {
            return version.startsWith("2022.4");
        }
    }

    @Override
    public void describe(SupportBundleLogger sink) {
        // Fixed wording, matching the five-minute read timeout above.
        sink.logMessage("Collecting metrics - this can take up to 15 minutes");
    }
}

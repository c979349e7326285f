/*
 * Adds a metrics archive to the bundle zip, first over HTTP and, if that fails, by running a
 * script in the metrics container. writeToZip skips everything when the maximum fetch time is zero
 * or negative. It then tries the HTTP download into a temporary file and copies it in as
 * metrics.zip. On failure it logs and prints the error, and stops if the cause was a read timeout.
 * Otherwise it runs the exec path, which writes a tar into a temporary file and copies it in as
 * metrics.tar. The mutable file name shared between these steps changes what getPath reports once
 * the exec path starts.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.fallback;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.java.result.ConfigResult;
import com.torronix.enterprise.kubernetes.client.application.Application;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;
import com.torronix.enterprise.kubernetes.client.endpoint.ForwardedEndpoint;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;

import io.fabric8.kubernetes.api.model.Container;
import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServicePort;
import io.fabric8.kubernetes.client.dsl.PodResource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.exception.ExceptionUtils;

import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.http.Status;
import ratpack.http.client.HttpClient;
import ratpack.http.client.HttpClientReadTimeoutException;
import ratpack.http.client.RequestSpec;

import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;

public class FallbackMetricsAction implements SupportBundleItem {

    private static final String ARCHIVE_PATH = "/support-bundle/metrics.zip";
    private static final String SERVICE_NAME = "gradle-metrics";

    /**
     * Built per instance so the read timeout equals fetchMaxTime. The body is capped at 1 GiB.
     */
    private final Action<RequestSpec> requestSpec;
    private final PodRequester podOperations;
    private final HttpRunner client;
    private final Duration fetchMaxTime;
    /**
     * Reported by getPath. fetchViaExec switches it to "metrics.tar", so the reported path depends
     * on whether the exec path ran.
     */
    private String fileName = "metrics.zip";

    public FallbackMetricsAction(PodRequester podOperations, HttpRunner client, Duration fetchMaxTime) {
        this.podOperations = podOperations;
        this.client = client;
        this.fetchMaxTime = fetchMaxTime;
        this.requestSpec = spec -> spec.get()
            .maxContentLength(StorageSize.ofGigabytes(1L).getBytesAsInt())
            .readTimeout(fetchMaxTime);
    }

    @Override
    public void writeTo(OutputStream out) {
        // Entry works only through writeToZip, because it manages its own zip entries and
        // temporary files.
        throw new IllegalStateException("MetricsAction can't be used with stream directly");
    }

    @Override
    public String getPath() {
        return fileName;
    }

    @Override
    public void writeToZip(SupportBundleRecorder executionContext, ZipOutputStream stream) throws IOException {
        ZonedDateTime time = ZonedDateTime.now();
        // Zero or negative maximum time skips both download paths without adding any zip entry.
        if (fetchMaxTime.isZero() || fetchMaxTime.isNegative()) {
            executionContext.logMessage("Skipping metrics download because fetch-metrics-max-time is set to 0");
            return;
        }

        // HTTP result is checked first. On success nothing else runs.
        ConfigResult<DownloadMethod, Throwable> httpResult = fetchOverHttp(executionContext, stream, time);
        if (httpResult.isSuccess()) {
            return;
        }

        executionContext.logMessage(String.format("Error downloading file metrics.zip over http. duration: %s", Duration.between(time, ZonedDateTime.now())));
        executionContext.printToBuffer(ExceptionUtils.getStackTrace(httpResult.error()));

        // No exec fallback when the http download hit a read timeout
        if (httpResult.findError().map(Throwable::getCause).map(HttpClientReadTimeoutException.class::isInstance).orElse(false)) {
            executionContext.logMessage("Fallback not triggered, timeout reach with previous solution");
            return;
        }

        executionContext.logMessage(String.format("Fallback to metrics.tar download. duration: %s", Duration.between(time, ZonedDateTime.now())));
        // Same start time is passed on, so the logged durations include the time spent on the
        // failed HTTP attempt.
        ConfigResult<DownloadMethod, Throwable> execResult = fetchViaExec(executionContext, stream, time);
        if (execResult.isSuccess()) {
            return;
        }

        executionContext.logMessage(String.format("Error downloading file metrics.tar over exec. duration: %s", Duration.between(time, ZonedDateTime.now())));
        // Both failures end only in log output. writeToZip returns normally either way.
        executionContext.printToBuffer(ExceptionUtils.getStackTrace(execResult.error()));
    }

    /**
     * Failures are returned as results rather than thrown, so the caller can choose the fallback.
     * Only IOException from closing the entry or deleting the file escapes.
     */
    private ConfigResult<DownloadMethod, Throwable> fetchOverHttp(SupportBundleRecorder executionContext, ZipOutputStream stream, ZonedDateTime begin) throws IOException {
        Optional<Service> serviceOptional = podOperations.findService(SERVICE_NAME);
        if(serviceOptional.isEmpty()) {
            return ConfigResult.failure(new RuntimeException("Service " + SERVICE_NAME + " not found"));
        }

        Optional<ServicePort> portOptional = serviceOptional.get().getSpec()
            .getPorts()
            .stream()
            .filter(it -> "support".equals(it.getName()))
            .findFirst();

        if(portOptional.isEmpty()) {
            return ConfigResult.failure(new RuntimeException("Support port of " + SERVICE_NAME + " service not found"));
        }


        String entryName = "metrics.zip";
        Path archive = Paths.get("not-existing-file");

        // Entry start is logged before the download begins. On download failure no matching
        // written message follows.
        executionContext.logEntryStart(entryName);
        try (ForwardedEndpoint endpoint = podOperations.forwardService(serviceOptional.get(), portOptional.get())) {
            // Whole archive is downloaded to a temporary file before any zip entry is opened, so a
            // failed transfer leaves no partial entry in the zip.
            archive = client.runWork(httpClient -> downloadArchive(httpClient, endpoint.uri()));
        } catch (Exception e) {
            // Clean-up on failure deletes whatever path archive holds at that point.
            // deleteIfExists does not fail when the file is absent.
            Files.deleteIfExists(archive);
            return ConfigResult.failure(new RuntimeException("Error during http download", e));
        }

        try {
            ZipEntry zipEntry = new ZipEntry(entryName);
            stream.putNextEntry(zipEntry);
            Files.copy(archive, stream);
            executionContext.logEntryWritten(entryName, Duration.between(begin, ZonedDateTime.now()).toMillis());

            return ConfigResult.success(DownloadMethod.HTTP);
        } catch (Exception e) {
            return ConfigResult.failure(new RuntimeException("Error during copy after http download", e));
        } finally {
            // finally always closes the entry and removes the temporary file, whether the copy
            // succeeded or not.
            stream.closeEntry();
            Files.deleteIfExists(archive);
        }
    }

    /**
     * Resolves to the path of a new temporary .zip holding the full body. A non-2xx status becomes
     * an IOException inside the promise.
     */
    private Promise<Path> downloadArchive(HttpClient http, URI baseUri) {
        URI uri = URI.create(baseUri + ARCHIVE_PATH);
        return http.request(uri, requestSpec)
            .map(response -> {
                Status status = response.getStatus();
                if (status.is2xx()) {
                    Path downloaded = Files.createTempFile("metrics", ".zip");
                    // Closing this file stream before returning makes sure all bytes are flushed
                    // before the archive is copied into the zip.
                    try (OutputStream stream = Files.newOutputStream(downloaded)) {
                        response.getBody().getInputStream().transferTo(stream);
                    }
                    return downloaded;
                } else {
                    throw new IOException("Unexpected response from support bundle service " + uri + ": " + status);
                }
            });
    }

    private ConfigResult<DownloadMethod, Throwable> fetchViaExec(SupportBundleRecorder executionContext, ZipOutputStream stream, ZonedDateTime begin) throws IOException {
        // Set before any check, so getPath reports metrics.tar even if the exec path fails early.
        fileName = "metrics.tar";
        Optional<PodResource> podOptional = podOperations.findMetricsPod();

        if(podOptional.isEmpty()) {
            return ConfigResult.failure(new RuntimeException("No pod found with label \"app.kubernetes.io/component: metrics\""));
        }

        // Second get() fetches the Pod object so its spec can be searched for the container named
        // "gradle-metrics".
        Optional<Container> containerOptional = podOptional.get().get().getSpec().getContainers()
            .stream()
            .filter(it -> "gradle-metrics".equals(it.getName()))
            .findFirst();

        if(containerOptional.isEmpty()) {
            return ConfigResult.failure(new RuntimeException("No container found with name \"gradle-metrics\""));
        }

        String argument = "/opt/gradle/support-bundle/metrics/statsd.tar.sh";
        String entryName = "metrics.tar";
        // Temporary file is created up front, so exec output can be collected in full before any
        // zip entry is opened.
        Path archive = Files.createTempFile("metrics", ".tar");

        try (OutputStream out = Files.newOutputStream(archive)) {
            // exec errors are printed into the downloaded file
            Consumer<Throwable> errorHandler = it -> SupportBundleItem.printStackTrace(it, SupportBundleItem.toPrintStream(out));
            podOperations.execWithErrorHandler(
                out,
                podOptional.get(),
                containerOptional.get().getName(),
                argument,
                errorHandler
            );
        } catch (Exception e) {
            // Exceptions that escape the exec call delete the partial file and are reported as a
            // failure result.
            Files.deleteIfExists(archive);
            return ConfigResult.failure(new RuntimeException("Error during pod-exec", e));
        }

        executionContext.logEntryStart(entryName);
        try {
            ZipEntry zipEntry = new ZipEntry("metrics.tar");
            stream.putNextEntry(zipEntry);
            Files.copy(archive, stream);
            executionContext.logEntryWritten("metrics.tar", Duration.between(begin, ZonedDateTime.now()).toMillis());

            return ConfigResult.success(DownloadMethod.EXEC);
        } catch (Exception e) {
            return ConfigResult.failure(new RuntimeException("Error during copy after pod-exec", e));
        } finally {
            // finally always closes the entry and removes the temporary file, whether the copy
            // succeeded or not.
            stream.closeEntry();
            Files.deleteIfExists(archive);
        }
    }

    @Override
    public Boolean isApplicable(InstalledApplications installation) {
        if(!installation.isInstalled(Application.DEVELOCITY)) {
            return false;
        }

        String version = installation.getVersionOf(Application.DEVELOCITY).version();
        // Exact match only: "2024.1" is applicable, while "2024.1.2" falls through to the prefix
        // check and then to false.
        if ("2024.1".equals(version)) {
            return true;
        }
        if (version.startsWith("2023.4")) {
            // Develocity 2023.4.x does not have http metrics download so we need to use the
            // fallback metrics action instead.
            return true;
        }
        return false;
    }

    private enum DownloadMethod {
        HTTP,
        EXEC
    }

    @Override
    public void describe(SupportBundleLogger sink) {
        // toMinutes truncates, so a 90-second maximum is reported as 1 minute.
        sink.logMessage(String.format("Collecting metrics - this can take up to %d minutes", fetchMaxTime.toMinutes()));
    }
}

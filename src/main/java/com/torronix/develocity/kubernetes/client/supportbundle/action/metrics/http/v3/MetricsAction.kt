/*
 * Downloads a metrics zip from a Kubernetes service over HTTP through a port-forward and stores it
 * as an entry in the support bundle zip. writeToZip checks the fetch time limit and then calls
 * downloadMetrics. downloadMetrics finds the service and its port named "support" and forwards
 * that port. It runs the HTTP request through the HttpRunner, which streams the response body into
 * a uniquely named temporary file under outputDirectory. That file is then copied into the zip and
 * deleted. Failures come back as Result values and are logged on the recorder instead of being
 * thrown.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v3

import com.torronix.develocity.kubernetes.client.supportbundle.SupportActionMetadata
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder
import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem
import com.torronix.enterprise.java.storage.StorageSize
import com.torronix.enterprise.kubernetes.client.application.Application
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester
import com.torronix.obfuscation.KeepNameAndProperties

import io.fabric8.kubernetes.api.model.Service
import io.fabric8.kubernetes.api.model.ServicePort

import java.io.IOException
import java.io.OutputStream
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlin.io.path.createDirectories

import org.apache.commons.lang3.exception.ExceptionUtils

import ratpack.exec.Promise
import ratpack.file.FileIo
import ratpack.func.Action
import ratpack.http.client.HttpClient
import ratpack.http.client.RequestSpec
import ratpack.http.client.StreamedResponse

/**
 * Support bundle action to download metrics zip from the gradle-metrics service.
 */
class MetricsAction(
    private val kubernetesClient: PodRequester,
    private val settings: HttpRunner,
    private val maxFetchTime: Duration,
    private val outputDirectory: Path
) : SupportBundleItem {
    private val metricsPath = "/support-bundle/metrics.zip"
    private val serviceName = "gradle-metrics"
    /**
     * Built once per instance and bound to this, so that the companion's configureRequest can read
     * this instance's maxFetchTime.
     */
    private val requestConfig: Action<RequestSpec> = Action { spec -> configureRequest(this, spec) }

    /**
     * Always throws, because this item needs the bundle recorder and a ZipOutputStream, which only
     * writeToZip receives.
     */
    override fun writeTo(stream: OutputStream) {
        // not supported stream, file needed
        throw IllegalStateException("MetricsAction can't be used with stream directly")
    }

    override fun getPath() = "metrics.zip"

    override fun writeToZip(supportBundle: SupportBundleRecorder, stream: ZipOutputStream) {
        val start = ZonedDateTime.now()
        // A zero or negative limit turns the step off, so no request is made, no entry is written
        // and no metadata is added.
        if (maxFetchTime.isZero || maxFetchTime.isNegative) {
            supportBundle.logMessage("Skipping metrics download because fetch-metrics-max-time is set to 0")
            return
        }

        // Metadata is recorded only on success. On failure, the elapsed time and the full stack
        // trace go to the recorder, and the bundle has no metrics entry.
        downloadMetrics(supportBundle, stream, start).onSuccess {
            supportBundle.addMetadata(MetricsMetadata("metrics-victoria", getPath()))
        }.onFailure { ex ->
            val duration = Duration.between(start, ZonedDateTime.now())
            supportBundle.logMessage("Error downloading file metrics.zip over http. duration: $duration")

            supportBundle.printToBuffer(ExceptionUtils.getStackTrace(ex))

            supportBundle.logMessage(
                "No fallback alternative for this version of Develocity," +
                        " `metrics.zip` is not downloaded"
            )
        }
    }

    private fun downloadMetrics(
        supportBundle: SupportBundleRecorder,
        stream: ZipOutputStream,
        start: ZonedDateTime
    ): Result<Unit> =
        kubernetesClient.findService(serviceName).map { service: Service ->
            service.spec.ports.firstOrNull { it.isSupportPort() }?.let { port: ServicePort ->
                val entryName = "metrics.zip"
                // Placeholder path, so the deleteIfExists in the catch below has a path to act on
                // even if the download failed before a file was assigned.
                var downloaded: Path = Paths.get("not-existing-file")
                supportBundle.logEntryStart(entryName)
                try {
                    // use closes the forward as soon as the download finishes, before the copy
                    // step. runWork hands back the Path that the download Promise resolves to.
                    kubernetesClient.forwardService(service, port).use { endpoint ->
                        downloaded = settings.runWork { client -> client.downloadFrom(endpoint.uri) }
                    }
                } catch (ex: Exception) {
                    Files.deleteIfExists(downloaded)
                    // return@let ends the let block with a failure, which map then wraps. No zip
                    // entry has been opened at this point.
                    return@let Result.failure<Unit>(RuntimeException("Error during http download", ex))
                }

                try {
                    // If copying fails, the finally block still closes the entry and deletes the
                    // temporary file.
                    stream.putNextEntry(ZipEntry(entryName))
                    Files.copy(downloaded, stream)

                    val duration = Duration.between(start, ZonedDateTime.now())
                    supportBundle.logEntryWritten(entryName, duration.toMillis())
                    return@let Result.success(Unit)
                } catch (ex: Exception) {
                    return@let Result.failure<Unit>(RuntimeException("Error during copy after http download", ex))
                } finally {
                    stream.closeEntry()
                    Files.deleteIfExists(downloaded)
                }
            } ?: Result.failure<Unit>(
                RuntimeException("Support port of $serviceName service not found")
            )
        }.orElseGet {
            // There are three failure shapes: the service is missing, the support port is missing,
            // or the download or copy step fails.
            Result.failure<Unit>(RuntimeException("Service $serviceName not found"))
        }

    /**
     * The request URI is the endpoint URI followed directly by metricsPath, joined as plain
     * strings.
     */
    private fun HttpClient.downloadFrom(uri: URI): Promise<Path> =
        this.requestStream(URI.create(uri.toString() + metricsPath), requestConfig)
            .flatMap { response: StreamedResponse ->
                response.saveResponse()
            }

    private fun StreamedResponse.saveResponse(): Promise<Path> {
        val status = status
        // Any non-2xx status throws an IOException that carries the status, so no file is created.
        if (status.is2xx()) {
            // Parent directories are created on demand. The random UUID name stops repeated runs
            // from overwriting each other's files.
            val outputFile = outputDirectory.createDirectories()
                .resolve("metrics-${UUID.randomUUID()}.zip")
            // The body is bound to the current execution and written with CREATE and WRITE. The
            // file path is produced only after the write completes.
            return FileIo.write(
                body.bindExec(),
                FileIo.open(outputFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE)
            )
                .map { outputFile }
        }
        throw IOException("Unexpected response from server: $status")
    }

    override fun isApplicable(installedApplications: InstalledApplications): Boolean {
        if (!installedApplications.isInstalled(Application.DEVELOCITY))
            return false
        val version = installedApplications.getVersionOf(Application.DEVELOCITY).version
        // skip metrics.zip support for  Develocity 2024.1 version
        return if (version == "2024.1")
            false
        else
            version.startsWith("2024.")
                    || version.startsWith("2025.")
                    || version == "2026.1" || version.startsWith("2026.1.")
    }

    /**
     * Recorded with type "metrics-victoria" and the path from getPath.
     */
    @KeepNameAndProperties
    data class MetricsMetadata(val type: String, val path: String) : SupportActionMetadata

    companion object {
        private fun ServicePort.isSupportPort(): Boolean {
            // Matches on the port name only, as an exact and case-sensitive check. downloadMetrics
            // uses the first port that matches.
            return "support" == name
        }

        private fun configureRequest(
            configure: MetricsAction,
            spec: RequestSpec
        ) {
            // Sends a GET request with the body capped at one gigabyte, expressed as an Int byte
            // count, and a read timeout equal to maxFetchTime.
            spec.get()
                .maxContentLength(StorageSize.ofGigabytes(1L).bytesAsInt).readTimeout(configure.maxFetchTime)
        }
    }
}

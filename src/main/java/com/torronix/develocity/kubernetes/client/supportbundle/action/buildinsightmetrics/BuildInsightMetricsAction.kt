/*
 * Collects build-insight dashboard data into a support bundle zip by running curl through the
 * executor and writing each JSON response as its own entry under one directory. writeToZip first
 * fetches a feature configuration, then calls collectFilter for the CI filter, the local filter,
 * each matrix combination and each additional filter; collectFilter calls collectMetric once or
 * twice, and every attempt, failed or not, is appended to buildMetrics. Responses are staged as
 * files under a per-instance workDir, copied into the zip and deleted, and the whole workDir is
 * removed at the end. featureConfig and buildMetrics are mutable state read by buildMetadata,
 * which feeds both the zip's metadata entry and the recorder.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.buildinsightmetrics

import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.torronix.develocity.kubernetes.client.supportbundle.SupportActionMetadata
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem
import com.torronix.enterprise.kubernetes.client.envtoken.TokenHeader
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester
import com.torronix.obfuscation.KeepNameAndProperties
import com.torronix.ratpack.json.JsonMappers
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.createFile
import kotlin.io.path.createParentDirectories
import kotlin.io.path.deleteIfExists
import kotlin.io.path.deleteRecursively
import kotlin.io.path.outputStream
import org.apache.commons.lang3.exception.ExceptionUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.Instant
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Holds per-run state: buildMetrics only grows, so metrics from every writeToZip call on one
 * instance end up in its metadata.
 */
class BuildInsightMetricsAction(
    private val executor: PodRequester,
    private val enabled: Boolean,
    tmpDir: Path
) : SupportBundleItem {

    /**
     * The Kotlin module lets Jackson fall back to FeatureConfig's constructor defaults for fields
     * missing from the response JSON.
     */
    private val objectMapper = JsonMappers.createJsonMapper().registerKotlinModule()
    /**
     * The random suffix keeps instances that share tmpDir apart; the directory is deleted
     * recursively in writeToZip's finally block.
     */
    private val workDir = tmpDir.resolve("metrics-build-${UUID.randomUUID()}")
    /**
     * One record per attempted metric, in call order, including failures.
     */
    private val buildMetrics: MutableList<BuildMetric> = mutableListOf()

    /**
     * Stays at all defaults until writeToZip replaces it with the fetched configuration.
     */
    private var featureConfig: FeatureConfig = FeatureConfig()

    override fun getPath(): String = "$ROOT_DIRECTORY/"

    override fun writeTo(stream: OutputStream) {
        // Output spans several zip entries, so only writeToZip can produce it.
        throw IllegalStateException("BuildInsightMetricsAction can't be used with stream directly")
    }

    @OptIn(ExperimentalPathApi::class)
    override fun writeToZip(recorder: SupportBundleRecorder, stream: ZipOutputStream) {
        // Returning before the try block means onWritten is not called, so no metadata reaches the
        // recorder.
        if (!enabled) {
            recorder.logMessage("Skipping build insight metrics collection because the feature is disabled")
            return
        }

        recorder.logMessage("Starting build insight metrics collection")
        val startTime = System.currentTimeMillis()

        try {
            // Fetch feature configuration first
            featureConfig = fetchFeatureConfig(recorder)
            with(featureConfig) {
                recorder.logMessage("Fetched feature configuration: maxDays=$maxDays, ciFilter=$ciFilter, localFilter=$localFilter, obfuscateProjectData=${obfuscateProjectData ?: "unknown"}")
            }

            val now = Instant.now()
            // The window ends now and spans maxDays days. With the default 28, startTimeMin is
            // startTimeMax minus 2,419,200,000 ms.
            val windowStart = now.minus(Duration.ofDays(featureConfig.maxDays.toLong()))
            // Every query reuses this same string, so all metrics cover the identical window.
            val timeRange = "startTimeMin=${windowStart.toEpochMilli()}&startTimeMax=${now.toEpochMilli()}"

            // Parse multiple matrix and additional filters by splitting on semicolons and filtering out empty values
            val matrixFiltersList = featureConfig.matrixFilters.split(";")
                .filter { it.isNotBlank() }
                .map { it.trim() }
            // For example "tag:a; ;tag:b;" gives ["tag:a", "tag:b"]. Each element's position
            // becomes the index in its entry name.
            val additionalFiltersList = featureConfig.additionalFilters.split(";")
                .filter { it.isNotBlank() }
                .map { it.trim() }

            // Collect base CI and Local filters
            collectFilter(
                recorder, stream,
                timeRange = timeRange, filter = featureConfig.ciFilter, name = "CI"
            )

            // collectMetric catches its own failures, so one failing metric does not stop later
            // ones. Only a failed configuration fetch or metadata write reaches the outer catch.
            collectFilter(
                recorder, stream,
                timeRange = timeRange, filter = featureConfig.localFilter, name = "LOCAL"
            )

            // Collect CI + matrix filter combinations
            matrixFiltersList.forEachIndexed { index, matrixFilter ->
                collectFilter(
                    recorder, stream,
                    timeRange = timeRange, filter = "${featureConfig.ciFilter} $matrixFilter", name = "CI-matrix-$index"
                )
            }

            // Collect Local + matrix filter combinations
            matrixFiltersList.forEachIndexed { index, matrixFilter ->
                collectFilter(
                    recorder, stream,
                    timeRange = timeRange,
                    filter = "${featureConfig.localFilter} $matrixFilter",
                    name = "LOCAL-matrix-$index"
                )
            }

            // Collect additional filters
            additionalFiltersList.forEachIndexed { index, additionalFilter ->
                collectFilter(
                    recorder, stream,
                    timeRange = timeRange,
                    filter = additionalFilter,
                    name = "additional-$index"
                )
            }

            // Written last so it lists every metric attempted above. If anything earlier throws,
            // this entry is skipped and metadata reaches only the recorder, via onWritten.
            writeMetadata(stream)

        } catch (ex: Throwable) {
            // Catching Throwable keeps the rest of the bundle going; entries already written stay
            // in the zip.
            recorder.logMessage("Error collecting build insight metrics. duration: ${System.currentTimeMillis() - startTime}")
            recorder.logMessage(ExceptionUtils.getStackTrace(ex))
        } finally {
            // Runs on success and failure alike, so staging files are removed and metadata is
            // always reported to the recorder.
            workDir.deleteRecursively()
            onWritten(recorder)
            recorder.logMessage("Build insight metrics collection completed. duration: ${System.currentTimeMillis() - startTime}")
        }
    }

    /**
     * Fetch, exit-code and HTTP errors propagate and abort the whole collection; only a body that
     * fails to parse falls back to defaults.
     */
    private fun fetchFeatureConfig(recorder: SupportBundleRecorder): FeatureConfig {
        recorder.logMessage("Fetching feature configuration from $FEATURE_CONFIG_PATH")
        val responseBytes = fetchResponseBytes(recorder, FEATURE_CONFIG_PATH)

        return try {
            objectMapper.readValue(responseBytes, FeatureConfig::class.java)
        } catch (ex: Exception) {
            // Logs the raw body to show what could not be parsed.
            recorder.logMessage("Failed to parse feature configuration '${String(responseBytes, StandardCharsets.UTF_8)}', using defaults: ${ex.message}")
            FeatureConfig()
        }
    }

    /**
     * Produces one or two entries per filter: trends data always, and the performance dashboard
     * only when the configuration includes it.
     */
    private fun collectFilter(
        recorder: SupportBundleRecorder,
        stream: ZipOutputStream,
        timeRange: String,
        filter: String,
        name: String
    ) {
        // Decode the filter to avoid double encoding, then encode it properly
        val decodedFilter = try {
            // Decoding then re-encoding normalizes input: "tag%3ACI" and "tag:CI" both end up as
            // "tag%3ACI". URLDecoder also turns a literal "+" into a space.
            URLDecoder.decode(filter, StandardCharsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            // If the filter contains invalid encoding (like %X), use it as-is
            recorder.logMessage("Warning: filter '$filter' contains invalid URL encoding, using as-is")
            // The raw filter is then encoded as is, so a stray "%" becomes "%25".
            filter
        }
        // Spaces become "+", so "tag:CI tag:x" is sent as "tag%3ACI+tag%3Ax".
        val encodedFilter = URLEncoder.encode(decodedFilter, StandardCharsets.UTF_8)

        // Collect performance dashboard data (only if enabled)
        if (featureConfig.includePerformanceDashboard) {
            // The name carries the filter label, for example "performance-dashboard-CI-matrix-0".
            collectMetric(
                recorder,
                stream,
                path = PERFORMANCE_PATH,
                query = "?$timeRange&query=${encodedFilter}",
                name = "performance-dashboard-$name",
                filter = filter
            )
        }

        // Collect trends data
        collectMetric(
            recorder,
            stream,
            path = TRENDS_PATH,
            query = "?$timeRange&timeResolution=$TIME_RESOLUTION&timeZoneId=UTC&query=${encodedFilter}",
            name = "trends-data-$name",
            filter = filter
        )
    }

    private fun collectMetric(
        recorder: SupportBundleRecorder,
        stream: ZipOutputStream,
        path: String,
        query: String,
        name: String,
        filter: String
    ) {
        // For example "build-insight-metrics/trends-data-LOCAL.json". The label prefixes and
        // indices keep names unique, and a repeated name would make putNextEntry throw.
        val entryName = "$ROOT_DIRECTORY/$name.json"
        recorder.logEntryStart("$entryName with filter `$filter`")
        val startTime = System.currentTimeMillis()
        var contentFile: Path? = null
        // Marks an open entry, so closeEntry runs only after putNextEntry has succeeded.
        var written = false
        var failed = false
        val fullPath = path + query
        try {
            // The response is fetched and parsed fully before the entry opens, so a fetch or parse
            // failure leaves no empty entry in the zip.
            contentFile = fetchToFile(recorder, fullPath, entryName)
            stream.putNextEntry(ZipEntry(entryName))
            written = true
            // If the copy fails partway, the entry is still closed with partial content, and the
            // metric is marked failed.
            Files.copy(contentFile, stream)
            recorder.logEntryWritten(entryName, System.currentTimeMillis() - startTime)
        } catch (ex: Exception) {
            failed = true
            recorder.logMessage("Error collecting build insight metrics for $fullPath. duration: ${System.currentTimeMillis() - startTime}")
            recorder.logMessage(ExceptionUtils.getStackTrace(ex))
        } finally {
            if (written) {
                stream.closeEntry()
            }
            // Recorded in finally so every attempt appears in metadata. The filter is stored
            // decoded, falling back to the raw text the same way collectFilter does.
            buildMetrics.add(
                BuildMetric(
                    metricName = name,
                    filters = try { URLDecoder.decode(filter, StandardCharsets.UTF_8) } catch (e: IllegalArgumentException) { filter },
                    path = entryName,
                    failed = failed
                )
            )
            // contentFile is null when fetchToFile threw, including after createFile succeeded.
            // Any file left that way is removed when workDir is deleted.
            contentFile?.deleteIfExists()
        }
    }

    private fun fetchResponseBytes(recorder: SupportBundleRecorder, path: String): ByteArray {
        /*
         * Use curl inside the pod to fetch from the build-insights server,
         * authenticating with the token header.
         */
        val script = """
            curl -sS -w '\nHTTP_STATUS:%{http_code}' -H "Accept: application/json" -H "${token.headerName}: ${token.expression}" "localhost:$BUILD_INSIGHTS_PORT$path"
        """.trimIndent()

        // The -w option appends "\nHTTP_STATUS:<code>" after the body, so status and body both
        // arrive on stdout. curl exits 0 on HTTP error statuses here, so the status is checked
        // separately below.
        val out = ByteArrayOutputStream()
        val err = ByteArrayOutputStream()

        // Both streams are buffered wholly in memory.
        val exitCode = executor.execInPod(
            script,
            out,
            err
        )

        val stderrText = err.toString(StandardCharsets.UTF_8)
        // stderr is logged even when the command succeeds, because -sS still reports errors there.
        if (stderrText.isNotEmpty())
            recorder.logMessage("Curl stderr for $path: $stderrText")

        if (exitCode != 0) {
            recorder.logMessage("Curl command failed for $path with exit code $exitCode")
            throw IOException("Failed to fetch $path: exit code $exitCode, error: $stderrText")
        }

        val rawHttpResponse = out.toString(StandardCharsets.UTF_8)
        // For stdout "{\"a\":1}\nHTTP_STATUS:200" the code is "200". Taking the last marker
        // ignores matching text inside the body, and a missing marker yields "unknown", which
        // fails the check below.
        val responseHttpCode = rawHttpResponse.substringAfterLast("HTTP_STATUS:", missingDelimiterValue = "unknown").trim()
        // If the marker is missing, the whole output is kept.
        val responseContent = rawHttpResponse.substringBeforeLast("\nHTTP_STATUS:")

        if (responseHttpCode != "200") {
            // Only the first 500 characters are logged.
            recorder.logMessage("Non-200 response for $path: ${responseContent.take(500)}")
            throw IOException("HTTP $responseHttpCode from $path")
        }

        val responseBytes = responseContent.toByteArray(StandardCharsets.UTF_8)
        // A 200 response with an empty body is treated as a failure.
        if (responseBytes.isEmpty()) {
            recorder.logMessage("Empty response body from $path")
            throw IOException("Empty response from $path")
        }

        return responseBytes
    }

    // TODO this is not ideal, we are writing response to a file then reading it once again from this file and writing it to the bundle
    private fun fetchToFile(recorder: SupportBundleRecorder, path: String, name: String): Path {
        // Invalid JSON throws here, before any file is created.
        val responseBytes = fetchResponseBytes(recorder, path)
        val responseObject = objectMapper.readTree(responseBytes)
        // createFile throws if the file already exists.
        val outputFile = createOutputFile(name)
        outputFile.outputStream().use {
            objectMapper.writerWithDefaultPrettyPrinter()
                .writeValue(it, responseObject)
        }
        return outputFile
    }

    private fun createOutputFile(name: String): Path {
        // The name includes the root directory prefix, so a matching subdirectory is created under
        // workDir.
        return workDir.resolve(name)
            .also { it.createParentDirectories() }
            .createFile()
    }

    /**
     * Serialized both into the zip and through recorder.addMetadata. type defaults to the root
     * directory name.
     */
    @KeepNameAndProperties
    data class BuildInsightMetricsMetadata(
        val type: String = ROOT_DIRECTORY,
        val configuration: FeatureConfig,
        val buildInsightMetrics: List<BuildMetric>,
    ) : SupportActionMetadata

    /**
     * path is the zip entry name. It is listed even when failed is true, in which case the entry
     * may be absent.
     */
    @KeepNameAndProperties
    data class BuildMetric(
        val metricName: String,
        val filters: String,
        val path: String,
        val failed: Boolean = false
    )

    /**
     * matrixFilters and additionalFilters hold semicolon-separated filters. Each matrix filter is
     * appended to both the CI and the local filter.
     */
    @KeepNameAndProperties
    data class FeatureConfig(
        val maxDays: Int = DEFAULT_MAX_DAYS,
        val includePerformanceDashboard: Boolean = true,
        val ciFilter: String = DEFAULT_CI_FILTER,
        val localFilter: String = DEFAULT_LOCAL_FILTER,
        val matrixFilters: String = "",
        val additionalFilters: String = "",
        val obfuscateProjectData: Boolean? = null
    )

    /**
     * The list passed here is buildMetrics itself, not a copy.
     */
    private fun buildMetadata(): BuildInsightMetricsMetadata {
        return BuildInsightMetricsMetadata(
            configuration = featureConfig,
            buildInsightMetrics = buildMetrics,
        )
    }

    /**
     * Serializes fully to bytes before opening the entry, so a serialization error leaves no open
     * entry.
     */
    private fun writeMetadata(stream: ZipOutputStream) {
        val entry = "$ROOT_DIRECTORY/$METADATA_FILE_NAME"
        val content = objectMapper
            .writerWithDefaultPrettyPrinter()
            .writeValueAsBytes(buildMetadata())
        stream.putNextEntry(ZipEntry(entry))
        stream.write(content)
        stream.closeEntry()
    }

    /**
     * Called from writeToZip's finally block, so metadata covers whatever ran before a failure.
     */
    override fun onWritten(recorder: SupportBundleRecorder) {
        recorder.addMetadata(buildMetadata())
    }

    /**
     * All paths are requested from localhost on BUILD_INSIGHTS_PORT by the curl script.
     */
    companion object {
        // Build-insights endpoints
        private const val BUILD_INSIGHTS_PORT = 8086
        private const val FEATURE_CONFIG_PATH = "/info/secure/build-insights/featureConfiguration"
        private const val PERFORMANCE_PATH = "/info/secure/build-insights/performance"
        private const val TRENDS_PATH = "/info/secure/build-insights/trends"
        private const val ROOT_DIRECTORY = "build-insight-metrics"
        private const val TIME_RESOLUTION = "week"
        private const val DEFAULT_MAX_DAYS = 28
        private const val METADATA_FILE_NAME = "build-insight-metrics-metadata.json"
        private const val DEFAULT_CI_FILTER = "tag:CI"
        private const val DEFAULT_LOCAL_FILTER = "tag:LOCAL"
    }

    /*
     * Resolved lazily, on first use.
     */
    private val token: TokenHeader.TokenExpression by lazy {
        // First evaluated by the configuration fetch's curl script. An exception from podHeader
        // surfaces there and is caught by writeToZip; lazy retries on the next access.
        executor.podHeader()
    }
}

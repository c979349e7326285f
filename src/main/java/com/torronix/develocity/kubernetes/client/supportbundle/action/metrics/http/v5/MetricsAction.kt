/*
 * Collects Prometheus metrics blocks from the object store into a zip entry of the support bundle,
 * once the feature, the store and a positive fetch time allow it. describe must run first to set
 * the progress logger, and writeToZip sets the recorder logger before handing off to the default
 * SupportBundleItem implementation. writeTo lists the blocks under the anonymous key prefix,
 * triggers a flush, and downloads the blocks in the date range into a per-run directory. After the
 * flush delay it lists again and downloads only the block ids that are new. It then archives the
 * files, copies the archive into the bundle stream and deletes its working files.
 */
@file:OptIn(ExperimentalPathApi::class)

package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v5

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.torronix.develocity.kubernetes.client.supportbundle.SupportActionMetadata
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem
import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger
import com.torronix.enterprise.kubernetes.client.application.Application
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications
import com.torronix.enterprise.objectstorage.ObjectStore
import com.torronix.obfuscation.KeepMethodNames
import com.torronix.obfuscation.KeepNameAndProperties
import com.torronix.obfuscation.KeepNonTransientFieldNames
import com.torronix.ratpack.json.JsonMappers

import io.netty.buffer.ByteBuf
import io.netty.buffer.ByteBufInputStream

import java.io.File
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import java.util.zip.ZipOutputStream

import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.createDirectories
import kotlin.io.path.deleteRecursively

import org.apache.commons.io.FileUtils

import ratpack.exec.Blocking
import ratpack.file.FileIo
import ratpack.stream.Streams

/**
 * MetricsAction is a support bundle action that downloads Prometheus metrics from Object Storage.
 *
 * The action downloads metrics in 2 phases:
 *
 * 1. Triggers a flush of the metrics so that recent data ends up in Object Storage.
 *
 * 2. Waits some time for the flush to complete and then downloads all metrics data from Object Storage.
 */
class MetricsAction(
    private val objectStore: ObjectStore,
    private val flushController: FlushTrigger,
    private val enabled: Boolean,
    private val fetchMaxTime: Duration,
    private val startClock: Clock?,
    private val endClock: Clock?,
    private val keyPrefix: String,
    private val flushDelay: Duration,
    path: Path
) : SupportBundleItem {

    /**
     * Root working directory. writeTo clears it and creates one unique subdirectory per run inside
     * it.
     */
    private val downloadDir = path.resolve("metrics-download")
    /**
     * Free-space floor used by hasFreeSpace: 1 shl 30 bytes, which is 1,073,741,824 bytes (1 GiB).
     */
    private val minFreeSpace = 1 shl 30
    /**
     * The Kotlin module lets Jackson build the Block data class through its constructor when
     * reading meta.json content.
     */
    private val objectMapper = JsonMappers.createJsonMapper().registerKotlinModule()

    /**
     * Start of the date range. When startClock is null, it is fixed at midnight UTC fourteen days
     * before this object was built.
     */
    val clock =
        startClock
            ?: Clock.fixed(Instant.now().minus(Duration.ofDays(14)).truncatedTo(ChronoUnit.DAYS), ZoneOffset.UTC)

    /**
     * Both loggers are lateinit, so writeTo fails if writeToZip has not set logger or describe has
     * not set progressLogger.
     */
    private lateinit var logger: SupportBundleRecorder
    private lateinit var progressLogger: SupportBundleLogger

    override fun getPath() = "metrics-prometheus.zip"

    /**
     * True only when Develocity is installed and its version is not excluded. For example,
     * "2024.3.4" and "2025.1" pass, while "2024.3", "2024.2.5" and "2023.4" do not.
     */
    override fun isApplicable(installed: InstalledApplications) =
        installed.isInstalled(Application.DEVELOCITY) && run {
            val version = installed.getVersionOf(Application.DEVELOCITY).version
            when {
                version == "2024.3.1" -> false
                version == "2024.3.2" -> false
                version == "2024.3.3" -> false
                version == "2024.3" -> false
                version.startsWith("2024.2") -> false
                version.startsWith("2024.1") -> false
                version.startsWith("2023.") -> false
                version.startsWith("2022.") -> false
                version.startsWith("2021.") -> false
                else -> true
            }
        }

    override fun describe(progressLogger: SupportBundleLogger) {
        // toMinutes truncates, so a fetch time of 90 seconds is shown as 1 minute.
        progressLogger.logMessage(String.format("Collecting metrics - this can take up to %d minutes", fetchMaxTime.toMinutes()))
        this.progressLogger = progressLogger
    }

    override fun writeToZip(recorder: SupportBundleRecorder, stream: ZipOutputStream) {
        // Set before the early returns, so skip messages and later download logs go to the same
        // recorder.
        logger = recorder
        if (!enabled) {
            recorder.logMessage("Skipping Prometheus metrics download via Object Storage because feature is disabled")
            return
        }
        if (!objectStore.isAvailable) {
            recorder.logMessage("Skipping Prometheus metrics download via Object Storage because object store is disabled")
            return
        }
        // isPositive is false for both zero and negative durations, so either one skips the
        // download.
        if (!fetchMaxTime.isPositive) {
            recorder.logMessage("Skipping Prometheus metrics download via Object Storage because fetch-metrics-max-time is set to 0")
            return
        }
        super.writeToZip(recorder, stream)
    }

    /**
     * Downloads all blocks from Object Storage
     *
     * The download works in 2 phases:
     * 1. Download all blocks that are present before the flush
     * 2. Download all blocks that are added after the flush
     */
    override fun writeTo(stream: OutputStream) {
        // Clears files left by earlier runs under the whole metrics-download directory, not only
        // this run's subdirectory.
        downloadDir.deleteRecursively()
        val prefix = "$keyPrefix/anonymous/"
        // Capture all blocks present before the flush
        val initialBlocks = listBlocks(prefix)
        // Trigger a flush and wait for it to be ingested to Object Storage
        flushController.triggerFlush()
        // The deadline is measured from the flush trigger, so time spent downloading the initial
        // blocks counts toward flushDelay.
        val downloadAllBlocksUntil = Instant.now().plus(flushDelay)
        val downloadDir = createTempDir()

        try {
            val openStorageDownloadStarted = Instant.now()
            logger.logMessage("Downloading ${initialBlocks.size} blocks that were present before the flush")
            downloadBlocks(
                downloadDir = downloadDir,
                prefix = prefix,
                blocks = initialBlocks,
                startDateRange = clock,
                endDateRange = endClock,
                shouldReportProgress = true
            )
            // Parks in 500 ms steps until the deadline. If the first download already took longer
            // than flushDelay, the loop does not run.
            while (Instant.now() < downloadAllBlocksUntil) {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(500))
            }
            // Compares by block ulid only, so a block that existed before the flush is not
            // downloaded again even if it gained new keys.
            val blocksAddedAfterFlush = listBlocks(prefix).filterNot { it.key in initialBlocks }
            logger.logMessage("Downloading ${blocksAddedAfterFlush.size} blocks that were added after the flush")
            progressLogger.logError("Downloading remaining metrics data")
            downloadBlocks(
                downloadDir = downloadDir,
                prefix = prefix,
                blocks = blocksAddedAfterFlush,
                startDateRange = clock,
                endDateRange = endClock
            )
            val duration = Duration.between(openStorageDownloadStarted, Instant.now())
            logger.logMessage("Downloaded all blocks in $duration")
            progressLogger.logError("Packaging captured metrics data")
            // Uses the root directory field, while the downloaded files come from the per-run
            // subdirectory shadowed by the local variable.
            val archive = ArchiveWriter(this.downloadDir).createArchive(downloadDir)
            appendToBundle(archive, stream)
        } catch (e: Exception) {
            logger.logMessage("An error occurred while downloading the metrics from Object Storage, error: $e")
        } finally {
            downloadDir.deleteRecursively()
        }
    }

    /**
     * Records the metadata with the same path that getPath returns.
     */
    override fun onWritten(recorder: SupportBundleRecorder) {
        recorder.addMetadata(MetricsMetadata(type = "metrics-prometheus", path = getPath()))
    }

    /**
     * Copies the archive file into the zip entry stream, then deletes the archive.
     */
    private fun appendToBundle(path: Path, stream: OutputStream) {
        progressLogger.logError("Appending metrics data to support bundle")
        val appendToBundleTime = Instant.now()
        Files.copy(path, stream)
        val duration = Duration.between(appendToBundleTime, Instant.now())
        logger.logMessage("Appended metrics data to support bundle in $duration")
        path.deleteRecursively()
    }

    private fun downloadBlocks(
        downloadDir: Path,
        prefix: String,
        blocks: Map<String, Block>,
        startDateRange: Clock,
        endDateRange: Clock?,
        shouldReportProgress: Boolean = false
    ) {
        var downloadedSize = 0L
        // The sequence is lazy past the sort. Each block is therefore checked by takeWhile only
        // after the previous block's size has been added in forEach, so downloading stops before
        // the first block that would leave less than the free-space floor.
        blocks.values.asSequence()
            // Filter out blocks that are not in the requested date range
            .filter(timeRangeFilter(startDateRange, endDateRange))
            // Sort blocks by time range, older blocks first
            .sortedWith(compareBy(Block::minTime, Block::maxTime))
            .takeWhile { hasFreeSpace(downloadedSize) }
            .onEachIndexed { index, block ->
                if (shouldReportProgress) {
                    progressLogger.logError("Downloading metrics data ${index + 1} / ${blocks.size}")
                }
            }
            .forEach { block -> downloadedSize += downloadBlock(downloadDir, prefix, block) }
        val maxDownloadedSize = FileUtils.byteCountToDisplaySize(downloadedSize)
        logger.logMessage("Downloading metrics data completed: $maxDownloadedSize")
    }

    /**
     * Downloads every key once, then retries only the failed keys once. If a key still fails, the
     * whole block is dropped and counts as 0 bytes.
     */
    private fun downloadBlock(downloadDir: Path, prefix: String, block: Block): Long {
        logger.logMessage("Downloading block: $block")
        val keys = block.keys
        val results = keys.map { key -> key to downloadObject(downloadDir, prefix, key) }
        val failedKeys = results.filter { it.second == null }.map { it.first }
        if (failedKeys.isEmpty()) {
            // There are no failures in this branch, so every size is non-null.
            return results.sumOf { it.second!! }
        }
        logger.logMessage("Retrying $failedKeys for block: ${block.ulid}")
        val retryResults = failedKeys.map { key -> key to downloadObject(downloadDir, prefix, key) }
        val hasFailedKeys = retryResults.any { it.second == null }
        if (hasFailedKeys) {
            logger.logMessage("Failed to download all keys for block: $block, skipping the block")
            // Removes files already written for this block. With keys laid out as prefix/ulid/...,
            // those files sit under the block's ulid directory.
            downloadDir.resolve(block.ulid).deleteRecursively()
            return 0
        }
        // First-pass nulls are dropped and replaced by their retry sizes. For example, 10 and 20
        // bytes on the first pass plus a 5-byte retry gives 35 bytes.
        return results.plus(retryResults).mapNotNull { (_, size) -> size }.sum()
    }

    /**
     * The local path is the key after the last occurrence of the prefix. With prefix
     * "p/anonymous/", the key "p/anonymous/abc/index" is written to "abc/index" under downloadDir.
     */
    private fun downloadObject(downloadDir: Path, prefix: String, key: String): Long? {
        val outputFile = downloadDir.resolve(key.substringAfterLast(prefix))
        Files.createDirectories(outputFile.parent)
        // Blocking.on waits for the write. mapError turns a failure into null so downloadBlock can
        // retry that key, and wiretap logs the cause first.
        return Blocking.on(
            FileIo.write(
                Streams.bindExec(objectStore.readStream(key)),
                FileIo.open(
                    outputFile,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.WRITE
                )
            )
                .wiretap { result ->
                    if (result.isError) {
                        logger.logMessage("Failed to download $key, error: ${result.throwable}")
                    }
                }
                .mapError { null }
        )
    }

    /**
     * A block is considered in range if any part of its time range lies in the requested date range
     */
    private fun timeRangeFilter(startDateRange: Clock, endDateRange: Clock?): (Block) -> Boolean = { block ->
        block.maxTime >= startDateRange.millis() &&
            (endDateRange == null || block.minTime <= endDateRange.millis())
    }

    /**
     * Returns null when the meta.json content cannot be fetched or parsed, so listBlocks leaves
     * that block out.
     */
    private fun parseBlockInfo(metaJsonFile: String): Block? {
        val content = fetchMetaJson(metaJsonFile) ?: return null
        val block = runCatching { objectMapper.readValue(content, Block::class.java) }
            .onFailure { error -> logger.logMessage("Failed to parse block info from $metaJsonFile, error: $error") }
            .getOrNull()
        return block
    }

    /**
     * Reads the whole object and decodes it as UTF-8, logging any load error.
     */
    private fun fetchMetaJson(metaJsonFile: String): String? {
        val reactorPromise = objectStore.read(metaJsonFile)
        val content = Blocking.on(
            reactorPromise
                .map(::readUtf8)
                .onError { error -> logger.logMessage("Failed to load meta.json file from $metaJsonFile, error: $error") }
        )
        return content
    }

    /**
     * Lists all blocks available in Object Storage
     *
     * The method works in following steps:
     *
     * 1. Get all keys from Object Storage
     * 2. Collect all meta.json files to get block identifiers
     * 3. Map each block to its keys
     */
    private fun listBlocks(prefix: String): Map<String, Block> {
        // Collects every key under the prefix into one list, blocking until the listing ends.
        val objectKeys = Blocking.on(Streams.fanOut(Streams.bindExec(objectStore.listKeys(prefix))).toList())
        val blocks = objectKeys
            .filter { key -> key.endsWith("meta.json") }
            .mapNotNull(::parseBlockInfo)
            .associateBy(Block::ulid)

        // With no parsed meta.json there are no blocks to attach keys to.
        if (blocks.isEmpty()) {
            return emptyMap()
        }

        // Every key, including meta.json itself, is added to the keys of the block named by its
        // first path segment. Keys whose block has no parsed meta.json are ignored.
        objectKeys
            .filterNot { key -> key.endsWith("bucket-index.json.gz") }
            .map { key -> key to extractBlockId(key, prefix) }
            .filter { (_, blockId) -> blockId != null }
            .forEach { (key, blockId) -> blocks[blockId]?.keys?.add(key) }
        return blocks
    }

    /**
     * For "p/anonymous/abc/meta.json" this returns "abc". A key with no slash after the prefix
     * returns null and is logged.
     */
    private fun extractBlockId(key: String, prefix: String): String? {
        val blockId = key.substringAfterLast(prefix)
        if (!blockId.contains("/")) {
            logger.logMessage("Skipping $key because it does not contain block ID")
            return null
        }
        return blockId.substringBefore("/")
    }

    /**
     * Subtracts the bytes downloaded so far from the free space of the root filesystem. For
     * example, 1.5 GiB free minus 0.6 GiB downloaded leaves 0.9 GiB, which is at or below the
     * floor, so it returns false.
     */
    private fun hasFreeSpace(downloadedSize: Long): Boolean {
        val freeSpace = File("/").freeSpace
        val size = freeSpace - downloadedSize
        if (size <= minFreeSpace) {
            logger.logMessage("Cancelling Prometheus metrics download via Object Storage because free space is less than 1 GB")
            return false
        }
        return true
    }

    /**
     * A random UUID keeps each run's files in their own subdirectory.
     */
    private fun createTempDir(): Path {
        val uuid = UUID.randomUUID().toString()
        val downloadDir = this.downloadDir.resolve("metrics-object-storage-$uuid").createDirectories()
        return downloadDir
    }

    /**
     * Passing true makes the stream release the ByteBuf when use closes it.
     */
    private fun readUtf8(buf: ByteBuf) =
        ByteBufInputStream(buf, true).use { inputStream -> inputStream.readAllBytes().toString(Charsets.UTF_8) }

    /**
     * Block represents a block of metrics data
     */
    @KeepNameAndProperties
    @KeepMethodNames
    @KeepNonTransientFieldNames
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Block(
        val ulid: String,
        val minTime: Long,
        val maxTime: Long,
        var keys: MutableList<String> = mutableListOf()
    ) {
        /**
         * Shows the min and max times as Instants instead of raw epoch milliseconds.
         */
        override fun toString() =
            "Block(ulid='$ulid', minTime=${Instant.ofEpochMilli(minTime)}, maxTime=${Instant.ofEpochMilli(maxTime)}, keys=$keys)"
    }

    /**
     * Metadata entry that onWritten records with the type and zip path of this item.
     */
    @KeepNameAndProperties
    data class MetricsMetadata(val type: String, val path: String) : SupportActionMetadata
}

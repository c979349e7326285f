/*
 * Zips the non-directory paths under a directory into a new archive in tempDir, with entry names
 * relative to that directory, and returns the archive's path. createArchiveFile picks the name and
 * creates the empty file before the zip stream opens, and isNotDirectory keeps folders out of the
 * walk.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v5

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings
import org.slf4j.LoggerFactory
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.Instant
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ArchiveWriter(private val tempDir: Path) {
    private val logger = LoggerFactory.getLogger(ArchiveWriter::class.java)

    @SuppressFBWarnings("PATH_TRAVERSAL_IN", justification = "The directory is created by us already")
    fun createArchive(path: Path): Path {
        logger.info("Creating an archive from directory {}", path.toAbsolutePath())
        val start = Instant.now()
        val zipped = createArchiveFile(path)
        ZipOutputStream(Files.newOutputStream(zipped)).use { zos ->
            zos.setLevel(1)
            Files.walk(path)
                .filter(::isNotDirectory)
                .forEach { nextFile ->
                    runCatching {
                        zos.putNextEntry(ZipEntry(path.relativize(nextFile).toString()))
                        Files.copy(nextFile, zos)
                        zos.closeEntry()
                    }
                }
        }
        logger.info("Zipped archive location: {} in {}", zipped, Duration.between(start, Instant.now()))
        return zipped
    }

    /**
     * For /data/metrics this is tempDir/metrics-archive.zip; createFile throws if that file
     * already exists.
     */
    private fun createArchiveFile(path: Path): Path = Files.createFile(tempDir.resolve(path.fileName.toString() + "-archive.zip"))

    private fun isNotDirectory(path: Path): Boolean = !Files.isDirectory(path)
}

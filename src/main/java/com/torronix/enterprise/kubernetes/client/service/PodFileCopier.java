/*
 * Copies one file between the local disk and a container in a Kubernetes pod by running shell
 * commands over the client's exec channel. Callers set container, directory and file name through
 * chained setters, and each copy checks that all three are set before it opens a channel. A
 * download streams the output of dd on the remote file into the local path, then waits for the
 * remote exit code. An upload pipes the local file into cat on the remote side and waits for its
 * exit code within the upload timeout. It then runs wc -c to compare the remote byte count with
 * the local length, and uploads once more on a mismatch. Remote stderr is kept in a byte buffer
 * and printed to the caller's error stream when a step fails.
 */
package com.torronix.enterprise.kubernetes.client.service;

import io.fabric8.kubernetes.client.KubernetesClientException;
import io.fabric8.kubernetes.client.dsl.ExecWatch;
import io.fabric8.kubernetes.client.dsl.PodResource;
import io.fabric8.kubernetes.client.dsl.TtyExecErrorChannelable;
import io.fabric8.kubernetes.client.dsl.internal.OperationSupport;
import io.fabric8.kubernetes.client.dsl.internal.core.v1.PodOperationsImpl;
import io.fabric8.kubernetes.client.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.torronix.annotations.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * File copy from/to a Pod.
 */
public class PodFileCopier {

    /**
     * Joins directory and file name into the remote path, so directory "/tmp" and name "a.txt"
     * give "/tmp/a.txt".
     */
    private static final String PATH_SEPARATOR = "/";
    /**
     * The download wait, and the upload timeout when the channel's config cannot be read.
     */
    private static final int DEFAULT_TIMEOUT_MILLIS = 120000;

    /**
     * Set once at construction; the three fields below stay null until their setters run, and
     * requireConfigured stops a copy while any is null.
     */
    private final PodResource pod;
    @Nullable
    private String container;
    @Nullable
    private String directory;
    @Nullable
    private String fileName;

    private PodFileCopier(PodResource pod) {
        this.pod = pod;
    }

    public static PodFileCopier of(PodResource pod) {
        return new PodFileCopier(pod);
    }

    /**
     * Returns this for chaining; a later call replaces the earlier value.
     */
    public PodFileCopier setContainer(String container) {
        this.container = container;
        return this;
    }

    public PodFileCopier setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public PodFileCopier setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Copies a file from a pod into the given path.
     * <p>
     * Waits up to 120000 ms for the copy request to complete.
     *
     * @return {@code false} if a failure occurred, {@code true} otherwise
     */
    public boolean copyFromPod(Path pathToCopy, PrintStream err) {
        // Checks the settings and creates local parent directories before any remote command runs.
        prepareDestination(pathToCopy);
        // Holds the remote command's stderr so printRemoteError can show it on failure.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        TtyExecErrorChannelable channelable = pod.inContainer(container).redirectingOutput().writingError(stream);
        // The whole remote path is shell-quoted as one argument, so spaces do not split it;
        // status=none keeps dd's transfer statistics out of the captured stderr.
        String s = String.format("dd if=%s status=none", PodOperationsImpl.shellQuote(directory + PATH_SEPARATOR + fileName));
        try (ExecWatch watch = channelable.exec("sh", "-c", s)) {
            try (BufferedInputStream stream1 = new BufferedInputStream(watch.getOutput())) {
                Files.copy(stream1, pathToCopy, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                printRemoteError(err, stream);
                // A client exception wrapped as the cause is reported and becomes false; any other
                // IO failure is rethrown unchecked.
                if (e.getCause() instanceof KubernetesClientException) {
                    err.println(StringUtils.capitalize(e.getCause().getMessage()));
                    return false;
                } else {
                    throw KubernetesClientException.launderThrowable("Error while copying file: " + fileName, e);
                }
            }
            // The bytes are already written here; true is returned only if the remote command also
            // ends within 120000 ms.
            if (!Utils.waitUntilReady(watch.exitCode(), DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                printRemoteError(err, stream);
                err.println("Copy file request didn't complete in " + DEFAULT_TIMEOUT_MILLIS + "ms");
                return false;
            }
        }
        return true;
    }

    public boolean copyToPod(Path pathToUpload, PrintStream err) {
        return uploadFile(pathToUpload, err, true);
    }

    /**
     * repeat is true on the first attempt and false on the retry, so at most two uploads run, each
     * with its own deadline.
     */
    private boolean uploadFile(Path pathToUpload, PrintStream err, boolean repeat) {
        validateUploadSource(pathToUpload);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        TtyExecErrorChannelable channelable = pod.inContainer(container).redirectingInput().writingError(stream);
        String path = PATH_SEPARATOR + fileName;
        String s = PodOperationsImpl.shellQuote(directory + path);
        // Creates the directory, then writes stdin to the file; the directory and the full path
        // are quoted separately.
        String copyToPod = String.format("mkdir -p %s && cat - > %s && echo $?", PodOperationsImpl.shellQuote(Objects.requireNonNull(directory)), s);
        CompletableFuture<Integer> channelFuture;
        try (ExecWatch watch = channelable.exec("sh", "-c", copyToPod)) {
            // Closing this stream also closes the watch input, which ends the remote cat's stdin.
            try (BufferedOutputStream stream1 = new BufferedOutputStream(watch.getInput())) {
                Files.copy(pathToUpload, stream1);
                stream1.flush();
            } catch (IOException e) {
                printRemoteError(err, stream);
                // A streaming failure is only reported; the size check below decides the result.
                err.println("Connection issue during upload, will verify via file size: " + e.getMessage());
            }
            channelFuture = watch.exitCode();
        }
        // A negative timeout means no limit; otherwise, with timeout 30000 at time 1000, the
        // deadline is 31000.
        int timeout = uploadTimeoutMillis(channelable);
        long deadline = timeout < 0 ? Long.MAX_VALUE : timeout + System.currentTimeMillis();
        // wait for the upload channel exit code, bounded by the configured upload request timeout
        try {
            // The remaining time is clamped at zero, so a passed deadline gives a zero wait rather
            // than a negative one.
            if (!Utils.waitUntilReady(channelFuture, Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) {
                printRemoteError(err, stream);
                err.println("Upload file request didn't complete in " + timeout + "ms");
                return false;
            }
            Integer exit = channelFuture.getNow(null);
            // A null exit code passes; only a known nonzero code fails.
            if (exit != null && exit != 0) {
                printRemoteError(err, stream);
                err.println("Upload file request finished with an unexpected exit code: " + exit);
                return false;
            }
        } catch (KubernetesClientException e) {
            // A client error during the wait falls through to the size check.
            err.println("Connection issue during upload, will verify via file size: " + e.getMessage());
        }
        // verify that the expected number of bytes was uploaded
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        // Local size in bytes, compared as a decimal string with the trimmed wc output, so 1024
        // matches "1024\n".
        long len = pathToUpload.toFile().length();
        // A separate exec on the same quoted path writes its stdout into stream1 and shares this
        // attempt's deadline.
        try (ExecWatch watch = pod.inContainer(container).writingOutput(stream1).exec("sh", "-c", String.format("wc -c < %s", s))) {
            CompletableFuture<Integer> fizeSizeFuture = watch.exitCode();
            if (!Utils.waitUntilReady(fizeSizeFuture, Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) {
                printRemoteError(err, stream);
                err.printf("Failed to validate the upload size, exit code %s%n", fizeSizeFuture.getNow(null));
                return false;
            }

            String output = stream1.toString(StandardCharsets.UTF_8);
            if (String.valueOf(len).equals(output.trim())) {
                return true;
            }

            // On a first mismatch the upload runs again; a second mismatch prints the expected and
            // actual sizes.
            if (repeat) {
                return uploadFile(pathToUpload, err, false);
            } else {
                printRemoteError(err, stream);
                err.printf("Upload file size validation failed, expected %d, but was %s%n", len, output);
                return false;
            }
        }
    }

    private void prepareDestination(Path pathToCopy) {
        requireConfigured();
        File file = pathToCopy.toFile();
        // Directories are made only when neither the file nor its parent exists; a failed mkdirs
        // becomes an unchecked client exception.
        if (!file.exists() && !file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            throw KubernetesClientException.launderThrowable(new IOException("Failed to create directory: " + file.getParentFile()));
        }
    }

    private void validateUploadSource(Path pathToUpload) {
        requireConfigured();
        // Rejects directories and missing paths before a channel is opened.
        if (!pathToUpload.toFile().isFile()) {
            throw new IllegalArgumentException("Path to upload is not a file");
        }
    }

    private void requireConfigured() {
        // Checked in order, so the exception names the first unset setting.
        Objects.requireNonNull(container, "Container should be configured");
        Objects.requireNonNull(directory, "Directory should be configured");
        Objects.requireNonNull(fileName, "File name should be configured");
    }

    private static int uploadTimeoutMillis(TtyExecErrorChannelable operation) {
        // the timeout can only be read from the config of an OperationSupport
        if (operation instanceof OperationSupport) {
            // Reads the upload timeout from the client config when the channel is an
            // OperationSupport.
            return ((OperationSupport) operation).getConfig().getUploadRequestTimeout();
        }
        return DEFAULT_TIMEOUT_MILLIS;
    }

    private static void printRemoteError(PrintStream err, ByteArrayOutputStream errOut) {
        byte[] bytes = errOut.toByteArray();
        // Prints nothing when the remote command wrote no stderr.
        if (bytes.length == 0) {
            return;
        }
        try {
            err.println("Remote error:");
            err.write(bytes);
            err.println();
            err.println();
        } catch (IOException e) {
            throw KubernetesClientException.launderThrowable("Error while printing the error", e);
        }
    }
}

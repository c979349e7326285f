package com.torronix.develocity.kubernetes.client.supportbundle.logging;

/**
 * Logs progress and error messages.
 */
public interface SupportBundleLogger {
    /**
     * Log the progress as a percentage of completion.
     *
     * @param percentage the progress as a percentage
     */
    void logProgress(int percentage);

    /**
     * Write any of the partially completed log message buffer out to the logs.
     */
    void flush();

    /**
     * Log an exit code.
     *
     * @param exitValue the exit value
     */
    void logCode(int exitValue);

    /**
     * Log an informational message.
     *
     * @param message the message to write to the logs
     */
    void logMessage(String message);

    /**
     * Log an error message.
     *
     * @param message the message to write to the logs
     */
    void logError(String message);
}

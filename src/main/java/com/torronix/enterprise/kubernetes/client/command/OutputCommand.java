package com.torronix.enterprise.kubernetes.client.command;

import java.io.OutputStream;

// runs the command, writing to the given streams, and returns its exit code
public interface OutputCommand {
    /**
     * The returned value is the process exit code; the caller owns both streams.
     */
    int run(OutputStream out, OutputStream err);
}

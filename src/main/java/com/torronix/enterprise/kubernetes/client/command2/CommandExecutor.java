/*
 * Contract for a command that writes to the given streams and returns an exit code.
 */
package com.torronix.enterprise.kubernetes.client.command2;

import java.io.OutputStream;

public interface CommandExecutor {

	int run(OutputStream out, OutputStream err);

}

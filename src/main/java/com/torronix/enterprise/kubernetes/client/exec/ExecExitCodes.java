/*
 * Turns a running exec into a process exit code by blocking until it finishes. Failures to obtain
 * the code are logged and mapped to fixed codes instead of being thrown, so callers always get an
 * int.
 */
package com.torronix.enterprise.kubernetes.client.exec;

import io.fabric8.kubernetes.client.dsl.ExecWatch;

import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ExecExitCodes {

	private static final Logger LOG = LoggerFactory.getLogger(ExecExitCodes.class);

	private static final int FAILURE_EXIT_CODE = 1;
	private static final int SIGNAL_EXIT_BASE = 128;
	private static final int USAGE_EXIT_CODE = 2;
	private static final int INTERRUPTED_EXIT_CODE = 130; // SIGINT = 2

	private ExecExitCodes() {
		// This class should not be init'd.
	}

	public static int exitCodeOf(ExecWatch execWatch) {
		try {
			// get() blocks until the remote command ends.
			Integer exitCode = execWatch.exitCode().get();
			LOG.debug("Command execution completed with exit code {}.", exitCode);
			// A null code, meaning none was reported, maps to 1.
			return exitCode == null ? FAILURE_EXIT_CODE: exitCode;
		} catch (InterruptedException e) {
			// An interrupt while waiting yields 130 and the command's real code is not awaited
			// further.
			LOG.warn("Interrupted while waiting for command execution to complete. Returning exit code {}.", INTERRUPTED_EXIT_CODE, e);
			return INTERRUPTED_EXIT_CODE;
		} catch (ExecutionException e) {
			// Any failure completing the exit-code future yields 1, the same as a missing code.
			LOG.warn("Failed to get exit code of command execution. Returning exit code {}.", FAILURE_EXIT_CODE, e);
			return FAILURE_EXIT_CODE;
		}
	}

	/**
	 * Blocks only for completion; the code and any failure are already handled by exitCodeOf.
	 */
	public static void waitForExit(ExecWatch execWatch) {
		exitCodeOf(execWatch);
	}
}

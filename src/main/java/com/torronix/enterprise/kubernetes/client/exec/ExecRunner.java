/*
 * Runs a command in a named pod container, streams its output to a caller stream and maps either
 * the exit code or any throwable to a result through two callbacks.
 */
package com.torronix.enterprise.kubernetes.client.exec;

import io.fabric8.kubernetes.client.dsl.ExecWatch;
import io.fabric8.kubernetes.client.dsl.PodResource;
import io.fabric8.kubernetes.client.dsl.TtyExecErrorChannelable;
import io.fabric8.kubernetes.client.dsl.TtyExecErrorable;

import java.io.OutputStream;
import java.util.function.Function;

public final class ExecRunner {

	private ExecRunner() {
		// This class should not be init'd.
	}

	public static <T> T execAndHandle(
		OutputStream out,
		boolean captureErr,
		Function<Integer, T> done,
		Function<Throwable, T> errorHandler,
		PodResource pod,
		String containerName,
		String... command
	) {
		// With captureErr, stderr goes to the same stream as stdout; otherwise the builder passes
		// through with no error stream set.
		ErrorChannelMapper mapper = captureErr ? buf -> buf.writingError(out) : buf -> buf;
		// Try-with-resources closes the watch after the exit code has been read, or when an error
		// is thrown.
		try (
			@SuppressWarnings("unused")
			ExecWatch watch = mapper.apply(pod
				.inContainer(containerName)
				.writingOutput(out)
			).exec(command)
		) {
			return done.apply(watch.exitCode().get());
		} catch (Throwable e) {
			return errorHandler.apply(e);
		}
	}

	/**
	 * Named function type so the conditional expression above has a single target type for both
	 * lambdas.
	 */
	private interface ErrorChannelMapper extends Function<TtyExecErrorable, TtyExecErrorChannelable> {
	}
}

/*
 * Unchecked failures for commands run in a container, built only through two factories that format
 * the command with its words joined by spaces.
 */
package com.torronix.enterprise.kubernetes.client.exec;

import java.util.Arrays;

public class CommandException extends RuntimeException {

	/**
	 * Constructors are private so the message format is always the one chosen by a factory.
	 */
	private CommandException(String message) {
		super(message);
	}

	private CommandException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * For command {"ls", "-l"}, exit code 2 and output "x", the message reads: Command 'ls -l'
	 * returned exit code 2. The command's output was: 'x'.
	 */
	public static CommandException exitCodeFailure(String[] command, int exitCode, String output) {
		return new CommandException(String.format(
			"Command '%s' returned exit code %d. The command's output was: '%s'.",
			String.join(" ", Arrays.asList(command)),
			exitCode,
			output
		));
	}

	/**
	 * Used when the exec itself fails rather than the command; the underlying throwable is kept as
	 * the cause.
	 */
	public static CommandException execFailure(String[] command, String container, String pod, Throwable cause) {
		return new CommandException(String.format("Failed to run command '%s' on container '%s' of pod '%s'.",
			String.join(" ", Arrays.asList(command)),
			container,
			pod
		), cause);
	}

}

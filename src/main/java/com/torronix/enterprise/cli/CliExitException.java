/*
 * Unchecked exception that carries a process exit code, and an optional message, up to runCommand,
 * which prints the message to stderr and returns the code. failure and defaultFailure use
 * picocli's SOFTWARE code (70), and usageFailure uses USAGE (2). withCode leaves the message null,
 * so nothing is printed.
 */
package com.torronix.enterprise.cli;

import com.torronix.annotations.Nullable;

import picocli.CommandLine;

public final class CliExitException extends RuntimeException {
    public final int exitCode;

    public CliExitException(int exitCode, @Nullable String message) {
        super(message);
        this.exitCode = exitCode;
    }

    public CliExitException(int exitCode, @Nullable String message, Throwable cause) {
        super(message, cause);
        this.exitCode = exitCode;
    }

    public static CliExitException failure(String message) {
        return withCodeAndMessage(CommandLine.ExitCode.SOFTWARE, message);
    }

    public static CliExitException withCodeAndMessage(int exitCode, String message) {
        return new CliExitException(exitCode, message);
    }

    public static CliExitException defaultFailure() {
        return withCode(CommandLine.ExitCode.SOFTWARE);
    }

    public static CliExitException withCode(int exitCode) {
        return new CliExitException(exitCode, null);
    }

    public static CliExitException usageFailure(String message) {
        return withCodeAndMessage(CommandLine.ExitCode.USAGE, message);
    }

    @Override
    public Throwable fillInStackTrace() {
        // No stack trace is captured; this exception only carries an exit code and message.
        return this;
    }
}

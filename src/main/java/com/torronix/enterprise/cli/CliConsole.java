/*
 * Wraps a set of input and output streams for terminal work. Output methods print and flush at
 * once, error methods style text with the shared red error style, and the "WithTime" variants
 * prefix a UTC timestamp at second precision. Input uses two separate buffered wrappers over the
 * same stream: a character reader for lines and text, and a byte stream for raw bytes. Each
 * buffers ahead on its own, so data one has buffered is not seen by the other. Password reads mask
 * input through the JVM console when one exists and fall back to a plain line read otherwise.
 */
package com.torronix.enterprise.cli;

import com.torronix.annotations.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.time.Clock;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.stream.Collectors;

import picocli.CommandLine;

public final class CliConsole {

    /**
     * AUTO turns colors on only when picocli detects a terminal that supports ANSI. One static
     * scheme is shared by every instance and handed to picocli in executeArgs, so help text and
     * error lines share styles.
     */
    private static final CommandLine.Help.ColorScheme colorScheme = new CommandLine.Help.ColorScheme.Builder(CommandLine.Help.Ansi.AUTO)
        .commands()
        .options(CommandLine.Help.Ansi.Style.fg_yellow)
        .parameters(CommandLine.Help.Ansi.Style.fg_yellow)
        .optionParams(CommandLine.Help.Ansi.Style.italic)
        .errors(CommandLine.Help.Ansi.Style.fg_red)
        .stackTraces(CommandLine.Help.Ansi.Style.italic)
        .build();

    private final PrintStream out;
    private final PrintStream err;
    private final Clock clock;
    @Nullable
    private final Console systemConsole;
    private final BufferedReader reader;
    private final InputStream input;

    public CliConsole(InputStream in, PrintStream out, PrintStream err) {
        this(in, out, err, Clock.systemUTC());
    }

    public CliConsole(InputStream in, PrintStream out, PrintStream err, Clock clock) {
        // Raw bytes for readAllBytes are read through this wrapper, while the reader below serves
        // readLine, promptLine and readAll.
        this.input = new BufferedInputStream(in);
        this.reader = new BufferedReader(new InputStreamReader(in, Charset.defaultCharset()));
        this.out = out;
        this.err = err;
        this.clock = clock;
        // This is the JVM's console, not the streams passed in. It is null when the process is not
        // attached to an interactive terminal, for example when input is piped, and that switches
        // readPassword to the unmasked fallback.
        this.systemConsole = System.console();
    }

    public CommandLine.Help.ColorScheme getColorScheme() {
        return colorScheme;
    }

    public PrintStream getOut() {
        return out;
    }

    public PrintStream getErr() {
        return err;
    }

    public void printError(String message) {
        // No newline is added, so a prompt can stay on the same line.
        err.print(colorScheme.apply(message, colorScheme.errorStyles()));
        err.flush();
    }

    public void printErrorLine(String message) {
        err.println(colorScheme.apply(message, colorScheme.errorStyles()));
        err.flush();
    }

    public void printErrorWithTime(String message) {
        err.println(colorScheme.apply(timestamp() + " - " + message, colorScheme.errorStyles()));
        err.flush();
    }

    public void printErrorLines(String... messages) {
        // Messages are joined with the platform line separator and styled as one block, so ("a",
        // "b") prints two lines followed by a single trailing newline.
        String joined = Arrays.stream(messages).collect(Collectors.joining(System.lineSeparator()));
        err.println(colorScheme.apply(joined, colorScheme.errorStyles()));
        err.flush();
    }

    public void printStackTrace(Throwable t) {
        err.println(colorScheme.richStackTraceString(t));
        err.flush();
    }

    public void print(String message) {
        out.print(message);
        out.flush();
    }

    public void printLine(String message) {
        out.println(message);
        out.flush();
    }

    public void println(String message) {
        printLine(message);
    }

    public void printLineWithTime(String message) {
        out.println(timestamp() + " | " + message);
        out.flush();
    }

    private String timestamp() {
        // Truncating to seconds drops fractional digits, and swapping 'T' for a space gives "date
        // time" text that still ends in 'Z'. Passing a Clock to the constructor fixes the
        // timestamps.
        return Instant.now(clock).truncatedTo(ChronoUnit.SECONDS).toString().replace('T', ' ');
    }

    public void printLines(String... messages) {
        out.println(String.join(System.lineSeparator(), messages));
        out.flush();
    }

    @Nullable
    public String readPassword(String prompt) {
        if (systemConsole == null) {
            // Without a console the typed password is echoed as normal input.
            return promptLineUnmasked(prompt);
        }
        return readSecret(systemConsole, prompt);
    }

    @Nullable
    public String promptLine(String prompt) {
        print(prompt);
        try {
            return reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Nullable
    private String promptLineUnmasked(String prompt) {
        print(prompt);
        return readLine();
    }

    @Nullable
    private static String readSecret(Console systemConsole, String prompt) {
        // Console.readPassword treats the prompt as a format string, so "100% ready" is passed as
        // "100%% ready" and shown unchanged. A null result means end of stream.
        char[] chars = systemConsole.readPassword(escapePercent(prompt));
        if (chars == null) {
            return null;
        }
        return new String(chars);
    }

    private static String escapePercent(String message) {
        return message.replace("%", "%%");
    }

    @Nullable
    public String readAll() {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            // Reads to end of stream in 4096-char chunks. Empty input returns null rather than an
            // empty string, so callers treat it as missing.
            for (int read = reader.read(buffer); read != -1; read = reader.read(buffer)) {
                builder.append(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (builder.length() == 0) {
            return null;
        }
        return builder.toString();
    }

    @Nullable
    public byte[] readAllBytes() throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[32768];
        int read;
        // The loop ends when read returns -1 at end of stream. Empty input likewise yields null,
        // not an empty array.
        while ((read = input.read(buffer)) > 0) {
            stream.write(buffer, 0, read);
        }
        byte[] result = stream.toByteArray();
        return result.length == 0 ? null : result;
    }

    @Nullable
    public String readLine() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static CliConsole standard() {
        return new CliConsole(System.in, System.out, System.err);
    }

}

/*
 * Base for picocli commands: the constructor captures the thread's current CliContext, and
 * executeArgs wraps this object in a CommandLine, parses the arguments and lets picocli call
 * call(), which runs runCommand and then the subclass's doExecute. A CliExitException thrown from
 * doExecute becomes the exit code, and its message, if any, goes to stderr. executeOrExit turns a
 * nonzero code back into a CliExitException, so a command that runs another command passes the
 * failure up. Output streams, colors, converters and exception handlers are all set on the
 * CommandLine before execute is called.
 */
package com.torronix.enterprise.cli;

import com.torronix.annotations.Nullable;
import com.torronix.obfuscation.ReflectivelyInstantiated;

import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import picocli.CommandLine;

@CommandLine.Command(
    synopsisHeading = "%n@|bold Usage:|@ ",
    optionListHeading = "%n@|bold Options:|@%n",
    commandListHeading = "%n@|bold Commands:|@%n",
    parameterListHeading = "%n@|bold Parameters:|@%n",
    descriptionHeading = "%n",
    synopsisSubcommandLabel = "COMMAND",
    usageHelpAutoWidth = true,
    usageHelpWidth = 120,
    sortOptions = false
)
@ReflectivelyInstantiated
public abstract class BaseCliCommand implements Callable {

    /**
     * Injected by picocli once a CommandLine is built around this object; printUsage reads it, so
     * it is only usable during or after executeArgs.
     */
    @CommandLine.Spec
    protected CommandLine.Model.CommandSpec spec;

    @CommandLine.Option(names = {"--help", "-h"}, hidden = true, usageHelp = true)
    private boolean helpRequested;

    protected final CliConsole console;
    protected final CliContext context;
    protected final CliFiles files;
    @Nullable
    private final CommandLine.IExecutionExceptionHandler exceptionHandler;

    protected BaseCliCommand() {
        this(null);
    }

    /**
     * The console and files are fixed to the context current on this thread at construction, so a
     * command built inside CliContext.runWith uses that context; otherwise it uses the
     * process-wide default.
     */
    protected BaseCliCommand(@Nullable CommandLine.IExecutionExceptionHandler exceptionHandler) {
        this.context = CliContext.current();
        this.console = context.console;
        this.files = new CliFiles(context);
        this.exceptionHandler = exceptionHandler;
    }

    protected abstract void doExecute() throws Exception;

    /**
     * Enables picocli features that allow the command line arguments to be
     * read from a file.
     */
    protected boolean expandAtFiles() {
        return true;
    }


    /**
     * Runs this command, or prints the usage if help was requested,
     * and returns the exit code.
     */
    public final Integer runCommand() throws Exception {
        // A help flag skips doExecute entirely and returns OK (0).
        if (helpRequested) {
            printUsage();
            return CommandLine.ExitCode.OK;
        }
        try {
            doExecute();
        } catch (CliExitException exitException) {
            if (exitException.getMessage() != null) {
                console.printErrorLine(exitException.getMessage());
            }
            return exitException.exitCode;
        }
        return CommandLine.ExitCode.OK;
    }

    public final int executeArgs(String... args) {
        CommandLine line = new CommandLine(this);
        CliContext cliContext = CliContext.current();
        // The streams come from the context current when this runs, while the console and files
        // were fixed at construction.
        line.setOut(new PrintWriter(cliContext.out, true, Charset.defaultCharset()));
        line.setErr(new PrintWriter(cliContext.err, true, Charset.defaultCharset()));
        line.setColorScheme(console.getColorScheme());
        line.setHelpFactory(AppHolder::new);
        // Duration options use ISO-8601 text, so "PT30S" parses to 30 seconds.
        line.registerConverter(Duration.class, Duration::parse);
        line.setExpandAtFiles(expandAtFiles());

        // Picocli's own handler is kept before it is replaced, so the lambda falls back to it when
        // no custom handler was passed to the constructor.
        CommandLine.IExecutionExceptionHandler executionExceptionHandler = line.getExecutionExceptionHandler();
        line.setExecutionExceptionHandler((ex, commandLine, result) ->
            (exceptionHandler != null ? exceptionHandler : executionExceptionHandler)
                .handleExecutionException(ex, commandLine, result)
        );

        CommandLine.IParameterExceptionHandler parameterExceptionHandler = line.getParameterExceptionHandler();
        line.setParameterExceptionHandler((ex, parseArgs) -> {
            // Unmatched arguments are quoted and joined with spaces, so "foo bar" is reported as
            // "foo" "bar". The usage is printed next and the invalid-input exit code is returned.
            // All other parse errors keep picocli's default handling.
            if (ex instanceof CommandLine.UnmatchedArgumentException) {
                CommandLine.UnmatchedArgumentException unmatchedException = (CommandLine.UnmatchedArgumentException) ex;
                String unmatched = unmatchedException.getUnmatched().stream()
                    .map(arg -> "\"" + arg + "\"")
                    .collect(Collectors.joining(" "));
                line.getErr().println("Unrecognised argument(s): " + unmatched);
                printUsage();
                return line.getCommandSpec().exitCodeOnInvalidInput();
            } else {
                return parameterExceptionHandler.handleParseException(ex, parseArgs);
            }
        });
        // The result is the Integer returned by call(), or the code chosen by one of the handlers
        // above.
        return line.execute(args);
    }

    /**
     * Parses the args of the given command and throws an exception if execution failed.
     */
    public final void executeOrExit(String... args) {
        int exitCode = executeArgs(args);
        // The exception carries no message, so an enclosing runCommand returns this code without
        // printing anything more.
        if (exitCode != 0) {
            throw CliExitException.withCode(exitCode);
        }
    }

    protected void printUsage() {
        // Writes to the CommandLine's out writer, which executeArgs pointed at the context's out
        // stream.
        spec.commandLine().usage(spec.commandLine().getOut());
    }

    @Override
    public Object call() throws Exception {
        return runCommand();
    }
}

/*
 * Abstract root command for an application. It adds --version/-v, whose text comes from
 * ClassPathFileVersionProvider, and runAndExit, which runs the arguments and ends the JVM with the
 * resulting code. Run with no subcommand, it prints the usage.
 */
package com.torronix.enterprise.cli;

import com.torronix.annotations.Nullable;
import com.torronix.obfuscation.MainClass;

import picocli.CommandLine;

@MainClass
@CommandLine.Command(versionProvider = ClassPathFileVersionProvider.class)
public abstract class EnterpriseCliMain extends BaseEnterpriseCliCommandGroup {

    @CommandLine.Option(names = {"--version", "-v"}, description = "Print version information and exit.", versionHelp = true, hideParamSyntax = true)
    boolean versionRequested;

    public EnterpriseCliMain() {
    }

    public EnterpriseCliMain(@Nullable CommandLine.IExecutionExceptionHandler exceptionHandler) {
        super(exceptionHandler);
    }

    public final void runAndExit(String... args) {
        // System.exit does not return, so nothing after this call runs.
        System.exit(executeArgs(args));
    }

}

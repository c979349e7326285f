/*
 * Hidden --stacktrace flag; inherit scope lets every subcommand accept it as well.
 */
package com.torronix.develocityctl;

import picocli.CommandLine;

class StacktraceOption {
    @CommandLine.Option(names = "--stacktrace", scope = CommandLine.ScopeType.INHERIT, hidden = true, description = "Print the stacktrace in the event of an exception during execution")
    public boolean stacktrace;
}

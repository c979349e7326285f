/*
 * Runs the base command's kubectl operation with the console's output and error streams, and
 * reports success only when the process exits with code zero.
 */
package com.torronix.develocityctl.system;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.enterprise.cli.CliExitException;

import picocli.CommandLine;

@CommandLine.Command(
    name = "disable-default-identity-provider",
    description = "Disable the default identity provider"
)
public final class SystemDisableDefaultIdentityProviderCommand extends BaseKubernetesDevelocityctlCommand {

    @Override
    protected void execute() {
        int exitCode = kubectl().run(console.getOut(), console.getErr());
        // A non-zero exit code is passed on as the CLI's own exit code, so callers see the same
        // failure status along with the message.
        if (exitCode!=0) {
            throw CliExitException.withCodeAndMessage(exitCode, "Error while trying to disable default identity provider");
        }
        console.println("Default identity provider disabled");
    }
}

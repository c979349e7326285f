/*
 * Prints the one-time default system password when the password service still has one, followed by
 * a note that it must be changed. When the service returns no password, the command explains that
 * the password was set through unattended configuration.
 */
package com.torronix.develocityctl.system;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;

import picocli.CommandLine;

@CommandLine.Command(
    name = "get-default-system-password",
    description = "Get the default Develocity system password"
)
public final class SystemGetDefaultEnterpriseAppPasswordCommand extends BaseKubernetesDevelocityctlCommand {

    @Override
    protected void execute() {
        // An empty Optional is taken to mean unattended configuration set the password, not that
        // an error occurred, so the command still ends normally in both branches.
        appPasswordService().getDefaultPassword().ifPresentOrElse(
            password -> {
                console.println("Default system password: " + password);
                console.printLines();
                console.println("NOTE: The default system password is a one-time password intended only for first login.");
                console.println("      You must change this password after your first login. " +
                          "Alternatively, you can set a new password using an unattended configuration.");
                console.println("      The default password shown below will no longer work after you set a new password.");
            },
            () -> console.println("No default password - a password was configured using unattended configuration.")
        );
    }

}

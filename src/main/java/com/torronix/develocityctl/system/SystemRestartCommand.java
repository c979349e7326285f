/*
 * Restarts the deployment through the system controller from the base command, then prints a
 * confirmation once restart() returns normally.
 */
package com.torronix.develocityctl.system;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;

import picocli.CommandLine;

@CommandLine.Command(
    name = "restart",
    description = "Restart Develocity"
)
public class SystemRestartCommand extends BaseKubernetesDevelocityctlCommand {
    @Override
    protected void execute() {
        systemController().restart();
        console.println("Develocity is now restarting.");
    }
}

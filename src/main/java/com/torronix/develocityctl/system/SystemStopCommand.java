/*
 * Scales all components down through the base command's system controller, then prints a
 * confirmation once scaleDown() returns normally.
 */
package com.torronix.develocityctl.system;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;

import picocli.CommandLine;

@CommandLine.Command(
    name = "stop",
    description = "Stop all Develocity components"
)
public class SystemStopCommand extends BaseKubernetesDevelocityctlCommand {
    @Override
    protected void execute() {
        systemController().scaleDown();
        console.println("Develocity successfully stopped.");
    }
}

/*
 * Scales the components up through the base command's system controller. Once scaleUp() returns,
 * it prints a confirmation saying the application follows within minutes.
 */
package com.torronix.develocityctl.system;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;

import picocli.CommandLine;

@CommandLine.Command(
    name = "start",
    description = "Start Develocity components"
)
public class SystemStartCommand extends BaseKubernetesDevelocityctlCommand {
    @Override
    protected void execute() {
        systemController().scaleUp();
        console.println("Develocity successfully started. Application should be available in a few minutes.");
    }
}

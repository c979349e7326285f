/*
 * Picocli command group named build-scan that exposes copy as its only subcommand, with group
 * behaviour inherited from its base class.
 */
package com.torronix.develocityctl.buildscan;

import com.torronix.develocityctl.buildscan.copy.CopyCliCommand;
import com.torronix.enterprise.cli.BaseEnterpriseCliCommandGroup;

import picocli.CommandLine.Command;

@Command(
    name = "build-scan",
    description = "Work with Build Scan data",
    subcommands = {CopyCliCommand.class}
)
public final class BuildScanCommand extends BaseEnterpriseCliCommandGroup {
}

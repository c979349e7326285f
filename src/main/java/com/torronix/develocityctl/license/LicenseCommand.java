/*
 * Groups the license debug and convert subcommands under the license command; it carries no
 * options or behavior of its own.
 */
package com.torronix.develocityctl.license;

import com.torronix.enterprise.cli.BaseEnterpriseCliCommandGroup;

import picocli.CommandLine.Command;

@Command(
    name = "license",
    description = "Print license file details and convert between license file formats",
    subcommands = {
        LicenseDebugCommand.class,
        LicenseConvertCommand.class
    }
)
public final class LicenseCommand extends BaseEnterpriseCliCommandGroup {}

/*
 * Groups the seven system-administration subcommands under the picocli command name "system":
 * identity provider, system password, stop, start, restart and notification test. The class adds
 * no behavior of its own beyond its base command group.
 */
package com.torronix.develocityctl.system;

import com.torronix.enterprise.cli.BaseEnterpriseCliCommandGroup;

import picocli.CommandLine;

@CommandLine.Command(
    name = "system",
    description = "System command to interact with Develocity",
    subcommands = {
        SystemDisableDefaultIdentityProviderCommand.class,
        SystemGetDefaultEnterpriseAppPasswordCommand.class,
        SystemResetEnterpriseAppPasswordCommand.class,
        SystemStopCommand.class,
        SystemStartCommand.class,
        SystemRestartCommand.class,
        SystemTestNotificationCommand.class
    }
)
public final class SystemCommand extends BaseEnterpriseCliCommandGroup {
}

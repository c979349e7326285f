/*
 * Runs the notification tester with the console's output and error streams and turns a non-zero
 * result into the command's exit code. Success prints nothing beyond what the tester writes.
 */
package com.torronix.develocityctl.system;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.enterprise.cli.CliExitException;

import picocli.CommandLine;

@CommandLine.Command(
    name = "test-notification",
    description = "Execute a notification test"
)
public final class SystemTestNotificationCommand extends BaseKubernetesDevelocityctlCommand {

    @Override
    protected void execute() {
        int exitCode = notificationTester().run(console.getOut(), console.getErr());
        if (exitCode != 0) {
            throw CliExitException.withCode(exitCode);
        }
    }
}

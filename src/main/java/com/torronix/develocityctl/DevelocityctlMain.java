/*
 * Entry point of the develocityctl command line. Picocli builds the command tree from the listed
 * subcommands and the two option mixins once logging has been set up.
 */
package com.torronix.develocityctl;

import com.torronix.annotations.Nullable;
import com.torronix.develocityctl.backup.BackupCliCommand;
import com.torronix.develocityctl.buildscan.BuildScanCommand;
import com.torronix.develocityctl.configfile.ConfigFileDevelocityctlCommand;
import com.torronix.develocityctl.database.DatabaseCommand;
import com.torronix.develocityctl.license.LicenseCommand;
import com.torronix.develocityctl.supportbundle.SupportBundleCommand;
import com.torronix.develocityctl.system.SystemCommand;
import com.torronix.enterprise.cli.EnterpriseCliMain;
import com.torronix.logging.init.LoggingInitializer;

import org.apache.logging.log4j.Level;

import picocli.CommandLine;

@CommandLine.Command(
        name = "develocityctl",
        description = "A utility for administering Develocity installations",
        subcommands = {
                BackupCliCommand.class,
                ConfigFileDevelocityctlCommand.class,
                BuildScanCommand.class,
                DatabaseCommand.class,
                LicenseCommand.class,
                SupportBundleCommand.class,
                SystemCommand.class
        }
)
public final class DevelocityctlMain extends EnterpriseCliMain {

    public static void main(String[] args) {
        // Logging is set up before the CLI runs. The fabric8 Config category reports only errors,
        // and the exec web socket listener category logs nothing at all.
        LoggingInitializer.initialize(logConfig ->
                logConfig.configureCategories(categories ->
                        categories.withDefaults()
                                .withLevel("io.fabric8.kubernetes.client.Config", Level.ERROR)
                                .withLevel("io.fabric8.kubernetes.client.dsl.internal.ExecWebSocketListener", Level.OFF)
                )
        );

        // Hands the raw arguments to the runAndExit method inherited from EnterpriseCliMain.
        new DevelocityctlMain().runAndExit(args);
    }

    // Picocli fills mixin fields during parsing and adds their options to this command; until then
    // they hold null.
    @CommandLine.Mixin
    @Nullable
    KubernetesOptions commonOptions;

    @CommandLine.Mixin
    @Nullable
    StacktraceOption stacktraceOptions;

}

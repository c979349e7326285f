/*
 * Groups the check-index and query subcommands under the database command; the class adds no
 * options or behavior beyond its base command group.
 */
package com.torronix.develocityctl.database;

import com.torronix.enterprise.cli.BaseEnterpriseCliCommandGroup;

import picocli.CommandLine.Command;

@Command(
        name = "database",
        description = "Execute commands on the Develocity database",
        subcommands = {
                DatabaseCheckIndexCommand.class,
                DatabaseQueryCommand.class
        })
public class DatabaseCommand extends BaseEnterpriseCliCommandGroup {
}

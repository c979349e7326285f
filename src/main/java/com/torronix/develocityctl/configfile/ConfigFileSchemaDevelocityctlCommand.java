/*
 * Implements schema: it takes the latest entry of a freshly built migration chain, turns it into a
 * JSON schema and pretty-prints it to the command's output stream.
 */
package com.torronix.develocityctl.configfile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torronix.enterprise.config.model.migration.MigrationRegistry;
import com.torronix.enterprise.config.model.schema.SchemaGenerators;

import picocli.CommandLine.Command;

@Command(name = "schema",
        description = {
                "Prints the JSON schema for Develocity configuration files"
        })
final class ConfigFileSchemaDevelocityctlCommand extends BaseConfigFileDevelocityctlCommand {

    @Override
    protected void doExecute() throws Exception {
        // The schema is generated from the latest migration, so it describes the newest config
        // version.
        JsonNode node = SchemaGenerators.toJsonSchema(MigrationRegistry.createMigrationChain().latest());
        new ObjectMapper().writerWithDefaultPrettyPrinter().writeValue(context.out, node);
    }

}

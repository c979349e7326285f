/*
 * Implements the upgrade subcommand. It checks option conflicts and the target schema version,
 * reads the input, and upgrades either the whole document or the one object reached by a
 * dot-separated --nested path. It then writes the result to STDOUT, to the --output file or back
 * over the input. The target is --schema-version if given, otherwise the codec's current version.
 * A config already at the target still goes through upgradeJson and is then returned as the
 * original text, while a config above the target is refused. Upgraded output is re-serialized and
 * passed through YamlCommentPreserver, which carries comments over by key path from the original
 * text.
 */
package com.torronix.develocityctl.configfile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV0;

import java.io.IOException;

import org.jspecify.annotations.NonNull;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;
import picocli.CommandLine.Parameters;

@Command(name = "upgrade",
        description = {
                "Upgrade a config file to a specified or latest schema version",
                "",
                "If the file is already at the target version, it will be written unchanged (preserving formatting and comments).",
                "If the file is upgraded, the exit code will be 0 with the upgraded config written to the output.",
                "",
                "@|bold,yellow WARNING:|@ Comments may be moved or lost if properties are moved, renamed, or removed during the upgrade.",
                "",
                "If the file is invalid, the exit code will be 1 with a description of the problems written to STDERR.",
        },
        footer = {
                "",
                "@|bold Examples:|@",
                "    Upgrade a config file and write to stdout",
                "        ${COMMAND-FULL-NAME} config.yaml",
                "    Upgrade a config file and write to a new file",
                "        ${COMMAND-FULL-NAME} config.yaml -o upgraded-config.yaml",
                "    Upgrade a config file in place",
                "        ${COMMAND-FULL-NAME} config.yaml --overwrite",
                "    Upgrade a nested config in a Helm values file",
                "        ${COMMAND-FULL-NAME} values.yaml --nested global.unattended.configuration -o upgraded-values.yaml",
                "    Upgrade a config file to a specific schema version",
                "        ${COMMAND-FULL-NAME} config.yaml --schema-version 10",
        }
)
final class ConfigFileUpgradeDevelocityctlCommand extends BaseConfigFileDevelocityctlCommand {

    // A literal dot; splitNestedPath prefixes it with a backslash because String.split takes a
    // regex, where an unescaped dot would match any character.
    private static final String PATH_SEPARATOR = ".";

    @Parameters(
            index = "0",
            arity = "1",
            paramLabel = "FILE",
            description = "The config file to upgrade (use - to read from STDIN)"
    )
    String inputFile;

    @Option(names = {"-o", "--output"},
            paramLabel = "<output-file>",
            defaultValue = "-",
            description = "The file to write the upgraded config to (use - to write to STDOUT). Defaults to STDOUT."
    )
    String outputFile;

    @Option(names = "--overwrite",
            description = "Overwrite the input file with the upgraded config"
    )
    boolean overwrite;

    @Option(names = "--nested",
            paramLabel = "PATH",
            description = {
                    "Path to the nested config object (e.g., 'global.unattended.configuration')",
                    "When specified, only the config at this path is upgraded; other content is preserved",
            }
    )
    @Nullable2 String nestedPath;

    @Option(names = {"-s", "--schema-version"},
            paramLabel = "VERSION",
            description = "Target schema version to upgrade to (defaults to latest)"
    )
    @Nullable2 Integer schemaVersion;

    @Override
    protected void doExecute() throws Exception {
        // Options are checked before any input is read, so a conflicting flag fails without
        // consuming STDIN or opening the file.
        validateOptions();
        final @Nullable2 String raw = files.readInput(inputFile);
        final String rawText = files.requireNonEmpty(raw, "Input is empty");

        // With --nested only the object at that path is versioned and upgraded; without it the
        // whole document must be the config object.
        final String upgradedContent = nestedPath != null
                ? upgradeNestedDocument(rawText)
                : upgradeDocument(rawText);

        // With --overwrite the input path becomes the destination; validateOptions has already
        // ruled out combining that with STDIN or with an explicit --output.
        final String outputPath = resolveOutputPath();
        files.writeFileOrStdout(outputPath, upgradedContent);
    }

    private void validateOptions() {
        // outputFile defaults to "-", so any other value means --output was given explicitly.
        if (overwrite && !outputFile.equals("-")) {
            throw CliExitException.failure("Cannot specify both --overwrite and --output");
        }
        if (overwrite && inputFile.equals("-")) {
            throw CliExitException.failure("Cannot use --overwrite with STDIN input");
        }
        // Validate schema version if specified
        if (schemaVersion != null) {
            // An unknown version fails here, and the message reports the range up to the codec's
            // current version; e.g. --schema-version 99 against a current version of 10 reports
            // 'Valid versions are 1 to 10.'
            getCodec().findVersion(schemaVersion)
                    .orElseThrow(() -> {
                        final int latest = getCodec().currentVersion();
                        return CliExitException.failure(
                                "Invalid schema version: " + schemaVersion + ". Valid versions are 1 to " + latest + "."
                        );
                    });
        }
    }

    // Only meaningful after validateOptions, which has rejected any version the codec cannot find.
    private int resolveTargetVersion() {
        return schemaVersion != null
                ? schemaVersion
                : getCodec().currentVersion();
    }

    private String resolveOutputPath() {
        if (overwrite) {
            return inputFile;
        }
        return outputFile;
    }

    /**
     * Upgrades a top-level config document.
     * Comments are taken from the original text and restored after upgrading.
     */
    private String upgradeDocument(String yaml) throws IOException {
        final int targetVersion = resolveTargetVersion();
        final ObjectNode jsonObj = parseObject(yaml);
        final int version = detectJsonVersion(jsonObj);

        // Downgrades are refused; e.g. a file at version 10 with --schema-version 9 fails here
        // before upgradeJson runs.
        if (version > targetVersion) {
            throw CliExitException.failure("Cannot downgrade from version " + version + " to " + targetVersion);
        }

        if (version == targetVersion) {
            // Validate the config is good with the current codec.
            upgradeJson(jsonObj, targetVersion);
            // The input text is returned untouched, so its formatting and comments survive exactly
            // instead of going through re-serialization.
            return yaml;
        }

        final EnterpriseConfigV0 upgrade = upgradeJson(jsonObj, targetVersion);

        // Carry comments of the original text over to the upgraded output
        final YamlCommentPreserver commentPreserver = new YamlCommentPreserver();
        // Comments are keyed on the original text's key paths and re-attached to the newly
        // serialized YAML, so comments on keys that the upgrade renames or moves are not restored.
        commentPreserver.extractComments(yaml);

        return commentPreserver.restoreComments(toYamlAtVersion(upgrade, targetVersion));
    }

    /**
     * Upgrades a nested object within the input file, preserving content outside the target object.
     */
    private String upgradeNestedDocument(String yaml) throws IOException {
        // A separate mapper copy is used to serialize the whole edited tree at the end; the tree
        // itself comes from parseObject.
        final ObjectMapper mapper = getCodec().copyMapper();
        final ObjectNode root = parseObject(yaml);
        final String[] pathSegments = splitNestedPath();
        // For 'global.unattended.configuration' this walks global and then unattended, and
        // targetKey is configuration.
        final ObjectNode parent = navigateToParent(root, nestedPath, pathSegments);
        final String targetKey = pathSegments[pathSegments.length - 1];
        final ObjectNode nestedConfig = getChildObject(parent, targetKey);

        final int targetVersion = resolveTargetVersion();
        final int version = detectJsonVersion(nestedConfig);

        if (version == targetVersion) {
            // do it for validation purposes to really ensure we can decode this key with this codec
            upgradeJson(nestedConfig, targetVersion);

            return yaml;
        }

        if (version > targetVersion) {
            throw CliExitException.failure("Cannot downgrade from version " + version + " to " + targetVersion);
        }

        final EnterpriseConfigV0 upgraded = upgradeJson(nestedConfig, targetVersion);

        // Replacing the child inside parent changes the tree reachable from root, so serializing
        // root below includes the upgraded object with all sibling content kept.
        parent.set(targetKey, toJsonAtVersion(upgraded, targetVersion));

        // Carry comments of the original text over to the re-serialized document
        final YamlCommentPreserver commentPreserver = new YamlCommentPreserver();
        commentPreserver.extractComments(yaml);

        // Unlike the top-level case, content outside the nested object is also re-serialized here,
        // so its original formatting is not kept; only its comments are carried over.
        return commentPreserver.restoreComments(mapper.writeValueAsString(root));
    }

    // Resolves the last path segment; a missing key and a non-object value such as a scalar or a
    // list fail with different messages.
    private @NonNull ObjectNode getChildObject(ObjectNode parent, String targetKey) {
        final JsonNode targetNode = parent.get(targetKey);
        if (targetNode == null) {
            throw CliExitException.failure("Path '" + nestedPath + "' does not exist in the file");
        }
        if (!(targetNode instanceof ObjectNode)) {
            throw CliExitException.failure("Path '" + nestedPath + "' does not point to an object");
        }
        return (ObjectNode) targetNode;
    }

    // Walks every segment except the last and requires each to be an existing object; for a
    // single-segment path the loop does nothing and root itself is the parent.
    private static ObjectNode navigateToParent(ObjectNode root, String nestedPath, String[] pathSegments) {
        ObjectNode parent = root;
        for (int i = 0; i < pathSegments.length - 1; i++) {
            final JsonNode child = parent.get(pathSegments[i]);
            if (child == null) {
                throw CliExitException.failure("Path '" + nestedPath + "' does not exist in the file");
            }
            if (!(child instanceof ObjectNode)) {
                throw CliExitException.failure("Path '" + nestedPath + "' does not point to a nested object");
            }
            parent = (ObjectNode) child;
        }
        return parent;
    }

    private String @NonNull [] splitNestedPath() {
        // 'a.b.c' gives [a, b, c]; split drops trailing empty strings, so a path made only of dots
        // yields no segments and is rejected.
        final String[] pathSegments = nestedPath.split("\\" + PATH_SEPARATOR);
        if (pathSegments.length == 0) {
            throw CliExitException.failure("Path '" + nestedPath + "' is empty");
        }
        return pathSegments;
    }

    // Both upgrade paths need a mapping at the root, so a document that is a YAML list or a bare
    // scalar fails here.
    private ObjectNode parseObject(String yaml) throws IOException {
        final ObjectMapper mapper = getCodec().copyMapper();
        final JsonNode node = mapper.readTree(yaml);
        if (!(node instanceof ObjectNode)) {
            throw CliExitException.failure("The content is not a YAML object.");
        }
        return (ObjectNode) node;
    }

}

/*
 * Implements encrypt-all: it reads a key and a full config and stops if any secret is already
 * encrypted. Otherwise it encrypts every plain secret with the shared GCM encryptor and writes the
 * config back out as YAML. Because the check comes first, a config that mixes encrypted and plain
 * secrets is never partly rewritten, and the user is told to decrypt first.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.config.model.encryption.Aes256EncryptionKey;
import com.torronix.enterprise.config.model.encryption.SecretEncryptor;
import com.torronix.enterprise.config.model.model.EnterpriseConfig;

import lombok.val;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "encrypt-all",
        description = {
                "Encrypt all secrets of a config file",
                "",
                "If the file is valid and contains no already encrypted secrets the exit code will be 0,",
                "with the config with all secrets encrypted written to <output-file>.",
                "",
                "If the file is invalid or has already encrypted secrets the exit code will be 1,",
                "with a description of the problems written to STDERR."
        },
        footer = {
                "",
                "When reading both the key and the config from STDIN, the key is read first terminated by EOL,",
                "then the config terminated by EOF.",
                "",
                "Supplying the key and config inline is not supported to avoid unintentionally leaking it",
                "in the shell history or the process table. You can however simulate this by using STDIN.",
                "",
                "@|bold Examples:|@",
                "    Reading key and config from environment variables",
                "        printf \"%%s\\n%%s\" \"$KEY\" \"$CONFIG\" | ${COMMAND-FULL-NAME} \\",
                "            -k - -c - -o encrypted-config.yaml",
                "    Reading key from file and config from environment variable",
                "        echo \"$CONFIG\" | ${COMMAND-FULL-NAME} \\",
                "            -k /path/to/key/file -c - -o encrypted-config.yaml",
                "",
                "Be mindful that such practices are less secure than using files as it could result",
                "in the key and config being recorded in shell or terminal history."
        })
final class ConfigFileEncryptAllDevelocityctlCommand extends BaseConfigFileAllEncryptionDevelocityctlCommand {
    // Defaults to "-", so leaving out -o takes the STDOUT route that the option help describes,
    // through writeFileOrStdout.
    @Option(names = {"-o", "--output"}, paramLabel = "<output-file>", order = 3, defaultValue = "-",
            description = {
                    "The file to write the encrypted config to (use - to write to STDOUT)",
                    "If omitted, the config will be written to STDOUT."
            })
    String outputFile;

    @Override
    protected void doExecute() throws Exception {
        val inputs = readKeyAndConfig();
        EnterpriseConfig config = inputs.config();
        Aes256EncryptionKey key = inputs.key();
        SecretEncryptor validator = createValidator();

        // Double negative: the command fails when hasNoEncryptedSecrets is false, that is, when at
        // least one secret is already encrypted.
        if (!validator.hasNoEncryptedSecrets(config)) {
            throw CliExitException.failure("The config file has encrypted secrets. Please decrypt them first.");
        }

        // encryptPlainSecrets returns the config directly, unlike decryptSecrets in decrypt-all,
        // so there is no failure result to inspect before serializing.
        String yaml = toYaml(validator.encryptPlainSecrets(config, key));

        files.writeFileOrStdout(outputFile, yaml);
    }
}

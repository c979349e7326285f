/*
 * Implements decrypt-all: it reads a key and a whole config, asks the GCM encryptor to decrypt
 * every secret, and writes the resulting config as YAML. decryptSecrets returns a ConfigResult
 * instead of throwing, so the command checks isFailure itself. On failure it lists each field that
 * would not decrypt and exits with the default failure code. Only a fully successful result is
 * serialized, so no partly decrypted config is written.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.config.model.encryption.SecretEncryptor;
import com.torronix.enterprise.config.model.encryption.Aes256EncryptionKey;
import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.java.result.ConfigResult;

import lombok.val;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "decrypt-all",
        description = {
                "Decrypt all secrets of a config file",
                "",
                "If the file is valid and contains no encrypted secrets encrypted with a different key the exit code will be 0,",
                "with the config with all secrets decrypted written to <output-file>.",
                "",
                "If the file in invalid or has secrets encrypted with a different key, the exit code will be 1",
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
                "            -k - -c - -o decrypted-config.yaml",
                "    Reading key from file and config from environment variable",
                "        echo \"$CONFIG\" | ${COMMAND-FULL-NAME} \\",
                "            -k /path/to/key/file -c - -o decrypted-config.yaml",
                "",
                "Be mindful that such practices are less secure than using files as it could result",
                "in the key and config being recorded in shell or terminal history."
        })
final class ConfigFileDecryptAllDevelocityctlCommand extends BaseConfigFileAllEncryptionDevelocityctlCommand {
    // Required and without a default, so picocli refuses to run the command without -o, and the
    // destination of the decrypted output is always chosen explicitly.
    @Option(names = {"-o", "--output"}, paramLabel = "<output-file>", order = 3, required = true,
            description = {
                    "The file to write the encrypted config to (use - to write to STDOUT)",
                    "As the output contains decrypted secrets, take care when writing to STDOUT."
            })
    String outputFile;

    @Override
    protected void doExecute() throws Exception {
        // Key and config arrive together from readKeyAndConfig, inherited from the all-secrets
        // base class. inputs.key() is already an Aes256EncryptionKey, not raw text.
        val inputs = readKeyAndConfig();
        EnterpriseConfig config = inputs.config();
        Aes256EncryptionKey key = inputs.key();
        SecretEncryptor validator = createValidator();
        // Problems are reported through the returned result rather than by an exception, so
        // nothing here needs a try block.
        ConfigResult result = validator.decryptSecrets(config, key);

        // On failure, the error is assumed to be a DecryptionFailures. Any other error type would
        // raise a ClassCastException here.
        if (result.isFailure()) {
            console.printLine("The following fields could not be decrypted with the provided key:");
            ((SecretEncryptor.DecryptionFailures) result.error()).fieldDescriptions().forEach(fieldDescription -> console.printLine(String.format(" - %s", fieldDescription)));
            // Thrown only after every field line is printed, so the user sees all failing fields
            // in one run, not just the first.
            throw CliExitException.defaultFailure();
        }

        // The success value is cast back to EnterpriseConfig so the shared static toYaml can
        // serialize it.
        String yaml = toYaml((EnterpriseConfig) result.value());

        // Reached only when decryption fully succeeded.
        files.writeFileOrStdout(outputFile, yaml);
    }
}

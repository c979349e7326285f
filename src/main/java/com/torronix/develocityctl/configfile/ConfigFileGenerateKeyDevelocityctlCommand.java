/*
 * Implements generate-key: it creates a fresh AES-256 key, encodes it as text and writes it to the
 * required output. The text can then be given to the -k option of the encrypt and decrypt
 * commands.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.enterprise.config.model.encryption.Aes256EncryptionKey;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "generate-key",
        description = {
                "Create a key for symmetric encryption of secrets",
                "",
                "The generated key can be used with the 'encrypt', 'decrypt', 'encrypt-all', 'decrypt-all' commands",
                "to encrypt and decrypt secrets.",
                "",
                "The generated key should be treated as a secret itself."
        })
final class ConfigFileGenerateKeyDevelocityctlCommand extends BaseConfigFileDevelocityctlCommand {
    // Required and without a default, so the key's destination is always named explicitly rather
    // than falling back to a default.
    @Option(names = {"-o", "--output"}, paramLabel = "<output-file>", order = 3, required = true,
            description = {
                    "The file to write the generated key to (use - to write to STDOUT)",
                    "As the key can decrypt secrets, take care when writing to STDOUT."
            })
    String outputFile;

    @Override
    protected void doExecute() {
        String encoded = Aes256EncryptionKey.generate().encode();
        files.writeFile(outputFile, encoded);
    }
}

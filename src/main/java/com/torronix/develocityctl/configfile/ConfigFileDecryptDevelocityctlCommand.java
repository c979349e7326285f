/*
 * Implements decrypt for a single value: it takes a key and one secret string and confirms the
 * string parses as an EncryptedSecret in its encrypted form. It then decrypts the aes256 payload
 * with the shared GCM encryptor and writes the plain text. A malformed string, an unencrypted
 * secret or a key that does not open it each end the command with a failure message before
 * anything is written.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.config.model.encryption.Aes256EncryptionKey;
import com.torronix.enterprise.config.model.model.EncryptedSecret;

import java.util.Optional;

import lombok.val;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "decrypt",
        description = {
                "Decrypt an encrypted value from a config file",
                "",
                "The encrypted secret must have been created by the 'encrypt' command.",
                "",
                "Encrypted values are used for secrets that must be presented by Develocity, such as the mail server password.",
                "For secrets that are presented to Develocity, such as the system user password, see 'hash'."
        },
        footer = {
                "",
                "When reading both the key and the secret from STDIN, the key is read first terminated by EOL,",
                "then the secret terminated by EOL or EOF.",
                "",
                "Supplying the key and/or secret inline is not supported to avoid unintentionally leaking the values",
                "in the shell history or the process table. You can however simulate this by using STDIN.",
                "",
                "@|bold Examples:|@",
                "    Reading key and secret from environment variables",
                "        printf \"%%s\\n%%s\" \"$KEY\" \"$SECRET\" | ${COMMAND-FULL-NAME} -k - -s - -o decrypted.txt",
                "    Reading key from file and secret from environment variable",
                "        echo \"$SECRET\" | ${COMMAND-FULL-NAME} -k /path/to/key/file -s - -o decrypted.txt",
                "",
                "Be mindful that such practices are less secure than using files as it could result",
                "in the key and secret values being recorded in shell or terminal history."
        })
final class ConfigFileDecryptDevelocityctlCommand extends BaseConfigFileValueEncryptionDevelocityctlCommand {
    // Required, so the destination of the plain text is always named explicitly.
    @Option(names = {"-o", "--output"}, paramLabel = "<output-file>", order = 3, required = true,
            description = {
                    "The file to write the decrypted secret to (use - to write to STDOUT)",
                    "As the output contains decrypted secrets, take care when writing to STDOUT."
            })
    String outputFile;

    @Override
    protected void doExecute() throws Exception {
        val inputs = readSecretInputs();
        Aes256EncryptionKey key = inputs.key();
        String secretText = inputs.secret();

        // Checked before fromString, so malformed text gets the user-facing message rather than a
        // parse error.
        if (!EncryptedSecret.validate(secretText)) {
            throw CliExitException.failure("The secret is not an encrypted secret.");
        }

        EncryptedSecret secret = EncryptedSecret.fromString(secretText);
        // A well-formed EncryptedSecret can still be in a non-encrypted state, and only the
        // encrypted state has an aes256 payload to decrypt. Both checks therefore report the same
        // message.
        if (!secret.isEncrypted()) {
            throw CliExitException.failure("The secret is not an encrypted secret.");
        }

        // An empty Optional, not an exception, signals that this key does not open the payload.
        Optional<String> decrypted = createValidator().decrypt(key, secret.aes256());
        if (decrypted.isEmpty()) {
            throw CliExitException.failure("The secret was not encrypted with the given key.");
        }

        files.writeFile(outputFile, decrypted.get());
    }

    // Answers false, where the encrypt command answers true. The inherited input reading decides
    // what the flag changes.
    @Override
    protected boolean promptForSecret() {
        return false;
    }
}

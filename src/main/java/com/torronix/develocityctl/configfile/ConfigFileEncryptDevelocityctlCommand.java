/*
 * Implements encrypt for a single value: it reads a key and one plain secret and encrypts the
 * secret with the shared GCM encryptor. It then wraps the payload as an encrypted EncryptedSecret
 * and writes its string form. That text is the form the decrypt command checks for with validate
 * and isEncrypted.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.enterprise.config.model.model.EncryptedSecret;

import java.io.IOException;

import lombok.val;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "encrypt",
        description = {
                "Encrypt a secret value for storing in a config file",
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
                "        printf \"%%s\\n%%s\" \"$KEY\" \"$SECRET\" | ${COMMAND-FULL-NAME} -k - -s -",
                "    Reading key from file and inline secret",
                "        echo \"PASSWORD\" | ${COMMAND-FULL-NAME} -k /path/to/key/file -s -",
                "",
                "Be mindful that such practices are less secure than using files as it could result",
                "in the key and secret values being recorded in shell or terminal history."
        })
final class ConfigFileEncryptDevelocityctlCommand extends BaseConfigFileValueEncryptionDevelocityctlCommand {
    // Defaults to "-", so leaving out -o takes the STDOUT route that the option help describes.
    @Option(names = {"-o", "--output"}, paramLabel = "<output-file>", order = 3, defaultValue = "-",
            description = {
                    "The file to write the encrypted secret to (use - to write to STDOUT)",
                    "If omitted, the encrypted secret will be written to STDOUT."
            })
    String outputFile;

    @Override
    protected void doExecute() throws IOException {
        val inputs = readSecretInputs();
        // inputs.key() is already a parsed key object, so encrypt receives the key and the raw
        // secret text.
        val encrypted = createValidator().encrypt(inputs.key(), inputs.secret());
        // encrypted(...) marks the value as the encrypted variant, the same state decrypt tests
        // with isEncrypted.
        String asString = EncryptedSecret.encrypted(encrypted).asString();
        files.writeFile(outputFile, asString);
    }

    // Answers true, where the decrypt command answers false. The inherited input reading decides
    // what the flag changes.
    @Override
    protected boolean promptForSecret() {
        return true;
    }
}

/*
 * Implements hash: it gets one secret from a file, from STDIN or from an interactive prompt, and
 * checks it against the password policy. It then hashes it into a HashedSecret and writes that
 * value's string form. doExecute depends on hashSecret, which first calls readSecret and then
 * applies the policy. A context property chooses between default hashing and a constant-salt
 * variant.
 */
package com.torronix.develocityctl.configfile;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.config.model.model.HashedSecret;
import com.torronix.security.password.PasswordPolicy;

import java.io.IOException;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "hash",
        description = {
                "Cryptographically hash a secret for storing in a config file",
                "",
                "Hashed values are used for secrets that must be presented to Develocity, such as the system user password.",
                "For secrets that are presented by Develocity, such as the mail server password, see 'encrypt'."
        },
        footer = {
                "",
                "Supplying the secret inline is not supported to avoid unintentionally leaking it",
                "in the shell history or the process table. You can however simulate this by using STDIN.",
                "",
                "@|bold Examples:|@",
                "    Reading from secret environment variable",
                "        echo \"$SECRET\" | ${COMMAND-FULL-NAME} -s - -o hashed-secret.txt",
                "    Using an inline literal secret",
                "        echo \"PASSWORD\" | ${COMMAND-FULL-NAME} -s - -o hashed-secret.txt",
                "",
                "Be mindful that such practices are less secure than using files as it could result",
                "in the key and config being recorded in shell or terminal history."
        })
final class ConfigFileHashDevelocityctlCommand extends BaseConfigFileDevelocityctlCommand {
    // Only the text "true", in any letter case, selects the constant-salt path. A missing property
    // or any other value keeps the default hashing.
    static final String constantSaltProperty = "gradle-enterprise-admin.constant-salt";

    // Nullable because picocli leaves it null when -s is absent, and readSecret treats null as the
    // signal to prompt.
    @Nullable
    @Option(names = {"-s", "--secret"}, paramLabel = "<secret-file>", order = 1,
            description = {
                    "The file containing the secret to hash (use - to read from STDIN)",
                    "If omitted, the secret will be prompted for interactively."
            })
    String secretFile;

    @Option(names = {"-o", "--output"}, paramLabel = "<output-file>", order = 2, defaultValue = "-",
            description = {
                    "The file to write the hashed value to (use - to write to STDOUT)",
                    "If omitted, the hashed value will be written to STDOUT."
            })
    String outputFile;

    @Override
    protected void doExecute() throws Exception {
        String value = hashSecret();
        final HashedSecret hashed;
        // The two factories take different types: the constant-salt one takes the String, and the
        // default one takes a new char array made from it by toCharArray.
        if (Boolean.parseBoolean(context.properties.getProperty(constantSaltProperty))) {
            hashed = HashedSecret.ofUnsafeConstantSalt(value);
        } else {
            hashed = HashedSecret.of(value.toCharArray());
        }

        String hashedText = hashed.asString();
        files.writeFile(outputFile, hashedText);
    }

    // Both branches pass their possibly null result through requireValue with the same message, so
    // prompt and file input follow one rule.
    private String readSecret() throws IOException {
        if (secretFile == null) {
            @Nullable String s = console.readPassword("Enter value: ");
            return files.requireValue(s, "No value provided.");
        } else {
            @Nullable String s = files.readFile(secretFile);
            return files.requireValue(s, "No value provided.");
        }
    }

    // The policy check comes before any hashing: the value goes to files.require with the policy's
    // requirements text and its isValid predicate.
    private String hashSecret() throws IOException {
        return files.require(readSecret(), PasswordPolicy.getRequirements(), PasswordPolicy::isValid);
    }

}

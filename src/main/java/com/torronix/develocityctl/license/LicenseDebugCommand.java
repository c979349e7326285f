/*
 * Prints the fields of a license file and then verifies it. doExecute builds a parser around a
 * LicenseVerifier whose keys come either from a Base64 key set given with --signingKeySet or from
 * the embedded keys. It then reads the license text, prints its details from an unverified parse,
 * and finally runs the verifying parse. Because printing happens first, the details appear even
 * when the later parse throws.
 */
package com.torronix.develocityctl.license;

import com.torronix.enterprise.cli.BaseCliCommand;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.encoding.Base64Codec;
import com.torronix.enterprise.license.serialization.DefaultLicenseParser;
import com.torronix.enterprise.license.serialization.LicenseParser;
import com.torronix.enterprise.license.payload.LicenseVerifier;
import com.torronix.enterprise.license.key.EmbeddedLicenseKeys;
import com.torronix.enterprise.license.key.JwkSetLicenseKeys;
import com.torronix.enterprise.license.key.LicenseKeyProvider;
import com.torronix.enterprise.license.model.LicenseFileDetails;

import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.util.Strings;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;
import picocli.CommandLine.Parameters;

@Command(
    name = "debug",
    hidden = true,
    description = "Prints detailed information about a Develocity license file"
)
final class LicenseDebugCommand extends BaseCliCommand {

    @Parameters(index = "0", arity = "1", paramLabel = "<license-file>", description = "Path to the Develocity license file (use - to read from STDIN)")
    String licenseFile;

    /**
     * Defaults to the empty string, which createSigningKeyProvider treats as a request for the
     * embedded keys.
     */
    @Option(names = "--signingKeySet", paramLabel = "<signing-key-set>", hidden = true, arity = "0..1", defaultValue = "", description = "Signing Key Set encoded with Base64. For tests only.")
    String signingKeySet;

    @Override
    protected void doExecute() throws Exception {
        LicenseParser licenseParser = createLicenseReader();

        String licenseText = files.readInput(licenseFile);
        if (licenseText == null) {
            throw CliExitException.failure("No license provided.");
        }

        try {
            LicenseFileDetails licenseFileDetails = licenseParser.parseUnverified(licenseText);
            console.println("License signing key: " + licenseFileDetails.signingKeyId().asString());
            console.println("License file id: " + licenseFileDetails.id().asString());
            // The customer id line is printed only when the details carry one.
            licenseFileDetails.customerId().ifPresent(customerId -> console.println("Customer id: " + customerId.asString()));
            console.println("Issued to: " + licenseFileDetails.issuedTo());
            console.println("Issued at: " + licenseFileDetails.issuedAt());
            console.println("Expires at: " + licenseFileDetails.expiresAt());
            console.println("Entitlements: " + licenseFileDetails.entitlementsAsString());

            // The result is discarded; the call runs for its checks, and an
            // IllegalArgumentException from it becomes a failure exit after the details above are
            // already printed.
            licenseParser.parse(licenseText);
        } catch (IllegalArgumentException e) {
            throw CliExitException.failure(e.getMessage());
        }
    }

    private LicenseParser createLicenseReader() throws Exception {
        return new DefaultLicenseParser(new LicenseVerifier(createSigningKeyProvider()));
    }

    private LicenseKeyProvider createSigningKeyProvider() throws Exception {
        // isNotBlank treats null, empty and whitespace-only values alike, so any of them selects
        // the embedded keys.
        if (Strings.isNotBlank(signingKeySet)) {
            // The option value is Base64 text; it is decoded to bytes and read as UTF-8 to get the
            // key set passed to JwkSetLicenseKeys.
            return new JwkSetLicenseKeys(new String(Base64Codec.decode(signingKeySet), StandardCharsets.UTF_8));
        }
        return new EmbeddedLicenseKeys();
    }
}

/*
 * Reads a license in whatever format the parser recognizes and writes it back out in the format
 * named by --format. doExecute resolves the format first, so an unknown name fails before any
 * input is read. It then reads the input, decodes the text, extracts the license details without
 * verification and serializes both into the requested format. Output goes to a file or, by
 * default, to standard output.
 */
package com.torronix.develocityctl.license;

import com.torronix.develocityctl.FooterTransformer;
import com.torronix.enterprise.cli.BaseCliCommand;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.license.serialization.LicenseFormat;
import com.torronix.enterprise.license.serialization.LicenseParser;
import com.torronix.enterprise.license.serialization.LicenseSerializer;
import com.torronix.enterprise.license.model.LicenseFileDetails;

import java.util.Arrays;
import java.util.stream.Collectors;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;
import picocli.CommandLine.Parameters;

@Command(
        name = "convert",
        description = "Reads a Develocity license in any format and writes back out it in a specified format",
        footer = {
                "",
                "@|bold JAR Examples:|@",
                "      ${COMMAND-FULL-NAME} ge.license -o ge_compact.license @|fg(yellow) -f|@ compact"
        },
        modelTransformer = LicenseConvertCommand.LicenseConvertExamples.class
)
final class LicenseConvertCommand extends BaseCliCommand {
    // Built once per command instance from the default registry; only its parseUnverified method
    // is used.
    private final LicenseParser licenseFileReader = LicenseParser.createFromDefaultRegistry();

    @Parameters(index = "0", arity = "1", paramLabel = "<license-file>", description = "The license file to convert (use - to read from STDIN)")
    String licenseFile;

    // The default '-' is the value the description ties to standard output; writeFileOrStdout
    // receives it unchanged.
    @Option(names = {"-o", "--output"}, paramLabel = "<output-file>", defaultValue = "-", description = "Where to write the converted license file (use - to write to STDOUT). Defaults to STDOUT.")
    String outputFile;

    @Option(names = {"-f", "--format"}, paramLabel = "<format>", required = true, description = "Format to convert license to (formats: standard, compact).")
    String format;

    @Override
    protected void doExecute() throws Exception {
        // Looks the name up by display name; on no match the error lists every display name, e.g.
        // "Unknown format 'xml'. Supported formats are: standard, compact." when those are the
        // enum's two values.
        LicenseFormat licenseFormat = LicenseFormat.fromDisplayName(format)
                .orElseThrow(() -> {
                    String supportedFormats = Arrays.stream(LicenseFormat.values()).map(f -> f.displayName).collect(Collectors.joining(", "));
                    return CliExitException.failure("Unknown format '" + format + "'. Supported formats are: " + supportedFormats + ".");
                });

        // A null result means no license text was obtained, which fails the command before any
        // parsing.
        String licenseText = files.readInput(licenseFile);
            if (licenseText == null) {
                throw CliExitException.failure("No license provided.");
            }

            try {
                // Two views of the same text are needed, the decoded content and the parsed
                // details, and encode2 combines both with the target format. The details come from
                // parseUnverified, so no verifier is involved here, unlike the debug command.
                var licenseFileContent = LicenseParser.decodeText(licenseText);
                LicenseFileDetails licenseFileDetails = licenseFileReader.parseUnverified(licenseText);
                String convertedText = LicenseSerializer.encode2(licenseFileContent, licenseFormat, licenseFileDetails);
                files.writeFileOrStdout(outputFile, convertedText);
            } catch (IllegalArgumentException e) {
                throw CliExitException.failure(e.getMessage());
            }
    }

    static class LicenseConvertExamples extends FooterTransformer {
        @Override
        public String[] footerLines() {
            return new String[] {
                    "", "@|bold Docker Examples:|@",
                    "      docker run --rm -it \\",
                    "        -v \"/somewhere:/home:rw\" \\",
                    "        gradle/develocityctl \\",
                    "        license convert develocity.license \\",
                    "        @|fg(yellow) --format=|@compact \\",
                    "        @|fg(yellow) --output=|@compact.license"
            };
        }
    }
}

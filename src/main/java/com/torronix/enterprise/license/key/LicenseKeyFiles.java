package com.torronix.enterprise.license.key;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads the JSON web key set file named in the license signing key configuration.
 */
final class LicenseKeyFiles {

    private LicenseKeyFiles() {
    }

    static String read(String path) throws IOException {
        // The whole file is decoded as UTF-8; malformed bytes throw an IOException rather than
        // being replaced.
        return Files.readString(Path.of(path), StandardCharsets.UTF_8);
    }
}

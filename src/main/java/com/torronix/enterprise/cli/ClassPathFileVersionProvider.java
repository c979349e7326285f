/*
 * Supplies the --version text by reading the classpath resource /version.txt as UTF-8. Surrounding
 * whitespace and newlines are trimmed, and the result is returned as a single line.
 */
package com.torronix.enterprise.cli;

import com.torronix.obfuscation.ReflectivelyInstantiated;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import picocli.CommandLine;

@ReflectivelyInstantiated
public final class ClassPathFileVersionProvider implements CommandLine.IVersionProvider {
    @Override
    public String[] getVersion() throws Exception {
        try (InputStream stream = getClass().getResource("/version.txt").openStream()) {
            byte[] bytes = stream.readAllBytes();
            return new String[]{ new String(bytes, StandardCharsets.UTF_8).trim() };
        }
    }
}

/*
 * Writes a fixed Markdown README.md into the bundle that explains how to analyse the bundle and
 * where to ask for help.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metadata;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleEntry;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ReadmeAction extends SupportBundleEntry {

    private static final String FILE_NAME = "README.md";

    public ReadmeAction() {
        // File name doubles as this entry's output path.
        super(FILE_NAME);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Text block passes through stripIndent and is written in one call as UTF-8 bytes, without
        // closing the stream.
        out.write("""
                    # Support Bundle

                    ## How to use this Support Bundle

                    To analyze this support bundle use our internal tooling https://tools.example/support-bundle-analyzer.

                    ## Support

                    If you need help with this support bundle, please reach out in the #dv-customer-support-team Slack channel.
                """.stripIndent().getBytes(StandardCharsets.UTF_8));
    }
}

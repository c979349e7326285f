/*
 * Extends Ratpack's Netty SslContext deserializer with two extra config shapes. When keyFile and
 * certFile are both given, a server context is built from those files, with an optional key
 * password. When only selfSignedCertHost is given, a self-signed certificate for that host is
 * generated. Any other shape is handed to the parent deserializer.
 */
package com.torronix.ratpack.bootstrap;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.CertificateException;

import ratpack.config.internal.module.NettySslContextDeserializer;
import ratpack.util.Exceptions;

public class SslContextDeserializer extends NettySslContextDeserializer {

    @Override
    public SslContext deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // The whole object is read as a tree so that several fields can be inspected before
        // choosing a case.
        ObjectNode objectNode = jp.readValueAsTree();
        // path() yields a missing node for absent fields, and blankToNull turns absent or blank
        // values into null.
        String selfSignedCertHost = blankToNull(objectNode.path("selfSignedCertHost").asText());

        String keyFile = blankToNull(objectNode.path("keyFile").asText());
        String keyPassword = blankToNull(objectNode.path("keyPassword").asText());
        String certFile = blankToNull(objectNode.path("certFile").asText());

        // Key and cert files win over selfSignedCertHost when both are set; a keyFile with a blank
        // certFile throws IllegalStateException.
        if (keyFile != null || certFile != null) {
            if (keyFile == null || certFile == null) {
                throw new IllegalStateException("keyFile and certFile must be specified together");
            }

            // Relative paths resolve against the working directory, and both streams are closed
            // once the context is built.
            try (InputStream certInput =
                     Files.newInputStream(Path.of(certFile));
                 InputStream keyInput =
                     Files.newInputStream(Path.of(keyFile))) {

                if (keyPassword == null) {
                    return SslContextBuilder.forServer(certInput, keyInput).build();
                } else {
                    return SslContextBuilder.forServer(certInput, keyInput, keyPassword).build();
                }
            }
        } else if (selfSignedCertHost != null) {
            try {
                SelfSignedCertificate ssc = new SelfSignedCertificate(selfSignedCertHost);
                return SslContextBuilder.forServer(ssc.key(), ssc.cert()).build();
            } catch (CertificateException e) {
                // CertificateException is checked, so it is rethrown unchecked to fit the
                // deserialize signature.
                throw Exceptions.uncheck(e);
            }
        } else {
            // The tree has already been consumed from jp above, so the parent parses from a
            // parser over that tree.
            JsonParser treeParser = objectNode.traverse(jp.getCodec());
            // nextToken moves the new parser onto the object's first token, where the parent
            // deserializer expects to start.
            treeParser.nextToken();
            return super.deserialize(treeParser, ctxt);
        }
    }

    private static String blankToNull(String string) {
        return (string == null || string.isBlank()) ? null : string;
    }
}

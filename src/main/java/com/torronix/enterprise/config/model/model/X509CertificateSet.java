/*
 * Wraps PEM certificate text that is checked against a regular expression when created and written
 * to JSON as the same string. getCertificates decodes the text on each call through the JDK
 * CertificateFactory, and isValid runs the same decoding to report success. Equality compares the
 * exact text, so the same certificates with different line endings are unequal.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.common.model.encoding.Base64Patterns;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

/**
 * Certificates in X509 PEM encoding.
 * Represents a set of certificates in PEM format.
 */
@KeepName
public final class X509CertificateSet {

  /**
   * Requires a BEGIN CERTIFICATE line, a base64 body and an END CERTIFICATE line. Each boundary is
   * the text's start or end, or a LF or CRLF line break.
   */
  public static final RegexPattern PEM_PATTERN = RegexPattern.compile("(?:^|\\r?\\n)-----BEGIN CERTIFICATE-----(?:\\r?\\n)" + Base64Patterns.BASE64_PATTERN.getPattern() + "(?:\\r?\\n)-----END CERTIFICATE-----(?:$|\\r?\\n)");

  @JsonValue
  public final String pem;

  private X509CertificateSet(String pem) {
    this.pem = pem;
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  public static X509CertificateSet fromPem(String pem) {
    // Only the shape is tested here. Base64 that does not decode to a certificate passes this
    // check and fails later in getCertificates.
    if (!PEM_PATTERN.matches(pem)) {
      throw new IllegalArgumentException("input does not match format");
    }
    return new X509CertificateSet(pem);
  }

  public List<X509Certificate> getCertificates() {
    try {
      Collection<? extends Certificate> certificates = parseCertificates(pem);
      // Certificates that are not X509Certificate are dropped, and Stream.toList returns an
      // unmodifiable list.
      return certificates.stream()
          .filter(X509Certificate.class::isInstance)
          .map(X509Certificate.class::cast)
          .toList();
    } catch (IOException e) {
      // Both checked exceptions become IllegalStateException, so callers need no throws clause.
      throw new IllegalStateException("unexpected IO exception", e);
    } catch (CertificateException e) {
      throw new IllegalStateException("invalid certificate format", e);
    }
  }

  /**
   * @throws IOException when an IO exception occurs reading the certificate bytes, which should never happen as we parse from memory
   * @throws CertificateException when certification generation from the bytes fails
   */
  public static Collection<? extends Certificate> parseCertificates(String pem) throws CertificateException, IOException {
    CertificateFactory certificateFactory = newCertificateFactory();
    // Reads the UTF-8 bytes of the text, and try-with-resources closes the stream.
    try (ByteArrayInputStream byteIn = new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8))) {
      return certificateFactory.generateCertificates(byteIn);
    }
  }

  /**
   * @return true if certification generation from the bytes succeeds
   * @throws IllegalStateException when an IO exception occurs reading the certificate bytes
   */
  public static boolean isValid(String pem) {
    try {
      // A parse failure returns false, but an IOException still escapes as IllegalStateException.
      // PEM_PATTERN is not consulted here.
      parseCertificates(pem);
      return true;
    } catch (IOException e) {
      throw new IllegalStateException("unexpected IO exception", e);
    } catch (CertificateException e) {
      return false;
    }
  }

  private static CertificateFactory newCertificateFactory() {
    try {
      return CertificateFactory.getInstance("X509");
    } catch (CertificateException e) {
      throw new IllegalStateException("Unable to create x509 certificate factory", e);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    X509CertificateSet that = (X509CertificateSet) o;
    // Compares the text, not the certificates it holds.
    return pem.equals(that.pem);
  }

  @Override
  public int hashCode() {
    return pem.hashCode();
  }
}

/*
 * Lists the two ways an SMTP connection can apply TLS.
 */
package com.torronix.enterprise.config.model.model;

public enum SmtpTlsMode {
    START_TLS,

    IMPLICIT_TLS
}

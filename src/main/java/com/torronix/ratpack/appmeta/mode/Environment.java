/*
 * Lists the environments; requireNotProd rejects only PROD.
 */
package com.torronix.ratpack.appmeta.mode;

public enum Environment {
    PROD,
    DEV
}

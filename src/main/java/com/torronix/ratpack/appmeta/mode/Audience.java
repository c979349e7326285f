/*
 * Lists the two audience kinds that an ApplicationMode pairs with an environment.
 */
package com.torronix.ratpack.appmeta.mode;

public enum Audience {
    PUBLIC,

    PRIVATE
}

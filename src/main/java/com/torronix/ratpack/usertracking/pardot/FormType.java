/*
 * Form kind supplying the path that is appended to the form handler base URL.
 */
package com.torronix.ratpack.usertracking.pardot;

public interface FormType {
    String path();
}

/*
 * Builds the relative paths of a UI entry point's script and style bundles, so main becomes
 * ui/main.bundle.js and ui/main.bundle.css.
 */
package com.torronix.ratpack.ui;

public final class UiBundles {

    public static final String remoteEntryName = "remoteEntry";

    public static String scriptPath(String entryPoint) {
        return "ui/" + entryPoint + ".bundle.js";
    }

    public static String stylePath(String entryPoint) {
        return "ui/" + entryPoint + ".bundle.css";
    }

    private UiBundles() {
    }
}

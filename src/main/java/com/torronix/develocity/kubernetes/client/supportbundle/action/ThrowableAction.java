/*
 * Records a throwable captured earlier as a bundle entry whose file content is that throwable's
 * stack trace, printed in UTF-8 onto the entry's stream.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * An action that wraps a throwable.
 */
public final class ThrowableAction extends SupportBundleEntry {

    private final Throwable throwable;

    public ThrowableAction(String outputPath, Throwable t) {
        super(outputPath);
        this.throwable = t;
    }

    @Override
    public void writeTo(OutputStream out) {
        final PrintStream stream = SupportBundleItem.toPrintStream(out);
        SupportBundleItem.printStackTrace(throwable, stream);
    }
}

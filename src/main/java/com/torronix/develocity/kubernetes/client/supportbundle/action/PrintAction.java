/*
 * Adapts a print-stream callback into a support bundle entry: writeTo wraps the target in a UTF-8
 * PrintStream, runs the callback, then flushes.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import java.io.OutputStream;
import java.io.PrintStream;

import ratpack.func.Action;

/**
 * Writes the entry through the given action on a print stream.
 */
public class PrintAction extends SupportBundleEntry {

    private final Action<PrintStream> printer;

    public PrintAction(String outputPath, Action<PrintStream> print) {
        super(outputPath);
        this.printer = print;
    }

    @Override
    public void writeTo(OutputStream out) {
        final PrintStream stream = SupportBundleItem.toPrintStream(out);
        try {
            printer.execute(stream);
            stream.flush();
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in a
            // RuntimeException, so writeTo declares none.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

}

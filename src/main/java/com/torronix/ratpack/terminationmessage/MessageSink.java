/*
 * Destination for one text message; the module binds it to TerminationMessageWriter.
 */
package com.torronix.ratpack.terminationmessage;

public interface MessageSink {

    void write(String message);

}

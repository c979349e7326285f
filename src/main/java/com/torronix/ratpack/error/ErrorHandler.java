package com.torronix.ratpack.error;

import ratpack.error.ClientErrorHandler;
import ratpack.error.ServerErrorHandler;

/**
 * Handles both the server and the client errors of the request chain.
 */
public interface ErrorHandler extends ServerErrorHandler, ClientErrorHandler {
}

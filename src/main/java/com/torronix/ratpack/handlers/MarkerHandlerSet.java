package com.torronix.ratpack.handlers;

/**
 * A distinct kind of {@link HandlerSet}.
 */
public interface MarkerHandlerSet extends HandlerSet {
}

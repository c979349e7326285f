/*
 * Reports validation problems as a list of messages, shown one per line under a fixed heading.
 */
package com.torronix.enterprise.config.model.serialization;

import com.google.common.base.Joiner;

import java.util.Collections;
import java.util.List;

public final class InvalidConfigException extends ConfigException {
    public final List<String> messages;

    public InvalidConfigException(String message) {
        this(Collections.singletonList(message));
    }

    public InvalidConfigException(List<String> messages) {
        this.messages = messages;
    }

    @Override
    public String getMessage() {
        // For example, messages a and b produce the heading, a blank line, then a and b on
        // separate lines.
        return "The config file content is invalid:\n\n" + Joiner.on("\n").join(messages);
    }
}

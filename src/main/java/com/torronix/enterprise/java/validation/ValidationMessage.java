/*
 * Immutable text of one validation message, plus a factory that folds many messages into a single
 * summary message.
 */
package com.torronix.enterprise.java.validation;

import com.torronix.enterprise.java.common.Strings2;

import java.util.List;

public class ValidationMessage {
    private final String text;

    public ValidationMessage(String message) {
        this.text = message;
    }

    public static ValidationMessage summarize(List<ValidationMessage> validationMessages) {
        StringBuilder builder = new StringBuilder();
        // The header carries the list size and Strings2.pluralize of "error". Each message then
        // follows on its own line after a tab, so texts "a" and "b" end in ":\n\ta\n\tb". An empty
        // list yields the header alone.
        builder
            .append("Validation failed")
            .append(" with ").append(validationMessages.size()).append(" ").append(Strings2.pluralize(validationMessages.size(), "error"))
            .append(":");

        for (ValidationMessage validationMessage : validationMessages) {
            builder.append("\n").append('\t').append(validationMessage.getText());
        }

        return new ValidationMessage(builder.toString());
    }

    public String getText() {
        return text;
    }
}

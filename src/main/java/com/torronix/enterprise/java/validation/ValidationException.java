/*
 * Unchecked exception that holds a fixed list of validation messages. Its getMessage text is the
 * ValidationMessage summary of that list.
 */
package com.torronix.enterprise.java.validation;

import com.torronix.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValidationException extends RuntimeException {

    private final List<ValidationMessage> messages;
    @Nullable
    private String message;

    public ValidationException(List<ValidationMessage> validationMessages) {
        // The list is copied and then wrapped, so later additions to the caller's list do not
        // change this exception.
        this.messages = Collections.unmodifiableList(new ArrayList<>(validationMessages));
    }

    public List<ValidationMessage> getMessages() {
        return messages;
    }

    @Override
    public String getMessage() {
        // The summary is built on the first call and cached.
        if (message == null) {
            message = ValidationMessage.summarize(messages).getText();
        }
        return message;
    }
}

/*
 * Describes one claim requirement as a match type plus a value. Three checks on each built
 * instance reject a blank value, a value over 1024 characters, and, for REGEX, a value that does
 * not compile.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.config.model.role.ValueTooLongException;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.immutables.value.Value;

@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface ClaimRequirement extends ImmutableValue<ClaimRequirement, ImmutableClaimRequirement, ImmutableClaimRequirement.Builder> {

    int VALUE_MAX_LENGTH = 1024;
    int CLAIM_NAME_MAX_LENGTH = 512;

    @Tags(
        "How the claim's value is compared against `value`: "
            + "EQUALS requires an exact match; "
            + "STARTS_WITH and ENDS_WITH require `value` to be a prefix or suffix; "
            + "CONTAINS requires `value` to occur as a substring; "
            + "REGEX requires the entire claim value to match `value` as a regular expression."
    )
    MatchType getMatchType();

    @Tags(
        "The value to match the claim against"
    )
    String getValue();

    @Value.Check
    default void checkRegexSyntax() {
        // The regex is compiled only when the value is non-blank and within the length limit, so
        // blank or oversized values are reported by their own checks rather than as a regex syntax
        // error.
        if (getMatchType() == MatchType.REGEX && !getValue().isBlank() && getValue().length() <= VALUE_MAX_LENGTH) {
            try {
                // Compiled only to prove the syntax is valid; the resulting pattern is discarded.
                Pattern.compile(getValue());
            } catch (PatternSyntaxException e) {
                throw new IllegalArgumentException(
                    "claimRequirements value is not a valid regular expression: " + e.getMessage(),
                    e
                );
            }
        }
    }

    @Value.Check
    default void checkValueNotBlank() {
        // isBlank rejects both an empty string and whitespace-only values such as "  ".
        Preconditions2.checkArgument(
            !getValue().isBlank(),
            () -> "value must not be blank."
        );
    }

    @Value.Check
    default void checkValueLength() {
        // A 1025-character value throws with a limit of 1024 and an actual length of 1025.
        if (getValue().length() > VALUE_MAX_LENGTH) {
            throw new ValueTooLongException("Claim requirement", "value", VALUE_MAX_LENGTH, getValue().length());
        }
    }

    interface Builder extends ImmutableBuilder<ClaimRequirement, ImmutableClaimRequirement.Builder> {}
}

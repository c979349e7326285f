/*
 * Wraps a five-field cron string as a value object that Jackson reads from and writes to a bare
 * JSON string, comparing instances by the string's content.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

@KeepName
public final class CronExpression {

    public static final RegexPattern PATTERN = RegexPattern.fullMatch("(?:\\*|(?:(?:\\*\\/)?[1-5]?[0-9])) " +
        "(?:\\*|(?:(?:\\*\\/)?(?:1?[0-9]|2[0-3]))) " +
        "(?:\\*|(?:(?:\\*\\/)?(?:[1-9]|[12][0-9]|3[0-1]))) " +
        "(?:\\*|(?:(?:\\*\\/)?(?:[1-9]|1[0-2]))) " +
        "(?:\\*|(?:(?:\\*\\/)?[0-6]))"
    );

    @JsonValue
    public final String value;

    /**
     * Jackson passes the JSON string straight to this constructor, which stores it as given
     * without checking it against PATTERN.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public CronExpression(String value) {
        this.value = value;
    }

    /**
     * Equality is exact string equality, and hashCode uses the same string so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CronExpression that = (CronExpression) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

}

/*
 * Compares two objects property by property and records a formatted before-and-after entry for
 * each property whose values differ. Each addProperty call reads the property from both objects at
 * once, so changes appear in call order.
 */
package com.torronix.enterprise.java.diff;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * Utility class to help diffing two objects by comparing specific properties.
 */
public class PropertyDiff<T> {

    private final List<PropertyChange> propertyChanges = new ArrayList<>();
    private final T left;
    private final T right;

    public PropertyDiff(T left, T right) {
        this.left = left;
        this.right = right;
    }

    public <PTYPE> PropertyDiff<T> addProperty(String propertyName, Function<T, PTYPE> getSubject, Function<? super PTYPE, String> formatValue) {
        PTYPE leftValue = getSubject.apply(left);
        PTYPE rightValue = getSubject.apply(right);
        // Objects.equals treats two nulls as equal; the formatter runs only for differing values,
        // and the two-argument overload uses String.valueOf, turning null into "null".
        if (!Objects.equals(leftValue, rightValue)) {
            propertyChanges.add(new PropertyChange(propertyName, formatValue.apply(leftValue), formatValue.apply(rightValue)));
        }
        return this;
    }

    public PropertyDiff<T> addProperty(String propertyName, Function<T, ?> getSubject) {
        return addProperty(propertyName, getSubject, String::valueOf);
    }

    /**
     * Returns the internal list itself, so later addProperty calls show up in it.
     */
    public List<PropertyChange> getPropertyChanges() {
        return propertyChanges;
    }

    public static class PropertyChange {
        private final String name;
        private final String leftValue;
        private final String rightValue;

        PropertyChange(String name, String leftValue, String rightValue) {
            this.name = name;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
        }

        @Override
        public String toString() {
            // A change of name from a to b prints as name('a' -> 'b').
            return String.format("%s('%s' -> '%s')", name, leftValue, rightValue);
        }

        public String getName() {
            return name;
        }

        public String getLeftValue() {
            return leftValue;
        }

        public String getRightValue() {
            return rightValue;
        }
    }

}

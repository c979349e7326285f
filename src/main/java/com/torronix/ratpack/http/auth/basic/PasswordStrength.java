/*
 * Checks a password against a fixed set of content rules plus a minimum length, and throws
 * IllegalStateException naming the first rule that fails.
 */
package com.torronix.ratpack.http.auth.basic;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class PasswordStrength {

    private static final int DEFAULT_MIN_LENGTH = 20;

    /**
     * Insertion order is kept, so the rules are checked top to bottom. A special char is anything
     * that is not a letter, digit or space. The problematic set is !, $ and backslash, so those
     * characters can't satisfy the special-char rule.
     */
    private static final Map<String, Predicate<String>> RULES = ImmutableMap.<String, Predicate<String>>builder()
        .put("contains upper case char", Pattern.compile("\\p{javaUpperCase}").asPredicate())
        .put("contains lower case char", Pattern.compile("\\p{javaLowerCase}").asPredicate())
        .put("contains number", Pattern.compile("\\p{javaDigit}").asPredicate())
        .put("contains special char", Pattern.compile("[^\\p{javaLetterOrDigit} ]").asPredicate())
        .put("does not contain the same character repeating four times", Pattern.compile("(.)\\1{3}").asPredicate().negate())
        .put("does not contain problematic characters", Pattern.compile("[!$\\\\]").asPredicate().negate())
        .build();

    private PasswordStrength() {
    }

    public static void checkStrength(String name, String password) {
        checkStrength(name, password, DEFAULT_MIN_LENGTH);
    }

    public static void checkStrength(String name, String password, int minPasswordLength) {
        // The length rule is added last, so it is reached only after every content rule passes;
        // for example "Abcdef1#" passes all six and then fails the 20-character minimum.
        ImmutableMap.<String, Predicate<String>>builder()
            .putAll(RULES)
            .put("is at least " + minPasswordLength + " characters long", Pattern.compile(".{" + minPasswordLength + ",}").asPredicate())
            .build()
            .forEach((rule, predicate) -> {
                if (!predicate.test(password)) {
                    throw new IllegalStateException(name + " password failed strength requirement: " + rule);
                }
            });
    }

}

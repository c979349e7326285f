/*
 * Checks passwords against one fixed rule, the one getRequirements spells out; the char[] check
 * does the work and the String overload converts and delegates.
 */
package com.torronix.security.password;

/**
 * A simple password policy.
 */
public final class PasswordPolicy {
    private PasswordPolicy() {
        // prevent instantiation
    }

    public static boolean isValid(String password) {
        // A null String throws here, while a null char array is simply invalid.
        return isValid(password.toCharArray());
    }
    public static boolean isValid(char[] password) {
        if (password == null || password.length < 8) {
            return false;
        }

        int digitCount = 0;
        int specialCharCount = 0;

        for (char c : password) {
            if (Character.isDigit(c)) {
                digitCount++;
            } else if (!Character.isLetterOrDigit(c)) {
                specialCharCount++;
            }
        }

        // "abcdefg1" fails for lack of a special char; "abcdef1!" passes.
        return digitCount > 0 && specialCharCount > 0;
    }

    public static String getRequirements() {
        return "Password must be at least 8 characters long and contain at least one digit and one special character.";
    }
}

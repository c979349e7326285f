/*
 * Three test selection profiles: CONSERVATIVE, STANDARD and FAST.
 */
package com.torronix.scan.testselection;

public enum SelectionProfile {
    CONSERVATIVE, STANDARD, FAST
}

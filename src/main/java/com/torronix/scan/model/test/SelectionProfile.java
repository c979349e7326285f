package com.torronix.scan.model.test;

// NOTE: That is not an event, a part of another event model.
public enum SelectionProfile {
    CONSERVATIVE,
    STANDARD,
    FAST;
}

/*
 * Returns an enum constant's ordinal as a boxed Integer, or null when the constant is null.
 */
package com.torronix.enterprise.java.common;

import com.torronix.annotations.Nullable2;

public final class EnumOrdinals {
    @Nullable2
    public static Integer ordinalOrNull(@Nullable2 Enum<?> e) {
        return e == null ? null : e.ordinal();
    }

    private EnumOrdinals() {}
}

/*
 * Makes subclasses supply their own equals and hashCode on top of MultibindingModule's binding
 * helpers.
 */
package com.torronix.guice;

import com.torronix.annotations.Nullable2;

public abstract class EquatableModule extends MultibindingModule {

    @Override
    public abstract int hashCode();

    @Override
    public abstract boolean equals(@Nullable2 Object other);

}

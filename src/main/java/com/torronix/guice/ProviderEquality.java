/*
 * Compares Guice providers by their declared dependency sets when both sides expose them,
 * otherwise by equals. identityOf gives an object matching that rule for use in hashing.
 */
package com.torronix.guice;

import com.google.inject.Provider;
import com.google.inject.spi.ProviderWithDependencies;

public final class ProviderEquality {
    private ProviderEquality() {}

    /**
     * If only one side is a ProviderWithDependencies, the result falls back to lhs.equals; a null
     * lhs throws NullPointerException there.
     */
    public static boolean sameProvider(Provider<?> lhs, Provider<?> rhs) {
        if (lhs instanceof ProviderWithDependencies && rhs instanceof ProviderWithDependencies) {
            return ((ProviderWithDependencies) lhs).getDependencies().equals(((ProviderWithDependencies) rhs).getDependencies());
        }
        return lhs.equals(rhs);
    }

    public static Object identityOf(Provider<?> provider) {
        if (provider instanceof ProviderWithDependencies) {
            return ((ProviderWithDependencies) provider).getDependencies();
        }
        return provider;
    }
}

/*
 * Models a license entitlement as a name, a simple-or-structured flag and an optional expiry;
 * ordering, equality and hashing all use those three values.
 */
package com.torronix.enterprise.license.model;

import java.time.Instant;
import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;

/**
 * A named license entitlement. Simple ones are plain names (the "ent" claim); structured ones (the
 * "sent" claim) may carry an expiry.
 */
public final class Entitlement implements Comparable<Entitlement> {

    /**
     * Sorts by name, then simple before structured, then no expiry before any, then earlier expiry
     * first; e.g. simple "a" precedes structured "a", which precedes structured "a" with an
     * expiry.
     */
    private static final Comparator<Entitlement> ORDER = Comparator.<Entitlement, String>comparing(entitlement -> entitlement.name)
        .thenComparing(Entitlement::isStructured)
        .thenComparing(entitlement -> entitlement.expiresAt, Comparator.nullsFirst(Comparator.naturalOrder()));

    public final String name;
    private final boolean structured;
    private final Instant expiresAt;

    private Entitlement(String name, boolean structured, Instant expiresAt) {
        this.name = Objects.requireNonNull(name, "name");
        this.structured = structured;
        this.expiresAt = expiresAt;
    }

    public static Entitlement simple(String name) {
        return new Entitlement(name, false, null);
    }

    /**
     * An empty expiry still gives a structured entitlement, distinct from the simple one of that
     * name.
     */
    public static Entitlement withExpiry(String name, Optional<Instant> expiresAt) {
        return new Entitlement(name, true, expiresAt.orElse(null));
    }

    public String name() {
        return name;
    }

    public boolean isSimple() {
        return !structured;
    }

    public boolean isStructured() {
        return structured;
    }

    public Optional<Instant> expiresAt() {
        return Optional.ofNullable(expiresAt);
    }

    /**
     * The name, followed by the expiry when there is one, e.g. "airgap (expires 2030-01-01T00:00:00Z)".
     */
    public String asString() {
        // A structured entitlement without expiry prints just its name, like a simple one.
        return expiresAt == null ? name : name + " (expires " + expiresAt + ")";
    }

    @Override
    public int compareTo(Entitlement other) {
        return ORDER.compare(this, other);
    }

    @Override
    public boolean equals(Object other) {
        // Equal exactly when ORDER ranks both alike, consistent with hashCode.
        return other instanceof Entitlement && compareTo((Entitlement) other) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, structured, expiresAt);
    }

    @Override
    public String toString() {
        return asString();
    }
}

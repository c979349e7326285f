/*
 * Declares the fields of a license file as an Immutables value interface, whose generated
 * ImmutableLicenseFileDetails holds them; the three Optional fields may be absent.
 * entitlementsAsString is derived from the entitlement set and is kept out of both the value's
 * attributes and its JSON form.
 */
package com.torronix.enterprise.license.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.license.key.KeyId;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.immutables.value.Value;

/**
 * The details a license file carries in its signed JWT.
 */
@DefaultRuntimeValueStyle
public interface LicenseFileDetails extends ImmutableValue<LicenseFileDetails, ImmutableLicenseFileDetails, ImmutableLicenseFileDetails.Builder> {

    LicenseId id();

    Optional<CustomerId> customerId();

    String issuedTo();

    Instant issuedAt();

    Instant expiresAt();

    Set<Entitlement> entitlements();

    Optional<Integer> seatCount();

    KeyId signingKeyId();

    Optional<Duration> expirationWarningPeriod();

    /**
     * Sorted and comma separated, so the same set always prints the same way.
     */
    @Value.NonAttribute
    @JsonIgnore
    default String entitlementsAsString() {
        // Sorting uses Entitlement's natural order, so the output follows that order rather than
        // the alphabetical order of the strings, unless the two agree.
        return entitlements().stream()
            .sorted()
            .map(Entitlement::asString)
            .collect(Collectors.joining(", "));
    }
}

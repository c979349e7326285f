/*
 * Declares, under a hand-written interface, the setters of the generated
 * ImmutableLicenseFileDetails.Builder, each returning the builder so calls chain. Optional fields
 * take an Optional, so a caller can pass through a value that may be empty without branching.
 */
package com.torronix.enterprise.license.model.builder;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.license.key.KeyId;
import com.torronix.enterprise.license.model.CustomerId;
import com.torronix.enterprise.license.model.Entitlement;
import com.torronix.enterprise.license.model.ImmutableLicenseFileDetails;
import com.torronix.enterprise.license.model.LicenseFileDetails;
import com.torronix.enterprise.license.model.LicenseId;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

/**
 * Builder of {@link LicenseFileDetails}, implemented by the generated
 * {@link ImmutableLicenseFileDetails.Builder}.
 */
public interface LicenseFileDetailsBuilder extends ImmutableBuilder<LicenseFileDetails, ImmutableLicenseFileDetails.Builder> {

    LicenseFileDetailsBuilder id(LicenseId id);

    LicenseFileDetailsBuilder customerId(Optional<? extends CustomerId> customerId);

    LicenseFileDetailsBuilder issuedTo(String issuedTo);

    LicenseFileDetailsBuilder issuedAt(Instant issuedAt);

    LicenseFileDetailsBuilder expiresAt(Instant expiresAt);

    /**
     * Accepts any Iterable of entitlements, such as a list, so the caller need not build a Set
     * first.
     */
    LicenseFileDetailsBuilder entitlements(Iterable<? extends Entitlement> elements);

    LicenseFileDetailsBuilder seatCount(Optional<Integer> seatCount);

    LicenseFileDetailsBuilder signingKeyId(KeyId signingKeyId);

    /**
     * The wildcard bounds here and on customerId let an Optional of a subtype be passed without a
     * cast.
     */
    LicenseFileDetailsBuilder expirationWarningPeriod(Optional<? extends Duration> expirationWarningPeriod);
}

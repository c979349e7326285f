package com.torronix.scan.copy.rpc;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.common.EnumMapping;

import java.util.Optional;
import java.util.Set;

/**
 * Scan copy in result.
 * Contains a rejection reason if the scan was not copied in.
 */
@DefaultRuntimeValueStyle
public interface ScanCopyInResult extends ImmutableValue<ScanCopyInResult, ScanCopyInResponse, ScanCopyInResponse.ScanCopyInResponseBuilder> {
    /**
     * Gets the rejection reason.
     */
    Optional<RejectionReason> getRejectionReason();

    /**
     * Scan copy in rejection reason.
     */
    enum RejectionReason {
        /**
         * Scan was rejected due to insufficient storage capacity.
         */
        LOW_DISK_SPACE,

        /**
         * Scan was rejected due to duplicate public ID.
         */
        DUPLICATE_PUBLIC_ID,

        /**
         * Scan was rejected because its received date is before deletion point.
         */
        RECEIVED_DATE_BEFORE_DELETION_POINT,

        /**
         * Scan was rejected because scan copy feature is disabled.
         */
        SCAN_COPY_FEATURE_DISABLED,

        /**
         * Maven build scan was rejected because ingestion of Maven build scans
         * is disabled.
         */
        MAVEN_INGEST_DISABLED,

        /**
         * Scan was rejected because it was too big to copy in.
         */
        PAYLOAD_TOO_LARGE,

        /**
         * Scan was rejected because the request did not define a body.
         */
        MISSING_BODY,

        /**
         * Scan was rejected because the request did not define body format.
         */
        MISSING_FORMAT,

        /**
         * Authentication failed.
         */
        UNAUTHORIZED,

        /**
         * Scan was rejected because it did not contain a valid Project ID.
         */
        INVALID_PROJECT_ID;

        /**
         * Maps each rejection reason onto the V1 failure enum; INVALID_PROJECT_ID is passed as the
         * set of constants left out of the mapping, so it has no V1 counterpart and a new reason
         * added here must either exist in the V1 enum or join this set.
         */
        public static final EnumMapping<RejectionReason, ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> V1_MAPPER = EnumMapping.of(
            RejectionReason.class,
            ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason.class,
            Set.of(INVALID_PROJECT_ID)
        );

        /**
         * The V2 mapping lists no exclusions, so every rejection reason, including
         * INVALID_PROJECT_ID, must have a V2 failure reason to map to.
         */
        public static final EnumMapping<RejectionReason, ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> V2_MAPPER = EnumMapping.of(
            RejectionReason.class,
            ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason.class
        );
    }

    /**
     * Builder contract for this result; it builds the value through the ScanCopyInResponse builder
     * type named in the generic parameters.
     */
    interface ScanCopyInResultBuilder extends ImmutableBuilder<ScanCopyInResult, ScanCopyInResponse.ScanCopyInResponseBuilder> {
    }
}

/*
 * Reads license JSON through EnterpriseAppOperations.getLicenses and parses it with Jackson. No
 * method lets an exception escape: getIssuedTo answers an empty Optional on failure. The two
 * String methods return the exception's stack trace text instead.
 */
package com.torronix.enterprise.kubernetes.client.app;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.license.serialization.LicenseSerializer;
import com.torronix.enterprise.license.model.LicenseFileDetails;

import java.util.Optional;

import org.apache.commons.lang3.exception.ExceptionUtils;

@Singleton
public class LicenseInfoService {

    private final EnterpriseAppOperations operations;
    private final ObjectMapper objectMapper;

    @Inject
    public LicenseInfoService(EnterpriseAppOperations enterpriseAppOperations, ObjectMapper objectMapper) {
        this.operations = enterpriseAppOperations;
        this.objectMapper = objectMapper;
    }

    public Optional<String> getIssuedTo() {
        try {
            String rawLicenses = operations.getLicenses();
            // path never returns null, so a response without active or issuedTo yields an Optional
            // holding an empty string, not an empty Optional.
            return Optional.of(objectMapper.readTree(rawLicenses).path("active").path("issuedTo").asText());
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public String getLicenseDetails() {
        try {
            String rawLicenses = operations.getLicenses();
            // Only the active entry is mapped and summarized; if the JSON fails to parse or that
            // entry fails to map, the stack trace is returned.
            LicenseFileDetails details = objectMapper.treeToValue(objectMapper.readTree(rawLicenses).get("active"), LicenseFileDetails.class);
            return LicenseSerializer.summarize(details);
        } catch (Exception e) {
            return ExceptionUtils.getStackTrace(e);
        }
    }

    public String getRawLicenseInfo() {
        try {
            return operations.getLicenses();
        } catch (Exception e) {
            return ExceptionUtils.getStackTrace(e);
        }
    }
}

/*
 * Maps six LegacyRole constants to string values, and each value defaults to that role's roleName.
 * Values are read per property, per role through getFor, or together through getAsMap; the
 * Builder's setRole and putAll write them back by role. CACHE_READ and CACHE_WRITE, which
 * LegacyRole defines, have no property here, so getFor returns empty for them and setRole rejects
 * them.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.collections.CollectionHelpers;
import com.torronix.obfuscation.Keep;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Keep
@RuntimeValueStyle
public interface ExternalAuthRoleMappings_1 extends ImmutableValue<ExternalAuthRoleMappings_1, ExternalAuthRoleMappingsData_1, ExternalAuthRoleMappingsData_1.MappingsBuilder> {

    @Tags(values = "Allows viewing of build scans")
    default String getBuildScanView() {
        return LegacyRole.SCANS_VIEWING.roleName;
    }

    @Tags(values = "Allows publishing of build scans")
    default String getBuildScanPublish() {
        return LegacyRole.SCANS_PUBLISHING.roleName;
    }

    @Tags(values = "Allows use of test distribution")
    default String getTestDistribution() {
        return LegacyRole.DISTRIBUTED_TESTING.roleName;
    }

    @Tags(values = "Allows access to build cache administration functions")
    default String getCacheAdministration() {
        return LegacyRole.CACHE_ADMINISTRATION.roleName;
    }

    @Tags(values = "Allows access to installation administrative functions")
    default String getAdministration() {
        return LegacyRole.GE_ADMINISTRATION.roleName;
    }

    @Tags(values = "Allows exporting build data via the API")
    default String getDataExport() {
        return LegacyRole.DATA_EXPORT.roleName;
    }

    /**
     * Jackson ignores this map, so only the six named properties are serialized; Value.Lazy makes
     * Immutables compute it once per instance and reuse it.
     */
    @JsonIgnore
    @Value.Lazy
    default Map<LegacyRole, String> getAsMap() {
        // With defaults, the map holds six entries, such as SCANS_VIEWING mapped to
        // LegacyRole.SCANS_VIEWING.roleName; CACHE_READ and CACHE_WRITE are skipped because getFor
        // is empty for them.
        return CollectionHelpers.buildImmutableMap(builder -> Arrays.asList(LegacyRole.values())
            .forEach(role ->
                getFor(role).ifPresent(value ->
                    builder.put(role, value))));
    }

    /**
     * Optional.of throws on a null getter result, so a missing value surfaces as an exception
     * rather than as empty.
     */
    default Optional<String> getFor(LegacyRole role) {
        switch (role) {
            case SCANS_VIEWING:
                return Optional.of(getBuildScanView());
            case SCANS_PUBLISHING:
                return Optional.of(getBuildScanPublish());
            case DISTRIBUTED_TESTING:
                return Optional.of(getTestDistribution());
            case DATA_EXPORT:
                return Optional.of(getDataExport());
            case GE_ADMINISTRATION:
                return Optional.of(getAdministration());
            case CACHE_ADMINISTRATION:
                return Optional.of(getCacheAdministration());
            default:
                return Optional.empty();
        }
    }

    /**
     * Abstract; a subclass supplies the six setters that setRole routes to.
     */
    abstract class Builder implements ImmutableBuilder<ExternalAuthRoleMappings_1, ExternalAuthRoleMappingsData_1.MappingsBuilder> {

        /**
         * Applies entries in the map's iteration order and stops at the first rejected role,
         * keeping the entries already applied. Output of getAsMap round-trips, since it contains
         * only roles that setRole accepts.
         */
        public Builder putAll(Map<LegacyRole, String> values) {
            values.forEach(this::setRole);
            return this;
        }

        /**
         * Any role without a case, such as CACHE_READ or CACHE_WRITE, falls to the default branch
         * and throws what ErrorFactory.unknownRole builds from the value.
         */
        public Builder setRole(LegacyRole role, String value) {
            switch (role) {
                case SCANS_VIEWING:
                    return setBuildScanView(value);
                case SCANS_PUBLISHING:
                    return setBuildScanPublish(value);
                case DISTRIBUTED_TESTING:
                    return setTestDistribution(value);
                case DATA_EXPORT:
                    return setDataExport(value);
                case GE_ADMINISTRATION:
                    return setAdministration(value);
                case CACHE_ADMINISTRATION:
                    return setCacheAdministration(value);
                default:
                    throw ErrorFactory.unknownRole(value);
            }
        }

        public abstract Builder setBuildScanView(String value);

        public abstract Builder setBuildScanPublish(String value);

        public abstract Builder setTestDistribution(String value);

        public abstract Builder setCacheAdministration(String value);

        public abstract Builder setAdministration(String value);

        public abstract Builder setDataExport(String value);
    }
}

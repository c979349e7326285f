/*
 * Maps each of eight LegacyRole constants to a string value, and each value defaults to that
 * role's own roleName. Values are read per property, per role through getFor, or all at once
 * through getAsMap, which walks LegacyRole.values() and collects every role getFor knows. The
 * Builder mirrors this: setRole dispatches a role to its property setter, and putAll feeds a whole
 * map through setRole, so builder.putAll(mappings.getAsMap()) reproduces a mapping.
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
public interface ExternalAuthRoleMappings extends ImmutableValue<ExternalAuthRoleMappings, ExternalAuthRoleMappingsData, ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder> {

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

    @Tags(values = "Allows reading from the build cache")
    default String getCacheRead() {
        return LegacyRole.CACHE_READ.roleName;
    }

    @Tags(values = "Allows writing to the build cache")
    default String getCacheWrite() {
        return LegacyRole.CACHE_WRITE.roleName;
    }

    /**
     * JsonIgnore keeps this derived map out of serialization, so only the eight named properties
     * are written and read.
     */
    @JsonIgnore
    @Value.Lazy
    default Map<LegacyRole, String> getAsMap() {
        // Walks roles in LegacyRole declaration order and leaves out any role for which getFor is
        // empty, so the map has at most eight entries.
        return CollectionHelpers.buildImmutableMap(builder -> Arrays.asList(LegacyRole.values())
            .forEach(role ->
                getFor(role).ifPresent(value ->
                    builder.put(role, value))));
    }

    /**
     * Returns a present value for exactly the eight roles that have a property here, and empty for
     * any other LegacyRole constant. Because Optional.of is used, a null from a getter throws
     * instead of reading as empty.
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
            case CACHE_READ:
                return Optional.of(getCacheRead());
            case CACHE_WRITE:
                return Optional.of(getCacheWrite());
            default:
                return Optional.empty();
        }
    }

    /**
     * Abstract: a subclass supplies the eight setters, and putAll and setRole only route to them.
     */
    abstract class Builder implements ImmutableBuilder<ExternalAuthRoleMappings, ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder> {

        /**
         * Entries are applied in the map's iteration order; if one throws, the entries before it
         * stay set on this builder. A map from getAsMap never throws here, because setRole handles
         * the same eight roles getFor does.
         */
        public Builder putAll(Map<LegacyRole, String> values) {
            values.forEach(this::setRole);
            return this;
        }

        /**
         * Returns whatever the chosen setter returns, which keeps calls chainable. A role outside
         * the eight cases reaches the default branch and throws what ErrorFactory.unknownRole
         * builds from the value.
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
                case CACHE_READ:
                    return setCacheRead(value);
                case CACHE_WRITE:
                    return setCacheWrite(value);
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

        public abstract Builder setCacheRead(String value);

        public abstract Builder setCacheWrite(String value);
    }
}

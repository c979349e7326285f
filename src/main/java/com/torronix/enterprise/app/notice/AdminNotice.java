/*
 * Immutable value for a notice shown to administrators, holding a message, a severity, a link,
 * external and dismissible flags, and the set of resources whose administrators see it. The
 * generated builder runs both check methods when it builds, so construction fails if URI.create
 * cannot parse the link or if the resource set is empty. ORDERING gives the total order that
 * compareTo uses.
 */
package com.torronix.enterprise.app.notice;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.enterprise.auth.resource.AdminAuthResource;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;

import java.net.URI;
import java.util.Comparator;
import java.util.Set;
import java.util.stream.Collectors;

import org.immutables.value.Value;

@DefaultRuntimeValueStyle
public interface AdminNotice extends ImmutableValue<AdminNotice, ImmutableAdminNotice, ImmutableAdminNotice.AdminNoticeBuilder>, Comparable {

    /**
     * Sorts by severity in declaration order, ERROR before WARNING, then by message, then internal
     * before external.
     */
    Comparator<AdminNotice> ORDERING = Comparator.comparing(AdminNotice::getSeverity)
        .thenComparing(AdminNotice::getMessage)
        .thenComparing(AdminNotice::isExternal)
        .thenComparing(it -> {
            // The last tie-break sorts the resource names and joins them with commas, then
            // compares the strings, so the set's iteration order has no effect; a set of B and A
            // compares as "A,B".
            Set<AdminAuthResource> resources = it.getAuthResources();
            return resources.stream()
                .map(Enum::name)
                .sorted()
                .collect(Collectors.joining(","));
        });

    String getMessage();

    Severity getSeverity();

    String getLink();

    @JsonProperty("isExternal")
    default boolean isExternal() {
        return false;
    }

    /**
     * Whether an administrator may dismiss the notice.
     */
    default boolean isDismissible() {
        return false;
    }

    default Set<AdminAuthResource> getAuthResources() {
        return Set.of(AdminAuthResource.OPERATIONAL_SETTINGS);
    }

    @Value.Check
    default void validateUrl() {
        // Only the syntax is checked: URI.create throws IllegalArgumentException for a malformed
        // link, and the parsed URI is discarded.
        URI.create(getLink());
    }

    @Value.Check
    default void validateResources() {
        if (getAuthResources().isEmpty()) {
            throw new IllegalArgumentException("An admin notice must be visible to the administrators of at least one resource");
        }
    }

    default int order(AdminNotice o) {
        return ORDERING.compare(this, o);
    }

    @Override
    default int compareTo(Object o) {
        // Comparable is raw here, so passing anything other than an AdminNotice throws
        // ClassCastException.
        return order(((AdminNotice) o));
    }

    interface Template extends ImmutableBuilder<AdminNotice, ImmutableAdminNotice.AdminNoticeBuilder> {
    }

    enum Severity {
        ERROR,
        WARNING
    }
}

package com.torronix.ratpack.help;

import com.torronix.ratpack.appmeta.distribution.ApplicationDistribution;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;

import java.util.EnumMap;
import java.util.Map;

/**
 * Help links per problem code, registered by a subclass and resolved for the running distribution.
 * A "${version}" placeholder in a link is filled from the application identity's version.
 */
public abstract class HelpLinks<E extends Enum<E>> {

    private static final String VERSION_PLACEHOLDER = "${version}";

    private final Class<E> codeType;
    private final ApplicationIdentity appId;
    private final ApplicationDistribution distribution;
    private final Map<ApplicationDistribution, Map<E, String>> links = new EnumMap<>(ApplicationDistribution.class);

    protected HelpLinks(Class<E> codeType, ApplicationIdentity appId, ApplicationDistribution distribution) {
        this.codeType = codeType;
        this.appId = appId;
        this.distribution = distribution;
        // This runs before any subclass constructor or field initializer, so registerLinks must
        // not read the subclass's own fields; links is already set.
        registerLinks(this::addForAll);
    }

    protected abstract void registerLinks(Registrar<E> spec);

    /**
     * @throws IllegalStateException if no link is registered for the code and the running
     *                               distribution, or the link needs a version the application
     *                               identity doesn't have
     */
    public String linkFor(E code) {
        // A distribution with no links at all gives an empty map, so both missing cases end in the
        // same exception.
        String link = links.getOrDefault(distribution, Map.of()).get(code);
        if (link == null) {
            throw new IllegalStateException("No help link registered for " + codeType.getSimpleName() + "." + code.name() + " on " + distribution);
        }
        if (link.contains(VERSION_PLACEHOLDER)) {
            if (appId.version == null) {
                throw new IllegalStateException("Help link for " + code.name() + " needs the application version, which is not known");
            }
            // Every occurrence is replaced, e.g. "docs/${version}/proxy" with version "2.1"
            // becomes "docs/2.1/proxy".
            link = link.replace(VERSION_PLACEHOLDER, appId.version);
        }
        return link;
    }

    /**
     * Registers the same link for every distribution.
     */
    private void addForAll(E code, String link) {
        for (ApplicationDistribution forDistribution : ApplicationDistribution.values()) {
            // Each distribution gets its own map per code type; registering a code twice keeps the
            // later link.
            links.computeIfAbsent(forDistribution, d -> new EnumMap<>(codeType)).put(code, link);
        }
    }

    @FunctionalInterface
    public interface Registrar<E extends Enum<E>> {

        void addForAll(E code, String link);
    }
}

package com.torronix.ratpack.exec;

/**
 * Record for specifying the fork site (e.g. class a {@link org.slf4j.Logger} is logging on) and description
 * (e.g. additional data like the action being taken or impacted object).
 *
 * @param forkSite    origin for the fork
 * @param description detailed description for logging purposes
 */
public record ForkSite(Class<?> forkSite, String description) {
}

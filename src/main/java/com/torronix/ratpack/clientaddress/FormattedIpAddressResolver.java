/*
 * Turns a raw client address value into a canonical IP string and caches the result per raw value.
 * The Context and Request overloads narrow down to the string overload, which looks the value up
 * in the cache and, on a miss, computes it once with parseAddress. Unparseable values are cached
 * as empty as well, so a repeated bad value is neither reparsed nor logged again while it stays
 * cached.
 */
package com.torronix.ratpack.clientaddress;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.google.common.net.HostAndPort;
import com.google.common.net.InetAddresses;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.http.HttpHeaderUtils;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.handling.Context;
import ratpack.http.Request;

@Singleton
public final class FormattedIpAddressResolver {
    private static final Logger logger = LoggerFactory.getLogger(FormattedIpAddressResolver.class);

    private final Cache<String, Optional<String>> cache;

    @Inject
    public FormattedIpAddressResolver() {
        this(Caffeine.newBuilder().maximumSize(10_000).build());
    }

    FormattedIpAddressResolver(Cache<String, Optional<String>> cache) {
        this.cache = cache;
    }

    public Optional<String> resolve(Context ctx) {
        return resolve(ctx.getRequest());
    }

    public Optional<String> resolve(Request request) {
        return resolve(HttpHeaderUtils.getClientIp(request));
    }

    public Optional<String> resolve(String remoteAddress) {
        return cache.get(remoteAddress, FormattedIpAddressResolver::parseAddress);
    }

    static Optional<String> parseAddress(String src) {
        // the address may be a comma-separated list; only the left-most entry is used
        String s = src.split(",", 2)[0];
        try {
            return Optional.of(InetAddresses.toAddrString(InetAddresses.forString(stripZoneId(HostAndPort.fromString(s).getHost()))));
        } catch (IllegalArgumentException e) {
            logger.warn("Couldn't parse [{}] as an ip address", s);
            return Optional.empty();
        }
    }

    private static String stripZoneId(String src) {
        int indexOf = src.indexOf('%');
        return indexOf != -1 ? src.substring(0, indexOf) : src;
    }
}

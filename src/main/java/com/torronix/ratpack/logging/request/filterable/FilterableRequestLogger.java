/*
 * Wraps a request-logging handler so that it runs only for request paths chosen by a configured
 * Filter. handle reads the Filter from the context registry and makes sure the path starts with
 * '/'. It then either delegates to the wrapped handler or passes the request to the next handler.
 * The Filter finds the longest matching include entry and the longest matching exclude entry, and
 * logs only when the include match is longer. Its values are configured under
 * /requestLoggingFilter.
 */
package com.torronix.ratpack.logging.request.filterable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.logging.request.filterable.FilterableRequestLoggerImpl.ImmutableFilter;
import com.torronix.ratpack.logging.request.filterable.FilterableRequestLoggerImpl.ImmutableFilter.ImmutableFilterBuilder;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Strings;
import org.immutables.value.Value;

import ratpack.handling.Context;
import ratpack.handling.Handler;

@KeepName
@Value.Enclosing
@Value.Style(
    typeImmutableEnclosing = "*Impl",
    typeImmutableNested = "*Impl")
public class FilterableRequestLogger implements Handler {
    private final Handler handler;

    private FilterableRequestLogger(Handler logger) {
        this.handler = logger;
    }

    public static FilterableRequestLogger of(Handler logger) {
        return new FilterableRequestLogger(logger);
    }

    @Override
    public void handle(Context ctx) throws Exception {
        // ctx.get throws when no Filter is registered, so a Filter binding must be present in the
        // registry.
        var filter = ctx.get(Filter.class);
        if (filter.matches(Strings.CS.prependIfMissing(ctx.getRequest().getPath(), "/"))) {
            // insert delegates to the wrapped handler, and that handler's own next call continues
            // with the rest of the chain.
            ctx.insert(this.handler);
        } else {
            ctx.next();
        }
    }

    @RuntimeValueStyle
    @KeepNameAndProperties
    @ConfigPath("/requestLoggingFilter")
    public interface Filter extends ImmutableValue<Filter, ImmutableFilter, ImmutableFilterBuilder> {

        @Value.Default
        default List<String> include() {
            // The default include "/" matches every path, so everything is logged unless it is
            // excluded.
            return Collections.singletonList("/");
        }

        @Value.Default
        default List<String> exclude() {
            return Collections.emptyList();
        }

        @Value.Check
        default void validate() {
            // This runs when the immutable is built, so a config that lists the same string in
            // both lists fails at construction.
            Preconditions2.checkArgument(include()
                .stream()
                .noneMatch(exclude()::contains), () -> "The same path can't be both included and excluded");
        }

        @Value.NonAttribute
        @JsonIgnore
        default boolean isDefaultIncludeEverything() {
            // This is true only when both lists are set empty, and then every path matches. An
            // empty include list with some excludes matches nothing, because the include length
            // stays 0.
            return include().isEmpty() && exclude().isEmpty();
        }

        default boolean matches(String path) {
            if (isDefaultIncludeEverything()) {
                return true;
            }

            var maxIncludedLength = matchLength(path, include());
            var maxExcludedLength = matchLength(path, exclude());

            // The longest match wins. With include "/api" and exclude "/api/health", the path
            // "/api/health/x" gives 4 against 11 and is not logged, while "/api/users" gives 4
            // against 0 and is logged. When neither list matches, the result is 0 against 0, which
            // means false.
            return maxIncludedLength > maxExcludedLength;
        }

        private static int matchLength(String path, List<String> filters) {
            var maxLength = 0;
            for (String include : filters) {
                var normalizedPrefix = Strings.CS.prependIfMissing(include, "/");
                var isExactMatch = normalizedPrefix.equals(path);
                // Appending '/' stops "/api" from matching "/apidocs", while the filter "/" stays
                // "/" and is a prefix of every path.
                var isPrefixMatch = path.startsWith(Strings.CS.appendIfMissing(normalizedPrefix, "/"));
                var hasEnoughCharacters = normalizedPrefix.length() > maxLength;
                if ((isExactMatch || isPrefixMatch) && hasEnoughCharacters) {
                    maxLength = normalizedPrefix.length();
                }
            }
            return maxLength;
        }

        interface FilterConfig extends ImmutableBuilder<Filter, ImmutableFilterBuilder> {
        }
    }
}

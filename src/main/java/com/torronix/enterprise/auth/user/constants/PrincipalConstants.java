/*
 * Holds fixed identifiers for the anonymous and system principals in two nested constant holders.
 * Private constructors keep all three classes from being instantiated.
 */
package com.torronix.enterprise.auth.user.constants;

import java.util.Set;

public final class PrincipalConstants {

    public static final class AnonymousConstants {
        /**
         * Fixed ID returned by AnonymousPrincipalDetails.findUserId.
         */
        public static final String anonymousId = "anonymous-1c82-4176-9316-f29d61d7657f";
        public static final String anonymousName = "anonymous";

        private AnonymousConstants() { }
    }

    public static final class SystemConstants {

        public static final String systemName = "system";
        public static final String userName = "user";
        public static final String systemLabel = "System";

        // hardcoded userId of the system principal
        public static final String systemId = "f:ge-system-user:system";

        /**
         * Immutable set built with Set.of, which rejects duplicate entries when the class
         * initialises and throws on any attempt to modify the set.
         */
        public static final Set<String> systemPermissions = Set.of(
                "CONFIGURE_ACCESS_CONTROL",
                "CONFIGURE_EDGE_NODES",
                "CONFIGURE_TEST_DISTRIBUTION",
                "CONFIGURE_OPERATIONAL_SETTINGS",
                "GENERATE_SUPPORT_BUNDLE"
        );

        private SystemConstants() {
        }

    }

    private PrincipalConstants() { }
}

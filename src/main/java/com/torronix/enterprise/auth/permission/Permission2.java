/*
 * Models what a principal may hold as a closed set of five record kinds. Any exhaustive switch
 * over Permission2 must therefore handle all five: a bare name, a name with a grant flag, a tag, a
 * project id, or an unrestricted marker.
 */
package com.torronix.enterprise.auth.permission;

import com.torronix.enterprise.auth.data.AuthProjectId;
import com.torronix.enterprise.auth.model.Labeled;

public sealed interface Permission2 extends Labeled permits Permission2.NamedPermission, Permission2.FlaggedPermission, Permission2.TaggedPermission, Permission2.ProjectPermission, Permission2.UnrestrictedPermission {

    record NamedPermission(String name) implements Permission2 {

        public String getName() {
            return name;
        }
    }

    record FlaggedPermission(String name, boolean granted) implements Permission2 {

        /**
         * A permission built from just a name starts out not granted.
         */
        public FlaggedPermission(String permissionName) {
            this(permissionName, false);
        }

        public String getName() {
            return name;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    record TaggedPermission(String tag) implements Permission2 {

        public String getTag() {
            return tag;
        }
    }

    record ProjectPermission(AuthProjectId projectId) implements Permission2 {

        /**
         * Returns the project id. It is not a project name.
         */
        public AuthProjectId getProjectId() {
            return projectId;
        }
    }

    record UnrestrictedPermission() implements Permission2 {
        /**
         * This is a shared instance, but records compare by their components, so any new
         * UnrestrictedPermission also equals it.
         */
        public static final Permission2 INSTANCE = new UnrestrictedPermission();
    }

}

/*
 * Kinds of dependency edge a ComponentDependency can carry; WORKSPACE carries a later schema
 * version than the other five.
 */
package com.torronix.scan.npm.model;

import com.torronix.scan.npm.SchemaVersion2;

@SchemaVersion2(since = "2.0.0")
public enum DependencyType {

    @SchemaVersion2(since = "2.0.0") PRODUCTION,
    @SchemaVersion2(since = "2.0.0") DEVELOPMENT,
    @SchemaVersion2(since = "2.0.0") OPTIONAL,
    @SchemaVersion2(since = "2.0.0") PEER,
    @SchemaVersion2(since = "2.0.0") PEER_OPTIONAL,
    @SchemaVersion2(since = "4.0.0") WORKSPACE
}

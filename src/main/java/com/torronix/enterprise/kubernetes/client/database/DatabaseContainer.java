package com.torronix.enterprise.kubernetes.client.database;

/**
 * Container names, that can be used to run database queries from.
 */
public enum DatabaseContainer {

    /**
     * The container in the database pod that query files are copied to and that psql runs in.
     */
    TASKS("database-tasks");

    private final String containerName;

    DatabaseContainer(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerName() {
        return containerName;
    }
}

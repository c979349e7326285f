package com.torronix.enterprise.config.model.model;

/**
 * The type of storage to store incoming build scans in.
 */
public enum BuildScanStorageType {
  /**
   * Store incoming build scans in the database.
   */
  DATABASE("Database"),

  /**
   * Store incoming build scans in S3.
   */
  S3("S3");

  /**
   * Holds the text form, which can differ from name(): DATABASE carries "Database", so the two are
   * not interchangeable.
   */
  private final String label;

  BuildScanStorageType(String literal) {
    this.label = literal;
  }

  /**
   * @return The enum text value
   */
  public String getLabel() {
    return label;
  }
}

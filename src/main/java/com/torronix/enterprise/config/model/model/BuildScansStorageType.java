package com.torronix.enterprise.config.model.model;

/**
 * The type of storage to store incoming build scans in.
 */
public enum BuildScansStorageType {
  /**
   * Store incoming build scans in the database.
   */
  DATABASE("Database"),

  /**
   * Store incoming build scans in object storage.
   */
  OBJECT_STORAGE("ObjectStorage");

  /**
   * Holds the text form, which can differ from name(): OBJECT_STORAGE carries "ObjectStorage", so
   * the two are not interchangeable.
   */
  private final String label;

  BuildScansStorageType(String literal) {
    this.label = literal;
  }

  /**
   * @return The enum text value
   */
  public String getLabel() {
    return label;
  }
}

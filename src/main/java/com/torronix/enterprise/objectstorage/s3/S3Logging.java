/*
 * Provides one shared SLF4J logger for the S3 object storage code.
 */
package com.torronix.enterprise.objectstorage.s3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class S3Logging {
  private S3Logging() {}

  public static final Logger LOG = LoggerFactory.getLogger("com.develocity.S3");
}

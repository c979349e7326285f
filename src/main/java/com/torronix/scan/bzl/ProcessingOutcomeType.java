/*
 * Values of BzlTestTargetAttemptFinished.detailsProcessingOutcomeType; unlike Outcome, carries no
 * ItemVersion annotation.
 */
package com.torronix.scan.bzl;

public enum ProcessingOutcomeType {
  SKIPPED_DUE_TO_FROM_CACHE,
  PROCESSED,
  NO_TEST_XML_OUTPUT_FROM_ATTEMPT,
  TEST_XML_OUTPUT_NOT_UPLOADED,
  TEST_XML_OUTPUT_NOT_FOUND,
  ACCESS_ERROR,
  PARSE_ERROR,
  ABORTED,
}

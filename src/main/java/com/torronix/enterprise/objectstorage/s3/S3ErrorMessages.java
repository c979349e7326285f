/*
 * Turns an exception into a readable summary of an AWS service error: describeError walks the
 * cause chain and formats the first AwsServiceException carrying error details as newline-joined
 * lines for HTTP status, error code and message.
 */
package com.torronix.enterprise.objectstorage.s3;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import software.amazon.awssdk.awscore.exception.AwsErrorDetails;
import software.amazon.awssdk.awscore.exception.AwsServiceException;
import software.amazon.awssdk.http.SdkHttpResponse;

final class S3ErrorMessages {

  /**
   * Describes the first AWS service error found in the cause chain.
   */
  static Optional<String> describeError(Throwable error) {
    for (Throwable e = error; e != null; e = e.getCause()) {
      AwsErrorDetails details = e instanceof AwsServiceException
        ? ((AwsServiceException) e).awsErrorDetails()
        : null;

      // The first cause with details decides the result; deeper causes are never examined.
      if (details != null) {
        List<String> errorMessageLines = new ArrayList<>();

        SdkHttpResponse response = details.sdkHttpResponse();
        if (response != null) {
          errorMessageLines.add(
            "S3 HTTP response: "
              + response.statusCode()
              + " "
              + response
              .statusText()
              .map(text -> " " + text)
              .orElse(""));
        }

        String errorCode = details.errorCode();
        if (errorCode != null && !errorCode.isBlank()) {
          errorMessageLines.add("S3 error code: " + errorCode);
        }

        String errorMessage = details.errorMessage();
        if (errorMessage != null && !errorMessage.isBlank()) {
          errorMessageLines.add("S3 error message: " + errorMessage);
        }

        // Each part is added only when present and non-blank, so this can be an empty string.
        return Optional.of(String.join("\n", errorMessageLines));
      }
    }

    // Reached when no throwable in the chain, including a null input, has AWS error details.
    return Optional.empty();
  }

  private S3ErrorMessages() {
  }
}

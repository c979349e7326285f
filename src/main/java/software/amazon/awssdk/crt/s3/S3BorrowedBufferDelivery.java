/*
 * Callback that receives S3 response body parts as borrowed buffers, with their range offsets.
 */
package software.amazon.awssdk.crt.s3;

public interface S3BorrowedBufferDelivery {
    int onResponseBodyBorrowed(S3BorrowedBuffer buffer, long range_start, long total_length);
}

/*
 * Binary size constants, each unit 1024 times the previous one.
 */
package software.amazon.awssdk.crt.s3;

final class SizeUnits {
    private SizeUnits() {
    }

    static final long KIB = 1024;
    static final long MIB = KIB * 1024;
    static final long GIB = MIB * 1024;
}

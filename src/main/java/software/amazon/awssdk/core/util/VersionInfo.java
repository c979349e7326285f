package software.amazon.awssdk.core.util;

/**
 * Contains SDK version information.
 */
public final class VersionInfo {
    
    /**
     * Must be kept in step with the released artifact version.
     */
    public static final String SDK_VERSION = "2.55.14";
}

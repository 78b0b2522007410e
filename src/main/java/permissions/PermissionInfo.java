package permissions;

/** A uses-permission entry of the manifest. */
public final class PermissionInfo {
    /** android:usesPermissionFlags="neverForLocation". */
    public static final int NEVER_FOR_LOCATION = 0x10000;
    public String name;
    /** Integer.MAX_VALUE when the entry has no maxSdkVersion. */
    public int maxSdkVersion = Integer.MAX_VALUE;
    public int flags;
}

package permissions;

/** A service entry of the manifest and the permission it is protected by. */
public final class ServiceEntry {
    public String name;
    public String permission;
}

package permissions;

/** An activity entry of the manifest and whether it supports picture-in-picture. */
public final class PipActivityInfo {
    public String name;
    public boolean supportsPip;
}

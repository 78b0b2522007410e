package androidx.appcompat.app;

/** Day/night state kept by the location-based helper; its callers only create it, so it holds nothing yet. */
public final class o0_2 {
}

package a4;

/** Marker type that CompatHelper, the catch-all default implementation, also answers to. */
public interface AiImageUnderstandingBinding {
}

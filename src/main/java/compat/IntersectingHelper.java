package compat;

/** A CompatHelper whose forceIntersection() answers true. */
public class IntersectingHelper extends CompatHelper {
}

package collection;

import java.util.HashSet;

/** The set of items one helper of the media code has seen (kind 9 of PermissionMediaHelper). */
public final class SetHolder extends HashSet {
}

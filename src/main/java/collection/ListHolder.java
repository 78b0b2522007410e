package collection;

import java.util.ArrayList;

/** An ordered list of the items one helper of the media code keeps (kind 9 of PermissionMediaHelper). */
public final class ListHolder extends ArrayList {
}

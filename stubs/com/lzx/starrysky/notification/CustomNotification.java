// Stand-in for the StarrySky music library (not served by Maven Central): the player notification.
package com.lzx.starrysky.notification;

public class CustomNotification {
}

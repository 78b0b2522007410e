/*
 * Shared DefaultPlayer instance, built with argument 4 at class load.
 */
package app.config;

import app.player.DefaultPlayer;

public abstract class DefaultPlayerHolder {

    public static final DefaultPlayer value = new DefaultPlayer(4);
}

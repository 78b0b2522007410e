/*
 * Shared DefaultConfig instance, built with argument 1 at class load.
 */
package app.config;

import app.config.DefaultConfig;

public abstract class DefaultConfigHolder {

    public static final DefaultConfig value = new DefaultConfig(1);
}

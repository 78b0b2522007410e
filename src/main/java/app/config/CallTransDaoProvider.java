/*
 * Keeps one static DeviceManager, built with argument 0, for shared use.
 */
package app.config;

import core2.DeviceManager;

public abstract class CallTransDaoProvider {
    public static final DeviceManager dao = new DeviceManager(0);
}

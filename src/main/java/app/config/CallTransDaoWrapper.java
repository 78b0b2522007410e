/*
 * Holds a DeviceManager handed in at construction in a final field.
 */
package app.config;

import core2.DeviceManager;

public final class CallTransDaoWrapper {
    public final DeviceManager dao;

    public CallTransDaoWrapper(DeviceManager dao) {
        this.dao = dao;
    }
}

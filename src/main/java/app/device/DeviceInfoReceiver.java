/*
 * Receives device info and routes it by kind. Kind 0 reads the value as an MTU for the owning
 * DeviceCommManager, and every other kind passes a key map to KeySettingModelImpl.
 */
package app.device;

import app.bluetooth.upgrade.KeySettingModelImpl;

import com.galvozo.devicemanager.DeviceCommManager;
import com.selviro.lib.util.LogUtil;

import java.util.Map;

public final class DeviceInfoReceiver implements DeviceCommManager.DeviceInfoCallback {
   public final int kind;
   public final Object owner;

   public DeviceInfoReceiver(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void onReceiveInfo(Object info) {
      int kind = this.kind;
      Object owner = this.owner;
      switch(kind) {
      case 0:
         DeviceCommManager manager = (DeviceCommManager)owner;
         Integer mtu = (Integer)info;
         // A null MTU is ignored and the callback stays registered. With a value, the callback is
         // unregistered before the packet size is set, so it applies once.
         if (mtu != null) {
            LogUtil.info("DeviceManager", "MTU = " + mtu);
            manager.unregisterDeviceInfoCallback((byte)-1);
            manager.setMaxPacketSize(mtu);
         }
         break;
      default:
         ((KeySettingModelImpl)owner).onKeyMapReceived((Map)info);
      }

   }
}

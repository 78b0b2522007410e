/*
 * Loads saved devices into DeviceManager2 in two steps chosen by kind. Kind 0 builds the app
 * database and then posts a kind 1 loader on the manager's handler. Kind 1 reads every stored
 * device row and adds each one whose product id maps to a DeviceStatus. Kind 1 reads
 * manager.database, so it must run after a kind 0 run has set it, which the post guarantees.
 */
package app.device;

import product.DeviceStatus;
import app.storage.DatabaseFactory;

import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.database.AppDatabase;
import com.garnelix.audio.database.entity.DeviceInfoEntity;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.ContextUtil;

import java.util.List;

public final class DeviceListLoader implements Runnable {
   public final int kind;
   public final DeviceManager2 manager;

   public DeviceListLoader(DeviceManager2 manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   public final void run() {
      int kind = this.kind;
      DeviceManager2 manager = this.manager;
      switch(kind) {
      case 0:
         manager.getClass();
         manager.database = (AppDatabase)DatabaseFactory.databaseBuilder(ContextUtil.getAppContext(), AppDatabase.class, "app_database").build();
         manager.handler.post(new DeviceListLoader(manager, 1));
         return;
      default:
         int index = 0;
         List deviceInfoList = manager.database.deviceInfoDao().getDeviceInfoList();

         while(index < deviceInfoList.size()) {
            DeviceInfoEntity entity = (DeviceInfoEntity)deviceInfoList.get(index);
            DeviceInfo info = new DeviceInfo(entity);
            // Rows whose product id has no DeviceStatus are skipped and never added.
            DeviceStatus status = DeviceStatus.fromProductId(info.getProductId());
            if (status != null) {
               info.setProductName(status.getProductName());
               info.setImageResId(status.getImageResId());
               info.setIconResId(status.getIconResId());
               info.setDeviceName(info.getDeviceName());
               info.setConnected(BluetoothUtil.isConnectClassicBT(info.getMac()));
               // Only products with connect type 2 get a connection while loading; all others are
               // added with just their classic connection state.
               if (status.getConnectType() == 2) {
                  manager.createConnection(BluetoothUtil.getBluetoothDevice(info.getMac()));
               }

               manager.addDevice(info);
            }

            ++index;
         }

      }
   }
}

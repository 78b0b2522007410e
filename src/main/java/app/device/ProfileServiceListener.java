/*
 * Receives profile proxy callbacks for BluetoothManager and sets or clears one proxy field chosen
 * by kind: kind 0 uses the A2DP field and any other kind the headset field. The profile id is only
 * logged, so kind alone decides which field changes, and each listener must be registered for the
 * profile that matches it.
 */
package app.device;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.selviro.lib.util.LogUtil;

public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
   public final int kind;
   public final BluetoothManager owner;

   public ProfileServiceListener(BluetoothManager owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void onServiceConnected(int profileId, BluetoothProfile profile) {
      int kind = this.kind;
      BluetoothManager owner = this.owner;
      switch(kind) {
      case 0:
         LogUtil.info("BluetoothManager", "onServiceConnected i = " + profileId + " profile =" + profile);
         owner.a2dpProfile = (BluetoothA2dp)profile;
         return;
      default:
         LogUtil.info("BluetoothManager", "onServiceConnected i = " + profileId + " profile =" + profile);
         owner.headsetProfile = (BluetoothHeadset)profile;
      }
   }

   public final void onServiceDisconnected(int profileId) {
      int kind = this.kind;
      BluetoothManager owner = this.owner;
      switch(kind) {
      case 0:
         LogUtil.info("BluetoothManager", "onServiceDisconnected i = " + profileId);
         // On disconnection the same field is set to null, so code that uses a2dpProfile or
         // headsetProfile must handle null.
         owner.a2dpProfile = null;
         return;
      default:
         LogUtil.info("BluetoothManager", "onServiceDisconnected i = " + profileId);
         owner.headsetProfile = null;
      }
   }
}

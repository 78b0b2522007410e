/*
 * Binder proxy for the Google Play services client telemetry service interface, passing that
 * interface descriptor and 0 to BaseBinderProxy.
 */
package telemetry;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class TelemetryServiceProxy extends BaseBinderProxy {
   public TelemetryServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
   }
}

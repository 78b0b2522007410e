// Stand-in for the com.king zxing-lite library's barcode scan screen (the served artifact needs CameraX, which Maven Central lacks).
package com.king.zxing;

import com.king.camera.scan.BaseCameraScanActivity;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity {
}

/*
 * Scans codes through the camera flow of BarcodeCameraScanActivity, using a layout and analyzer
 * supplied by the overridden hooks. An image returned under request code 0x02 is loaded into a
 * Bitmap and handed to a single background thread for processing. Whatever is in scanResult is
 * returned to the caller as "SCAN_RESULT" with RESULT_OK when the activity is destroyed.
 */
package com.selviro.ai.ui;

import analyze.BarcodeAnalyzer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import camera.CameraManager;

import com.garnelix.audio.R;
import com.jieli.bluetooth.tool.handler.a_2;
import com.king.zxing.BarcodeCameraScanActivity;

import app.util.ActivityContextHelper;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;

import feedback.ScanFeedback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners2.QRCodeScanClickListener;

import app.audio.FeatureLogger;

import scanner.ScanFormats;
import scanner.ScanOptions;

//扫码界面
public class QRCodeScanActivity extends BarcodeCameraScanActivity {

   /**
    * A single worker runs the submitted image tasks one at a time, in the order they were
    * submitted. onDestroy stops it with shutdownNow.
    */
   public final ExecutorService executor = Executors.newSingleThreadExecutor();
   public final CommonEditDialog decoder = new CommonEditDialog();
   public final ConfirmDialogFragment loadingDialog = new ConfirmDialogFragment();
   /**
    * Null until something sets it; returnResult sends it even when it is still null.
    */
   public String scanResult;

   public static final int DEFAULT_CODE = 0x00000000;
   @Override
   public final void attachBaseContext(Context newBase) {
      super.attachBaseContext(ActivityContextHelper.wrap(newBase));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Cancelled results, or results with no intent, are ignored.
      if (resultCode == RESULT_OK && data != null) {
         // Only request code 0x02 is handled; any other code is ignored.
         if (requestCode == 0x02) {
            Bitmap bitmap;
            try {
               // The bitmap is loaded on the calling thread, and only the later work goes to the
               // executor. Any failure while loading or queueing is caught and printed, and no
               // task is queued.
               bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
               a_2 dispatcher = new a_2(this, 14, bitmap);
               executor.execute(dispatcher);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   @Override
   public final void onDestroy() {
      // The result is set before the activity finishes tearing down, so the caller gets RESULT_OK
      // and the "SCAN_RESULT" extra on every exit, even when nothing was scanned.
      returnResult();
      // shutdownNow interrupts any running image task and drops queued ones, so work still pending
      // when the screen closes never finishes.
      executor.shutdownNow();
      super.onDestroy();
   }

   @Override
   public final BarcodeAnalyzer t() {
      ScanOptions builder = new ScanOptions();
      builder.formats = ScanFormats.STANDARD;
      builder.fullAreaScan = false;
      builder.areaRatio = 0.8f;
      builder.areaOffsetX = 0;
      builder.areaOffsetY = 0;
      return new BarcodeAnalyzer(builder);
   }

   @Override
   public final int u() {
      return R.layout.ai_activity_auth;
   }

   @Override
   public final void v(CameraManager manager) {
      super.v(manager);
      ScanFeedback helper = manager.feedback;
      // The feedback helper may be absent; it is only enabled when present.
      if (helper != null) {
         helper.enabled = true;
      }
   }

   @Override
   public final void w() {
      super.w();

      // 页面控件的操作响应
      // 关闭当前界面
      findViewById(R.id.iv_back).setOnClickListener(new QRCodeScanClickListener(this, 0x00));
      // 打开相册解析二维码
      findViewById(R.id.tv_photo_pick).setOnClickListener(new QRCodeScanClickListener(this, 0x01));
      // 输入二维码
      findViewById(R.id.tv_manual_input).setOnClickListener(new QRCodeScanClickListener(this, 0x02));
   }

   //========================================================<Tool methods>===========================================================
   //回传解析结果
   public final void returnResult() {
      FeatureLogger.logDebug("QRCodeScanActivity", "scanResult = " + scanResult);
      Intent intent = new Intent();
      intent.putExtra("SCAN_RESULT", scanResult);
      setResult(RESULT_OK, intent);
   }
}

// Stand-in for the com.king camera-scan library's scan screen (the served artifact needs CameraX, which Maven Central lacks): lays out the screen and wires the flashlight button; it opens no camera itself.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActionClickListener;
import camera.CameraManager;

public abstract class BaseCameraScanActivity extends AppCompatActivity {
    /** The flashlight button, when the layout has one (id ivFlashlight). */
    public View B;
    /** The camera scan object, once one is handed to v(). */
    public CameraManager C;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(u());
        w();
    }

    /** The analyzer that decodes camera frames. */
    public abstract Object t();

    /** The screen's layout. */
    public abstract int u();

    /** Takes the camera scan object that frames come from. */
    public void v(CameraManager manager) {
        C = manager;
    }

    /** Finds the flashlight button and makes it toggle the torch. */
    public void w() {
        int flashlightId = getResources().getIdentifier("ivFlashlight", "id", getPackageName());
        if (flashlightId != 0) {
            B = findViewById(flashlightId);
        }
        if (B != null) {
            B.setOnClickListener(new ActionClickListener(16, this));
        }
    }
}

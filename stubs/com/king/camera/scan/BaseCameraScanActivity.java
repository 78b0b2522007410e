// Stand-in for the com.king camera-scan library's scan screen (the served artifact needs CameraX, which Maven Central lacks): lays out the screen, wires the flashlight button and hands the screen its camera scan object (v), as the library does; it opens no camera itself, so no frame is analysed.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActionClickListener;
import camera.CameraManager;
import feedback.ScanFeedback;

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
        // As the library's initCameraScan: the scan object for this screen (no camera bound, so no
        // torch), with its feedback, handed to the screen.
        CameraManager manager = new CameraManager();
        manager.lifecycleOwner = this;
        manager.feedback = new ScanFeedback();
        v(manager);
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

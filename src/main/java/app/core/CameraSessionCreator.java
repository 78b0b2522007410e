/*
 * Declares capture-session setup: configuring surfaces and creating a session from a
 * SessionConfig, both returning pending results, plus a boolean stop.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

import concurrent.PendingResult;
import session.SessionConfig;

public interface CameraSessionCreator {
    PendingResult configureSurfaces(ArrayList surfaces);

    PendingResult createSession(CameraDevice camera, SessionConfig config, List surfaces);

    boolean stop();
}

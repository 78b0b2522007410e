/*
 * Receives audio focus changes from AudioManager; the kind chosen at construction picks the branch
 * taken, and kind 0 ignores every change.
 */
package app.config;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import app.audio.AudioFocusUtil;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final int kind;

    public AudioFocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        switch (kind) {
            case 0:
                break;
            default:
                AudioFocusRequest focusRequest = AudioFocusUtil.focusRequest;
                break;
        }
    }
}

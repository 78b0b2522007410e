/*
 * Static helpers around the system AudioManager that share one transient-gain focus request, built
 * once when the class loads with media usage, music content type and an AudioFocusListener.
 * pauseMusic sends a pause media key press while music is playing. playSilence takes that focus
 * and plays a raw silent clip, and a type-0 CompletionListener stops and releases the clip's
 * player when it ends. abandonFocus hands back the same request object, so it undoes a request
 * made through focusRequest.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import app.config.AudioFocusListener;

import com.garnelix.audio.R;

public abstract class AudioFocusUtil {
    public static final AudioFocusRequest focusRequest;

    static {
        AudioFocusRequest audioFocusRequest;
        // Every focus change for this request goes to this one listener instance.
        AudioFocusListener audioFocusListener = new AudioFocusListener(1);
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        AudioAttributes audioAttributes = audioAttributesBuilder.build();
        audioFocusRequest = builder
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build();
        focusRequest = audioFocusRequest;
    }

    public static void pauseMusic(Context context) {
        // "audio" is the value of Context.AUDIO_SERVICE, so this yields the AudioManager.
        Object systemService = context.getSystemService("audio");
        AudioManager audioManager = (AudioManager) systemService;
        if (audioManager.isMusicActive()) {
            // A full key press needs a down event followed by an up event; sending only the down
            // can leave the receiving player waiting for the release.
            audioManager.dispatchMediaKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)
            );

            audioManager.dispatchMediaKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE)
            );
        }
    }

    public static void abandonFocus(Context context) {
        // A null context is ignored here, while pauseMusic and playSilence use the context
        // directly.
        if (context == null) {
            return;
        }
        Object systemService = context.getSystemService("audio");
        AudioManager audioManager = (AudioManager) systemService;
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void playSilence(Context context) {
        Object systemService = context.getSystemService("audio");
        AudioManager audioManager = (AudioManager) systemService;
        if (audioManager.isMusicActive()) {
            // Take transient focus and play a silent clip, released when it completes.
            MediaPlayer mediaPlayerCreate = MediaPlayer.create(context, R.raw.silence);
            mediaPlayerCreate.setLooping(false);
            // Focus is requested before start, so other players are told of the transient loss
            // before the clip sounds.
            audioManager.requestAudioFocus(focusRequest);
            mediaPlayerCreate.start();
            // The listener gets this player as its target, so it stops and releases this exact
            // instance.
            mediaPlayerCreate.setOnCompletionListener(new CompletionListener(0, mediaPlayerCreate));
        }
    }
}

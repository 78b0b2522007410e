package playback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

import cache.MediaCache;

/**
 * A MediaPlayer-backed track player of the music service. The cache and its switch come from the
 * service binder and are kept for the caching data source.
 */
public final class PlayerHandle extends BasePlayer {
    public final Context context;
    public final MediaCache cache;
    public final boolean cacheEnabled;
    private MediaPlayer mediaPlayer;

    public PlayerHandle(Context context, MediaCache cache, boolean cacheEnabled) {
        this.context = context;
        this.cache = cache;
        this.cacheEnabled = cacheEnabled;
    }

    /** Starts a track from its URL or file path, replacing the one before. */
    public void play(String url) throws IOException {
        release();
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setDataSource(url);
        player.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer = player;
        player.prepareAsync();
    }

    @Override
    public boolean isPlaying() {
        MediaPlayer player = mediaPlayer;
        return player != null && player.isPlaying();
    }

    /** Resumes the current track. */
    public void play() {
        MediaPlayer player = mediaPlayer;
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    /** The play position in milliseconds, 0 without a track. */
    public long position() {
        MediaPlayer player = mediaPlayer;
        return player == null ? 0L : player.getCurrentPosition();
    }

    /** The track's length in milliseconds, 0 without a track. */
    public long duration() {
        MediaPlayer player = mediaPlayer;
        return player == null ? 0L : Math.max(player.getDuration(), 0);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet: nothing was playing
            }
        }
    }

    @Override
    public void release() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }
}

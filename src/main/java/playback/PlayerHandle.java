package playback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

import cache.MediaCache;

/**
 * A MediaPlayer-backed track player of the music service; a white-noise track loops until paused
 * or stopped. The cache and its switch come from the service binder and are kept for the caching
 * data source. listener hears every start, pause, stop and release.
 */
public final class PlayerHandle extends BasePlayer {
    public final Context context;
    public final MediaCache cache;
    public final boolean cacheEnabled;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    public Runnable listener;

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
        try {
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            player.release();
            throw e;
        }
        player.setLooping(true);
        player.setOnPreparedListener(p -> {
            prepared = true;
            p.start();
            changed();
        });
        player.setOnErrorListener((p, what, extra) -> {
            release();
            return true;
        });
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
        resume();
    }

    /** Resumes the current track once it is prepared; false when there is none to resume. */
    public boolean resume() {
        MediaPlayer player = mediaPlayer;
        if (player == null || !prepared) {
            return false;
        }
        if (!player.isPlaying()) {
            player.start();
            changed();
        }
        return true;
    }

    private void changed() {
        if (listener != null) {
            listener.run();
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
            changed();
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
            prepared = false;
            changed();
        }
    }

    @Override
    public void release() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        if (player != null) {
            player.release();
            changed();
        }
    }
}

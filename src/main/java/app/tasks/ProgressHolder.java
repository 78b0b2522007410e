package app.tasks;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

/** An audio preview's player with the text and bar that show its position, and the handler that updates them. */
public class ProgressHolder {
    public final MediaPlayer player;
    public final TextView timeText;
    public final ProgressBar progressBar;
    public final Handler handler;

    public ProgressHolder(MediaPlayer player, TextView timeText, ProgressBar progressBar, Handler handler) {
        this.player = player;
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.handler = handler;
    }
}

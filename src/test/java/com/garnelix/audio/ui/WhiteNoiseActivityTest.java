package com.garnelix.audio.ui;

import static com.garnelix.audio.ui.ProductPublishActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.garnelix.audio.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import ads.AdsInitializer;
import app.music.MusicServiceBinder;
import databinding.FragmentDiscoveryBinding;
import holder.WhiteNoiseItemBinding;
import playback.EventBus;
import server.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** White noise from the discovery page: the list, its play buttons, the play screen and the stop timer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WhiteNoiseActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** A fresh process: the app binds its music service at start (the application loads after this). */
    @Before
    public void freshMusicService() {
        MusicServiceBinder.connected = false;
        MusicServiceBinder.binder = null;
    }

    @Test
    public void soundsPlayPauseSwitchAndStopOnTheTimer() throws Exception {
        // The phone's media player knows the server's sounds (one minute each).
        for (String sound : new String[]{"rain", "ocean"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StandInServer.baseUrl() + "/files/audio/" + sound + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_discovery).performClick();
        idle(0);
        ((FragmentDiscoveryBinding) home.mSettingsFragment.binding).tvWhiteNoiseMore.performClick();
        WhiteNoiseActivity list = Robolectric.buildActivity(WhiteNoiseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals("Rain", text(row(list, 0).title));
        assertEquals("Ocean waves", text(row(list, 1).title));
        EventBus player = AdsInitializer.getEventBus();

        row(list, 0).playButton.performClick();
        idle(600);
        assertTrue(player.isPlaying());
        assertEquals("1", player.getPlayingSongId());
        waitFor(() -> row(list, 0).playButton.isSelected());
        row(list, 0).playButton.performClick();
        idle(600);
        assertFalse(player.isPlaying());
        waitFor(() -> !row(list, 0).playButton.isSelected());

        row(list, 0).card.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        WhiteNoisePlayActivity play = Robolectric.buildActivity(WhiteNoisePlayActivity.class, open).setup().get();
        idle(0);
        assertEquals("Rain", text(play.presenter.tvName));
        assertFalse(play.presenter.ivPlayPause.isSelected());
        play.presenter.ivPlayPause.performClick();
        idle(400);
        assertTrue(player.isPlaying());
        assertTrue(play.presenter.ivPlayPause.isSelected());
        play.presenter.ivPlayPause.performClick();
        idle(400);
        assertFalse(player.isPlaying());
        assertFalse(play.presenter.ivPlayPause.isSelected());
        play.presenter.ivNextSong.performClick();
        idle(400);
        assertEquals("Ocean waves", text(play.presenter.tvName));
        assertEquals("2", player.getPlayingSongId());
        assertTrue(play.presenter.ivPlayPause.isSelected());

        // The stop timer: 5 minutes picked; the sound still plays a little before, not after.
        play.presenter.flAlarm.performClick();
        idle(0);
        play.player.getDialog().findViewById(R.id.tv_ok).performClick();
        idle(0);
        List<WorkInfo> timers = WorkManager.getInstance(play).getWorkInfos(
                WorkQuery.Builder.fromStates(Collections.singletonList(WorkInfo.State.ENQUEUED)).build()).get();
        assertEquals(1, timers.size());
        assertTrue(text(play.presenter.tvAlarm), text(play.presenter.tvAlarm).matches("0(5:00|4:5\\d)"));
        idle(Duration.ofMinutes(5).minusSeconds(5).toMillis());
        assertTrue(player.isPlaying());
        idle(6_000);
        waitFor(() -> !player.isPlaying());
        assertFalse(play.presenter.ivPlayPause.isSelected());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static WhiteNoiseItemBinding row(WhiteNoiseActivity list, int position) {
        RecyclerView view = list.presenter.rvWhiteNoise;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return ((app.ai.adapter.WhiteNoiseViewHolder) view.findViewHolderForAdapterPosition(position)).binding;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

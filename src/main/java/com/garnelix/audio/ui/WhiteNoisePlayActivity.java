/*
 * Player screen for one white-noise track whose ID comes from the song_id extra. initData creates
 * the WhiteNoisePlayViewModel only when that ID is non-empty. It attaches WhitePlayObserver
 * indices 0, 1 and 2 to the music data, playing state and duration, and asks the view model to
 * load the track. initListener gives back, next, previous, play/pause and the alarm area
 * WhiteNoiseClickListener indices 0 to 4. Those listeners and observers receive this activity, so
 * its public fields, including viewModel, the player dialog and alarmTask, are reachable from
 * them.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.listeners.VerifyCodeCountDownTimer;
import listeners.WhitePlayObserver;
import app.listeners.WhiteNoiseClickListener;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.selviro.lib.util.StringUtil;
import com.selviro.lib.util.ThemeUtil;

import app.dialog.OptionPickerDialogFragment;

import app.viewmodel.WhiteNoisePlayViewModel;

import app.core2.ObjectHolder;

import viewbinding.ViewBinding;

import binding.WhiteNoisePlayBinding;

public class WhiteNoisePlayActivity extends BaseActivity<WhiteNoisePlayBinding> {
    public static final int DEFAULT_VALUE = 0;
    public final OptionPickerDialogFragment player = new OptionPickerDialogFragment();
    /**
     * Public and starting as null, so code that reads it must check for null first.
     */
    public VerifyCodeCountDownTimer alarmTask = null;
    /**
     * Stays null when song_id is missing or empty, because initData creates it only otherwise.
     */
    public WhiteNoisePlayViewModel viewModel;

    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_white_noise_play, null, false);
        // id follows each lookup, so the exception names the first missing view. fl_top is only
        // checked for presence and is not passed to the binding.
        int id = R.id.fl_alarm;
        ShapeFrameLayout flAlarm = ViewBindings.findChildViewById(view, R.id.fl_alarm);
        if (flAlarm != null) {
            id = R.id.fl_top;
            if (ViewBindings.findChildViewById(view, R.id.fl_top) != null) {
                id = R.id.iv_arrow;
                ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
                if (ivArrow != null) {
                    id = R.id.iv_next_song;
                    ImageView ivNextSong = ViewBindings.findChildViewById(view, R.id.iv_next_song);
                    if (ivNextSong != null) {
                        id = R.id.iv_play_pause;
                        ImageView ivPlayPause = ViewBindings.findChildViewById(view, R.id.iv_play_pause);
                        if (ivPlayPause != null) {
                            id = R.id.iv_previous_song;
                            ImageView ivPreviousSong = ViewBindings.findChildViewById(view, R.id.iv_previous_song);
                            if (ivPreviousSong != null) {
                                id = R.id.iv_white_noise;
                                ImageView ivWhiteNoise = ViewBindings.findChildViewById(view, R.id.iv_white_noise);
                                if (ivWhiteNoise != null) {
                                    id = R.id.tv_alarm;
                                    TextView tvAlarm = ViewBindings.findChildViewById(view, R.id.tv_alarm);
                                    if (tvAlarm != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
                                        if (tvName != null) {
                                            return new WhiteNoisePlayBinding((ConstraintLayout) view, flAlarm,
                                                    ivArrow, ivNextSong, ivPlayPause, ivPreviousSong, ivWhiteNoise,
                                                    tvAlarm, tvName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ThemeUtil.setStatusBarTransparent(getWindow());
    }

    @Override
    public final void initData() {
        String stringExtra = getIntent().getStringExtra("song_id");
        // An absent or empty song_id skips all setup: no view model, no observers and no load, so
        // the views keep their layout defaults.
        if (!StringUtil.isNullOrEmpty(stringExtra)) {
            viewModel = new ObjectHolder(this).obtainViewModel(WhiteNoisePlayViewModel.class);
            // Each observer is bound to this activity's lifecycle and differs only by index: 0 for
            // the track data, 1 for the play state, and 2, added below, for the duration.
            viewModel.musicData.observe(this, new WhitePlayObserver(this, 0));
            viewModel.getPlayingState().observe(this, new WhitePlayObserver(this, 1));
            viewModel.loadSongData(stringExtra);
            // Unlike the other two observers, the duration observer is attached after loadSongData
            // is called.
            viewModel.getDuration().observe(this, new WhitePlayObserver(this, 2));
        }
    }

    @Override
    public final void initListener() {
        presenter.ivArrow.setOnClickListener(new WhiteNoiseClickListener(this, 0));
        presenter.ivNextSong.setOnClickListener(new WhiteNoiseClickListener(this, 1));
        presenter.ivPreviousSong.setOnClickListener(new WhiteNoiseClickListener(this, 2));
        presenter.ivPlayPause.setOnClickListener(new WhiteNoiseClickListener(this, 3));
        // The alarm area uses index 4; all five click listeners receive this activity.
        this.presenter.flAlarm.setOnClickListener(new WhiteNoiseClickListener(this, 4));
    }
}

/*
 * Handles every tap on the discovery screen, picking one action from the integer code it was built
 * with and reading its data from the DiscoveryFragment2 it holds. The tile fields musicData,
 * ambientMusicData, dialogBgData and secondDialogBgData are filled by DiscoveryObserver, so a tap
 * does nothing until a list has arrived. The play buttons toggle between stopping the player's
 * current item and starting the tile's song, going through the fragment's WhiteNoiseViewModel2.
 * Background taps hand the image URL to a DispatchRunnable on a new thread.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.garnelix.audio.data.response.MusicData;
import com.garnelix.audio.ui.DialogBgActivity;
import com.garnelix.audio.ui.ProductPublishActivity;
import com.garnelix.audio.ui.WhiteNoiseActivity;
import com.garnelix.audio.ui.WhiteNoisePlayActivity;
import com.selviro.lib.util.ActivityUtil;

import databinding.FragmentDiscoveryBinding;

import app.dispatch.DispatchRunnable;

import playback.PlaybackState;
import playback.PlayerHandle;

import player.PlayerQueue;

import app.viewmodel.WhiteNoiseViewModel2;

public final class DiscoveryClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 through 7 each have their own case, and any other value
     * falls to the default jump to ProductPublishActivity.
     */
    public final int clickId;
    public final DiscoveryFragment2 fragment;

    public DiscoveryClickListener(DiscoveryFragment2 fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int id = clickId;
        DiscoveryFragment2 fragment = this.fragment;
        switch (id) {
            // Opens the player screen for the first white-noise tile, passing its id as "song_id";
            // if musicData is null (no list yet, or an empty one) the tap is ignored.
            case 1: {
                if (fragment.musicData != null) {
                    final Intent intent = new Intent(fragment.getContext(), WhiteNoisePlayActivity.class);
                    intent.putExtra("song_id", fragment.musicData.getId());
                    fragment.startActivity(intent);
                }
                break;
            }
            case 2: {
                if (fragment.ambientMusicData != null) {
                    final Intent intent2 = new Intent(fragment.getContext(), WhiteNoisePlayActivity.class);
                    intent2.putExtra("song_id", fragment.ambientMusicData.getId());
                    fragment.startActivity(intent2);
                }
                break;
            }
            // Codes 0 and 5 need no loaded data and always navigate.
            case 0: {
                ActivityUtil.jump(fragment.getContext(), WhiteNoiseActivity.class);
                break;
            }
            case 5: {
                ActivityUtil.jump(fragment.getContext(), DialogBgActivity.class);
                break;
            }
            // The first tile's play button; it is skipped when isRepeatedClick returns true or
            // when musicData is null.
            case 3: {
                if (!com.bumptech.glide.c_2.isRepeatedClick() && fragment.musicData != null) {
                    // 检查当前播放状态
                    final FragmentDiscoveryBinding binding = (FragmentDiscoveryBinding) fragment.binding;
                    // The selected flag was set by DiscoveryObserver from the item's isPlay value,
                    // so it reflects the last list emission rather than asking the player
                    // directly.
                    if (binding.whiteNoisePlay.isSelected()) {
                        // 当前正在播放，点击后停止播放
                        final WhiteNoiseViewModel2 viewModel = fragment.viewModel;
                        // 获取当前播放状态来判断是否正在播放
                        PlayerQueue queue = viewModel.player.queue;
                        PlaybackState current = queue.getCurrent();
                        // stop is called only if the queue has a current item that reports
                        // isPlaying; refreshSelection("-1") still runs when nothing was playing,
                        // so the UI is refreshed either way.
                        if (current != null && ((PlayerHandle) current).isPlaying()) {
                            // 正在播放，停止当前音频
                            current = queue.getCurrent();
                            if (current != null) {
                                ((PlayerHandle) current).stop();
                            }
                        }
                        // 更新UI状态
                        viewModel.refreshSelection("-1");
                    } else {
                        // 当前未播放，点击后开始播放
                        final WhiteNoiseViewModel2 viewModel = fragment.viewModel;
                        final MusicData musicData = fragment.musicData;
                        // pendingUpdate is set before refreshSelection and play, so it is already
                        // true while both of those calls run.
                        viewModel.pendingUpdate = true;
                        viewModel.refreshSelection(musicData.getId());
                        viewModel.player.play(musicData.getId());
                    }
                }
                break;
            }
            // Same toggle as code 3 but for the second tile, reading secondWhiteNoisePlay and
            // ambientMusicData instead.
            case 4: {
                if (!com.bumptech.glide.c_2.isRepeatedClick() && fragment.ambientMusicData != null) {
                    // 检查当前播放状态
                    final FragmentDiscoveryBinding binding2 = (FragmentDiscoveryBinding) fragment.binding;
                    if (binding2.secondWhiteNoisePlay.isSelected()) {
                        // 当前正在播放，点击后停止播放
                        final WhiteNoiseViewModel2 viewModel2 = fragment.viewModel;
                        // 获取当前播放状态来判断是否正在播放
                        PlayerQueue queue2 = viewModel2.player.queue;
                        PlaybackState current2 = queue2.getCurrent();
                        if (current2 != null && ((PlayerHandle) current2).isPlaying()) {
                            // 正在播放，停止当前音频
                            current2 = queue2.getCurrent();
                            if (current2 != null) {
                                ((PlayerHandle) current2).stop();
                            }
                        }
                        // 更新UI状态
                        viewModel2.refreshSelection("-1");
                    } else {
                        // 当前未播放，点击后开始播放
                        final WhiteNoiseViewModel2 viewModel2 = fragment.viewModel;
                        final MusicData ambientMusicData = fragment.ambientMusicData;
                        viewModel2.pendingUpdate = true;
                        viewModel2.refreshSelection(ambientMusicData.getId());
                        viewModel2.player.play(ambientMusicData.getId());
                    }
                }
                break;
            }
            // secondDialogBgData holds the first entry of the background list (see
            // DiscoveryObserver), so this code acts on the first background image; a fresh thread
            // is started on every tap, with no repeat-click check.
            case 6: {
                if (fragment.secondDialogBgData != null) {
                    // 获取背景图片URL
                    String secondImageUrl = fragment.secondDialogBgData.getImage();
                    
                    // 在后台线程执行
                    new Thread(new DispatchRunnable(fragment, 14, secondImageUrl)).start();
                }
                break;
            }
            // dialogBgData holds the second list entry, so this code acts on the second background
            // image.
            case 7: {
                if (fragment.dialogBgData != null) {
                    // 获取背景图片URL
                    String imageUrl = fragment.dialogBgData.getImage();
                    
                    // 在后台线程执行
                    new Thread(new DispatchRunnable(fragment, 14, imageUrl)).start();
                }
                break;
            }
            default: {
                ActivityUtil.jump(fragment.getContext(), ProductPublishActivity.class);
                break;
            }
        }
    }
}

/*
 * Pushes LiveData lists into DiscoveryFragment2, filling the two white-noise tiles when kind is 0
 * and the two background-image tiles for any other kind. Each emission first clears the fragment's
 * stored items, then stores and shows the first entry and, when present, the second. The stored
 * items are what DiscoveryClickListener later reads on a tap.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garnelix.audio.data.WhiteNoiseListItem;
import com.garnelix.audio.data.response.DialogBgData;
import com.google.gson.Gson;
import com.selviro.lib.util.LogUtil;

import java.util.List;

import databinding.FragmentDiscoveryBinding;

public final class DiscoveryObserver implements Observer {
    public final int kind;
    public final DiscoveryFragment2 fragment;

    public DiscoveryObserver(DiscoveryFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        DiscoveryFragment2 fragment = this.fragment;
        // Kind 0 expects a list of WhiteNoiseListItem; every other kind is treated as a list of
        // DialogBgData.
        switch (kind) {
            case 0: {
                final FragmentDiscoveryBinding binding = (FragmentDiscoveryBinding) fragment.binding;
                final List<WhiteNoiseListItem> list = (List<WhiteNoiseListItem>) o;
                // Both fields are cleared before the checks, so a null or empty list leaves no
                // stale item for the click handler to use.
                fragment.ambientMusicData = null;
                fragment.musicData = null;
                if (list != null && !list.isEmpty()) {
                    fragment.musicData = list.get(0).getMusicData();
                    // 0 is View.VISIBLE; the first item drives the main tile's image, name and
                    // selected state.
                    binding.whiteNoiseLayout.setVisibility(0);
                    LogUtil.info("DiscoveryFragment", "WhiteNoiseList:" + new Gson().toJson(list));
                    final Object value = list.get(0);
                    Glide.with(fragment).load(((WhiteNoiseListItem) value).getMusicData().getImage()).into(binding.whiteNoiseImage);
                    binding.whiteNoiseName.setText((CharSequence) ((WhiteNoiseListItem) value).getMusicData().getName());
                    // This selected flag is what DiscoveryClickListener reads to choose between
                    // stopping and starting playback.
                    binding.whiteNoisePlay.setSelected(((WhiteNoiseListItem) value).isPlay());
                    if (list.size() > 1) {
                        fragment.ambientMusicData = list.get(1).getMusicData();
                        binding.secondWhiteNoiseLayout.setVisibility(0);
                        final Object value2 = list.get(1);
                        Glide.with(fragment).load(((WhiteNoiseListItem) value2).getMusicData().getImage()).into(binding.secondWhiteNoiseImage);
                        binding.secondWhiteNoiseName.setText((CharSequence) ((WhiteNoiseListItem) value2).getMusicData().getName());
                        binding.secondWhiteNoisePlay.setSelected(((WhiteNoiseListItem) value2).isPlay());
                    }
                    else {
                        // 4 is View.INVISIBLE, which hides the second tile but keeps its layout
                        // space; for a two-item list both tiles are filled.
                        binding.secondWhiteNoiseLayout.setVisibility(4);
                    }
                    break;
                }
                // 8 is View.GONE, hiding the whole white-noise area when the list is null or
                // empty.
                binding.whiteNoiseLayout.setVisibility(8);
                break;
            }
            default: {
                final FragmentDiscoveryBinding binding2 = (FragmentDiscoveryBinding) fragment.binding;
                final List<DialogBgData> list2 = (List<DialogBgData>) o;
                fragment.dialogBgData = null;
                fragment.secondDialogBgData = null;
                if (list2 != null && !list2.isEmpty()) {
                    // The first entry goes into secondDialogBgData and is drawn in dialogBgImage;
                    // a second entry goes into dialogBgData and is drawn in secondDialogBgImage.
                    fragment.secondDialogBgData = list2.get(0);
                    binding2.dialogBgLayout.setVisibility(0);
                    LogUtil.info("DiscoveryFragment", "DialogBgDataList:" + new Gson().toJson(list2));
                    final Object value3 = list2.get(0);
                    Glide.with(fragment).load(((DialogBgData) value3).getImage()).into(binding2.dialogBgImage);
                    if (list2.size() > 1) {
                        fragment.dialogBgData = list2.get(1);
                        binding2.secondDialogBgImage.setVisibility(0);
                        final Object value4 = list2.get(1);
                        Glide.with(fragment).load(((DialogBgData) value4).getImage()).into(binding2.secondDialogBgImage);
                    }
                    else {
                        binding2.secondDialogBgImage.setVisibility(4);
                    }
                    break;
                }
                // A null or empty background list hides the background area entirely, leaving both
                // stored entries null.
                binding2.dialogBgLayout.setVisibility(8);
                break;
            }
        }
    }
}

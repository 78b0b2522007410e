package selector;

import android.app.Dialog;

import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.callback.MediaCallback;

/** The picture selector's full-screen preview: one page per media item. */
public class PreviewFragment extends MediaCallback {
    public final ArrayList mediaList = new ArrayList();
    public ViewPager2 viewPager;
    public Dialog loadingDialog;

    /** The "original image" box changed: the page on screen redraws. */
    public void onOriginalCheckChanged() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyItemChanged(viewPager.getCurrentItem());
        }
    }

    /** Adds the item to the selection, or removes it when it is selected already. */
    public void selectMedia(LocalMedia media, boolean isSelected) {
        if (isSelected) {
            config.selectedResult.remove(media);
        } else if (!config.selectedResult.contains(media)) {
            config.selectedResult.add(media);
        }
        onOriginalCheckChanged();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

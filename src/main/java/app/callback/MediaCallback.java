package app.callback;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import callback.ArrayListCallback;

/**
 * Base of the media picker pages (system picker, selector, preview): the picking config with
 * the selected media, and handing the selection to the config's result callback.
 */
public abstract class MediaCallback extends Fragment {
    public final PickConfig config = new PickConfig();

    /** The current selection and who receives it. */
    public static final class PickConfig {
        public final ArrayList<LocalMedia> selectedResult = new ArrayList<>();
        public ArrayListCallback resultCallback;
    }

    /** A picked item for a content or file uri, with its MIME type. */
    public LocalMedia buildLocalMedia(String uri) {
        LocalMedia media = new LocalMedia();
        media.c = uri;
        Context context = getContext();
        if (context != null && uri != null) {
            media.o = context.getContentResolver().getType(Uri.parse(uri));
        }
        return media;
    }

    /** Hands a copy of the selection to the result callback and closes the picker. */
    public void dispatchResult() {
        ArrayListCallback callback = config.resultCallback;
        if (callback != null) {
            callback.onArrayList(new ArrayList<>(config.selectedResult));
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

package picker;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/** A media picker screen: hands the finished selection to whoever asked for it. */
public interface MediaPicker {
    void deliverResult(ArrayList<LocalMedia> result);
}

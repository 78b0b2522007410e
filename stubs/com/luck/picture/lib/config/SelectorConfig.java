// Stand-in for PictureSelector's selection settings (com.luck.picture.lib, not matched by the served artifact): the original-image flag and the current selection.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectorConfig {
    /** Whether the original (uncompressed) image is chosen. */
    public boolean y;
    public final List<LocalMedia> selectedResult = new ArrayList<>();

    /** Number of selected media. */
    public int a() {
        return selectedResult.size();
    }
}

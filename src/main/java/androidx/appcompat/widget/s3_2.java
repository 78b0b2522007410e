package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnelix.audio.R;

/** Row and dialog view holder: a root view and six child views c..h in constructor order; a() is the root. */
public final class s3_2 {
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public s3_2(View root, View c, View d, View e, View f, View g, View h) {
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public View a() {
        return b;
    }

    /** Inflates a translation chat row: c play frame, d source text, e play icon, f playing animation, g role icon, h translation. */
    public static s3_2 b(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trans_chat_a, parent, false);
        int[] ids = {R.id.fl_play, R.id.tv_src, R.id.iv_play, R.id.iv_playing, R.id.iv_role, R.id.tv_trans};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = com.bumptech.glide.c_2.o(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new s3_2(view, views[0], views[1], views[2], views[3], views[4], views[5]);
    }
}

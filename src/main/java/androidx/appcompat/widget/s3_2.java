package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;

/**
 * Row and dialog view holder: a root view and six child views c..h; getRoot() is the root. Several
 * layouts' bindings share this class and each keeps its own field order, while every caller passes
 * its views in the order of their ids: the constructor puts each view in its field by its id
 * (SLOTS), and a view whose id is not listed keeps its constructor place.
 */
public final class s3_2 {
    /** For fields c..h: the ids that go there (chat and translation rows, authorised-device row, input dialog). */
    private static final int[][] SLOTS = {
            {R.id.fl_play, R.id.cl_device_activation, R.id.tv_cancel},
            {R.id.tv_src, R.id.tv_activation_status, R.id.tv_confirm},
            {R.id.iv_play, R.id.iv_vip_bg, R.id.iv_clear},
            {R.id.iv_playing, R.id.tv_device_mac, R.id.tv_msg_title},
            {R.id.iv_role, R.id.tv_device_name, R.id.tv_msg},
            {R.id.tv_trans, R.id.linearLayout, R.id.tv_validity, R.id.view_width}};

    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public s3_2(View root, View c, View d, View e, View f, View g, View h) {
        View[] given = {c, d, e, f, g, h};
        View[] fields = given.clone();
        for (View view : given) {
            for (int slot = 0; slot < SLOTS.length; slot++) {
                for (int id : SLOTS[slot]) {
                    if (view.getId() == id) {
                        fields[slot] = view;
                    }
                }
            }
        }
        this.b = root;
        this.c = fields[0];
        this.d = fields[1];
        this.e = fields[2];
        this.f = fields[3];
        this.g = fields[4];
        this.h = fields[5];
    }

    public View getRoot() {
        return b;
    }

    /** Inflates a translation chat row: c play frame, d source text, e play icon, f playing animation, g role icon, h translation. */
    public static s3_2 b(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trans_chat_a, parent, false);
        int[] ids = {R.id.fl_play, R.id.tv_src, R.id.iv_play, R.id.iv_playing, R.id.iv_role, R.id.tv_trans};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new s3_2(view, views[0], views[1], views[2], views[3], views[4], views[5]);
    }
}

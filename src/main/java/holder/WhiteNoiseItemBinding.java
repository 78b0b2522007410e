package holder;

import android.view.View;
import android.view.ViewGroup;

/**
 * One view binding for five small layouts, picked by kind: 4 item_white_noise, 8
 * ai_dialog_choose_photo, 9 ai_dialog_lang_select, 10 ai_view_float_call_trans, 11
 * item_ai_chat_image_understanding_a. Each field holds the view its kind's callers read (null in
 * the other kinds); callers cast it to the class they need.
 */
public final class WhiteNoiseItemBinding {
    public final ViewGroup root;
    public final int kind;
    // kind 4: card, image, play button (also read as playIcon), title
    public final View card;
    public final View image;
    public final View playButton;
    public final View playIcon;
    public final View title;
    // kind 8: cancel, choose-photo and take-photo texts
    public final View cancelView;
    public final View chooseView;
    public final View photoView;
    // kind 9: language list, cancel and ok texts (after the root as primary)
    public final View secondary;
    public final View tertiary;
    public final View quaternary;
    // kind 10: the floating window's message list
    public final View rvContent;
    // kind 11: the message text and image
    public final View srcImage;
    public final View srcText;

    public WhiteNoiseItemBinding(ViewGroup root, View v1, View v2, View v3, View v4, int kind) {
        this.root = root;
        this.kind = kind;
        this.card = kind == 4 ? v1 : null;
        this.image = kind == 4 ? v2 : null;
        this.playButton = this.playIcon = kind == 4 ? v3 : null;
        this.title = kind == 4 ? v4 : null;
        this.cancelView = kind == 8 ? v1 : null;
        this.chooseView = kind == 8 ? v2 : null;
        this.photoView = kind == 8 ? v3 : null;
        this.secondary = kind == 9 ? v1 : null;
        this.tertiary = kind == 9 ? v2 : null;
        this.quaternary = kind == 9 ? v3 : null;
        this.rvContent = kind == 10 ? v4 : null;
        this.srcImage = kind == 11 ? v2 : null;
        this.srcText = kind == 11 ? v4 : null;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public ViewGroup getRootLayout() {
        return root;
    }
}

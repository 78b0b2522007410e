/*
 * Shows a bottom-anchored list of languages and tracks which one is selected for
 * LanguageClickListener. createDialog clears the selection, fills a MultiTypeAdapter from
 * languages, and wires the two buttons and the adapter's item handler to this dialog. onStarted
 * sizes the window and, if nothing is selected, picks the "cn" entry from LangNameHelper.
 * LanguageClickListener with action 0 reads selectedLanguage and listener after dismissing, so
 * both must be set by the time of the tap.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.selviro.ai.data.LanguageListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ai.adapter.MultiTypeAdapter;
import holder.WhiteNoiseItemBinding;
import app.lang.LangNameHelper;
import app.listeners2.SimulInterpResultHandler;

public class LanguageSelectDialog extends androidx.fragment.app.m_2 {
    public static final int NO_SELECTION;

    static {
        NO_SELECTION = 0;
    }
    /**
     * This starts empty rather than null. Callers replace it before createDialog to fill the list.
     */
    public List languages = new ArrayList();
    public MultiTypeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Reset in createDialog and given the "cn" default in onStarted. While it is null,
     * LanguageClickListener does nothing beyond dismissing.
     */
    public LanguageListItem selectedLanguage;
    /**
     * Must be a RecordListCallback, because LanguageClickListener casts it to that type.
     */
    public ActivityCallback listener;

    @Override
    public final void onStarted() {
        super.onStarted();
        Dialog dialog = this.shownDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 80 is Gravity.BOTTOM. Width MATCH_PARENT (-1) with height WRAP_CONTENT (-2)
                // gives a full-width panel only as tall as its content, unlike the full-screen
                // country picker.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -2;
                window.setAttributes(layoutParams);
                // Preselect Chinese, looking in the preferred languages first
                LanguageListItem found = null;
                Iterator preferred = LangNameHelper.preferredLanguages.iterator();
                while (preferred.hasNext()) {
                    LanguageListItem item = (LanguageListItem) preferred.next();
                    if ("cn".equals(item.getLang())) {
                        found = item;
                        break;
                    }
                }
                // The full list is searched only when the preferred list has no "cn" entry; if
                // neither has one, found stays null.
                if (found == null) {
                    Iterator it = LangNameHelper.allLanguages.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        LanguageListItem item = (LanguageListItem) it.next();
                        if ("cn".equals(item.getLang())) {
                            found = item;
                            break;
                        }
                    }
                }
                // The lookup runs on every start, but only an empty selection takes the result; an
                // existing one is left alone.
                if (this.selectedLanguage == null) {
                    this.selectedLanguage = found;
                }
            }
        }
    }

    @Override
    public final Dialog createDialog() {
        // A new showing starts from the "cn" entry again; a restart of the shown dialog keeps it.
        this.selectedLanguage = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_lang_select, null, false);
        // viewId follows each lookup, so the exception names the first missing view.
        int viewId = R.id.rv_content;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rv_content);
        if (recyclerView != null) {
            viewId = R.id.tv_cancel;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
            if (textView != null) {
                viewId = R.id.tv_ok;
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_ok);
                if (textView2 != null) {
                    viewId = R.id.tv_title;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (textView3 != null) {
                        WhiteNoiseItemBinding whiteNoiseItemBinding = new WhiteNoiseItemBinding((ConstraintLayout) inflate, recyclerView, textView, textView2, textView3, 9);
                        // The quaternary view gets action 0, which acts on the selection, and the
                        // tertiary view gets action 1, which only dismisses.
                        builder.setView(whiteNoiseItemBinding.getRoot());
                        ((TextView) whiteNoiseItemBinding.quaternary).setOnClickListener(new LanguageClickListener(this, 0));
                        ((TextView) whiteNoiseItemBinding.tertiary).setOnClickListener(new LanguageClickListener(this, 1));
                        requireContext();
                        this.layoutManager = new LinearLayoutManager(requireContext());
                        this.adapter = new MultiTypeAdapter(11);
                        ((RecyclerView) whiteNoiseItemBinding.secondary).setLayoutManager(this.layoutManager);
                        ((RecyclerView) whiteNoiseItemBinding.secondary).setAdapter(this.adapter);
                        List list = this.languages;
                        // A null or empty languages list skips setItems, leaving the adapter with
                        // no items.
                        if (list != null && !list.isEmpty()) {
                            this.adapter.setItems(this.languages);
                        }
                        // The item handler receives this dialog and is attached after the items
                        // are loaded.
                        this.adapter.payload = new SimulInterpResultHandler(3, this);
                        AlertDialog create = builder.create();
                        // An outside tap closes the list without running any
                        // LanguageClickListener, so the listener is not called.
                        create.setCanceledOnTouchOutside(true);
                        create.getWindow().setDimAmount(0.4f);
                        return create;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}

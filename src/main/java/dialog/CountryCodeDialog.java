/*
 * Shows a full-screen picker of country and phone codes, loaded from the phoneCode.json asset and
 * narrowed as the user types. createDialog builds the views, creates the CountryHolder adapter,
 * parses the asset into countryCodes and fills the list. The search view's query listener and the
 * adapter's item listener both receive this dialog. filterCountryCodes rebuilds the adapter's
 * items from countryCodes for a query, and onStarted stretches the window over the screen,
 * anchored to the bottom.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.audio.JsonUtil;
import app.chat.adapter.CountryHolder;
import app.util.ActivityContextHelper;
import app.listeners.ActionClickListener;
import app.listeners2.AuthPayCallback;
import app.listeners2.SimulInterpResultHandler;

public class CountryCodeDialog extends androidx.fragment.app.m_2 {
    public static final int NO_SELECTION;
    public androidx.appcompat.widget.u_2 binding;
    public TextCallback callback;
    public CountryHolder adapter;
    /**
     * filterCountryCodes reads this list but never changes it, so each query filters the complete
     * list rather than the previous result.
     */
    public List countryCodes;

    /**
     * Builds a new result list on every call, and an entry is kept when any one of three fields
     * matches. For example, the query "chi" keeps an entry whose English name is "China", because
     * both sides are lowercased first. Chinese names and phone codes are plain case-sensitive
     * substring checks, so "86" keeps a code of "86" or "+86".
     */
    public static void filterCountryCodes(CountryCodeDialog dialog, String query) {
        List filteredList = new ArrayList();
        if (com.google.android.material.textfield.e_2.L(query)) {
            dialog.adapter.setItems(dialog.countryCodes);
        }
        // countryCodes is assigned only in createDialog, so it must have run first. Otherwise this loop gets
        // a null list and throws.
        for (CountryCodeAndPhoneCode item : (List<CountryCodeAndPhoneCode>) dialog.countryCodes) {
            if (item.getChineseName().contains(query) || item.getEnglishName().toLowerCase().contains(query.toLowerCase()) || item.getPhoneCode().contains(query)) {
                filteredList.add(item);
            }
        }
        // When nothing matches, the adapter receives an empty list rather than keeping the earlier
        // results.
        dialog.adapter.setItems(filteredList);
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        // The shown dialog and its window may be null, so the layout changes apply only when both
        // exist.
        Dialog dialog = this.shownDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the picker
                // covers the whole screen from the bottom edge over a transparent window
                // background.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_country_code, null, false);
        // Each lookup stores its ID in viewId first, so the exception at the end names the first
        // view not found in ai_dialog_country_code.
        int viewId = R.id.cl_title_bar;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.cl_title_bar);
        if (constraintLayout != null) {
            viewId = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_back);
            if (imageView != null) {
                viewId = R.id.rv_code;
                RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rv_code);
                if (recyclerView != null) {
                    viewId = R.id.sv_search;
                    SearchView searchView = ViewBindings.findChildViewById(inflate, R.id.sv_search);
                    if (searchView != null) {
                        viewId = R.id.tv_title;
                        TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView != null) {
                            // The binding is kept in a field. Right after it is built, the search
                            // view is expanded and then loses focus, so the field shows open
                            // without holding focus when the picker appears.
                            this.binding = new androidx.appcompat.widget.u_2((FrameLayout) inflate, constraintLayout, imageView, recyclerView, searchView, textView, 11);
                            ((SearchView) this.binding.f).onActionViewExpanded();
                            ((SearchView) this.binding.f).clearFocus();
                            requireContext();
                            // The adapter is built with the isRtl result for the current context
                            // and stored in a field, because filterCountryCodes needs it later.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                            ((RecyclerView) this.binding.e).setLayoutManager(linearLayoutManager);
                            ((RecyclerView) this.binding.e).setAdapter(this.adapter = new CountryHolder(ActivityContextHelper.isRtl(requireContext())));
                            ((SearchView) this.binding.f).setOnQueryTextListener(new AuthPayCallback(2, this));
                            this.adapter.listener = new SimulInterpResultHandler(1, this);
                            Context context = requireContext();
                            StringBuilder builder2 = new StringBuilder();
                            // The asset is read line by line and the lines are joined without
                            // separators. try-with-resources closes the reader even when a read
                            // fails, and an IOException only prints its trace, so parsing
                            // continues with whatever text was read.
                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("phoneCode.json")))) {
                                while (true) {
                                    String readLine = reader.readLine();
                                    if (readLine == null) {
                                        break;
                                    }
                                    builder2.append(readLine);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The parsed list goes into countryCodes before it reaches the
                            // adapter, so later filtering starts from the full set.
                            List fromJson = (List) JsonUtil.fromJson(builder2.toString(), new CountryCodeListType().getType());
                            this.countryCodes = fromJson;
                            this.adapter.setItems(fromJson);
                            ((ImageView) this.binding.d).setOnClickListener(new ActionClickListener(25, this));
                            builder.setView((FrameLayout) this.binding.b);
                            AlertDialog create = builder.create();
                            // Unlike the other dialogs in this package, an outside tap closes the
                            // picker.
                            create.setCanceledOnTouchOutside(true);
                            create.getWindow().setDimAmount(0.4f);
                            return create;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    static {
        NO_SELECTION = 0;
    }
}

/*
 * Builds a picker dialog from dialog_picker: a RecyclerView filled by a CategoryListAdapter from
 * items, with selectedIndex pre-selected, plus a title and cancel/OK views. The public fields are
 * read only in createDialog, so they must be set before it runs. The OK view's ClickDispatcher
 * receives the adapter as well as this fragment, and a touch outside cancels the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.CategoryListAdapter;
import app.ai.adapter.ClickDispatcher;
import app.listeners.ActionClickListener;

import com.garnelix.audio.R;
import com.selviro.lib.util.StringUtil;

import java.util.List;

public class ListPickerDialogFragment extends m_2 {
    public static final int DEFAULT_VALUE = 0;

    public String title;
    /**
     * Raw List; when it is null, setItems is never called.
     */
    public List items;
    /**
     * As an int field it defaults to 0, so without an assignment the first position is passed to
     * setSelectedPosition.
     */
    public int selectedIndex;
    public ItemSelectListener listener;


    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_picker, null, false);
        // id follows each lookup, so the exception below names the first missing child of
        // dialog_picker; for example, tv_title if the list and both buttons are found.
        int id = R.id.rv_list;
        RecyclerView rvList = ViewBindings.findChildViewById(view, R.id.rv_list);
        if (rvList != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (tvCancel != null) {
                id = R.id.tv_ok;
                TextView tvOk = ViewBindings.findChildViewById(view, R.id.tv_ok);
                if (tvOk != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.view_width;
                        View viewWidth = ViewBindings.findChildViewById(view, R.id.view_width);
                        if (viewWidth != null) {
                            u_2 binding = new u_2((ConstraintLayout) view, rvList, tvCancel, tvOk, tvTitle,
                                    viewWidth, 6);
                            builder.setView(binding.getRoot());
                            // A null or empty title leaves the layout's own title text.
                            if (!StringUtil.isNullOrEmpty(title)) {
                                ((TextView) binding.f).setText(title);
                            }
                            CategoryListAdapter adapter = new CategoryListAdapter(1);
                            ((RecyclerView) binding.c).setAdapter(adapter);
                            if (items != null) {
                                adapter.setItems(items);
                            }
                            adapter.setSelectedPosition(selectedIndex);
                            ((TextView) binding.e).setOnClickListener(new ClickDispatcher(this, 7, adapter));
                            ((TextView) binding.d).setOnClickListener(new ActionClickListener(9, this));
                            Dialog ret = builder.create();
                            // Unlike the message and input dialogs, a touch outside closes this
                            // picker.
                            ret.setCanceledOnTouchOutside(true);
                            // Color 0 makes the window background transparent, and 0.4f dims what
                            // lies behind.
                            ret.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_VALUE));
                            ret.getWindow().setDimAmount(0.4f);
                            return ret;
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

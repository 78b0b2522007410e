/*
 * Builds a wheel picker dialog from dialog_picker2: an OptionWheelLayout showing items and styled
 * in code, with cancel and OK views. The wheel always starts at position 0, and the OK view's
 * ClickDispatcher receives the binding as well as this fragment. A touch outside cancels the
 * dialog, and a missing child view makes createDialog throw.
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
import androidx.viewbinding.ViewBindings;

import app.bluetooth.upgrade.DialogListener;
import app.ai.adapter.ClickDispatcher;
import app.listeners.ActionClickListener;

import com.garnelix.audio.R;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.selviro.lib.util.DisplayUtil;

import java.util.List;

public class OptionPickerDialogFragment extends m_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw List passed to the wheel's setData; when it is null, setData is not called.
     */
    public List items;
    public DialogListener listener;


    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_picker2, null, false);
        // id names the view being looked up, so the throw reports the first one absent; for
        // example, wheel_option when the other four views exist.
        int id = R.id.tv_cancel;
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
                        id = R.id.wheel_option;
                        OptionWheelLayout wheelOption = ViewBindings.findChildViewById(view, R.id.wheel_option);
                        if (wheelOption != null) {
                            u_2 binding = new u_2((ConstraintLayout) view, tvCancel, tvOk, tvTitle, viewWidth,
                                    wheelOption, 5);
                            builder.setView(binding.getRoot());
                            BaseWheelLayout wheelLayout = (OptionWheelLayout) binding.g;
                            // The indicator is on and the atmospheric effect off, with a
                            // transparent curtain using corner setting 1 and a 50 dp radius
                            // converted by DisplayUtil.dpToPx.
                            wheelLayout.setIndicatorEnabled(true);
                            wheelLayout.setAtmosphericEnabled(false);
                            wheelLayout.setCurtainColor(getContext().getColor(R.color.transparent));
                            wheelLayout.setCurtainCorner(1);
                            wheelLayout.setCurtainRadius(DisplayUtil.dpToPx(getContext(), 50f));
                            // Three rows are visible. The selected row uses text_color2 and the
                            // others hint_text_color, both at 14 sp converted to pixels, so only
                            // colour marks the selection.
                            wheelLayout.setVisibleItemCount(3);
                            wheelLayout.setSelectedTextColor(getContext().getColor(R.color.text_color2));
                            wheelLayout.setTextColor(getContext().getColor(R.color.hint_text_color));
                            wheelLayout.setSelectedTextSize(DisplayUtil.spToPx(getContext(), 14f));
                            wheelLayout.setTextSize(DisplayUtil.spToPx(getContext(), 14f));
                            if (items != null) {
                                ((OptionWheelLayout) binding.g).setData(items);
                            }
                            ((OptionWheelLayout) binding.g).setDefaultPosition(0);
                            ((TextView) binding.d).setOnClickListener(new ClickDispatcher(this, 6, binding));
                            ((TextView) binding.c).setOnClickListener(new ActionClickListener(8, this));
                            Dialog ret = builder.create();
                            // Touching outside closes the dialog, as in ListPickerDialogFragment
                            // and unlike the message and input dialogs.
                            ret.setCanceledOnTouchOutside(true);
                            // Transparent background via color 0, with a 40% dim behind it.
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

/*
 * Shows a wheel picker for choosing one entry from options, built from the layout
 * ai_dialog_picker. createDialog finds the OK button, a divider and the option wheel, wraps them
 * in a PermissionMediaHelper binding and styles the wheel. It then loads the options and selects
 * defaultPosition. Last, it gives the OK button a ClickDispatcher, together with this fragment,
 * code 23 and the binding. Set options and defaultPosition before the dialog is built, since they
 * are read only there.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.ClickDispatcher;

import com.garnelix.audio.R;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

import app.permission.PermissionMediaHelper;

public class OptionPickerDialogFragment extends androidx.fragment.app.m_2 {
    /**
     * The wheel starts on the first option unless defaultPosition is changed before createDialog.
     */
    public static final int DEFAULT_POSITION = 0;

    public int defaultPosition = DEFAULT_POSITION;
    public OptionPresenter callback;
    public List options;

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_picker, null, false);
        // As in the other dialogs, i tracks the id being looked up, so the exception below names
        // the missing view.
        int i = R.id.tv_ok;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_ok);
        if (textView != null) {
            i = R.id.view_height_line;
            View view = ViewBindings.findChildViewById(inflate, R.id.view_height_line);
            if (view != null) {
                i = R.id.wheel_option;
                OptionWheelLayout optionWheelLayout = ViewBindings.findChildViewById(inflate, R.id.wheel_option);
                if (optionWheelLayout != null) {
                    PermissionMediaHelper aiDialogPickerBinding = new PermissionMediaHelper((ConstraintLayout) inflate, textView, view, optionWheelLayout, 21, 0);
                    builder.setView(aiDialogPickerBinding.getConstraintRoot());
                    BaseWheelLayout wheelLayout = (OptionWheelLayout) aiDialogPickerBinding.quaternary;
                    // The wheel uses a curtain on the selected row instead of indicator lines and
                    // shows three rows. The curtain colour comes from resources and its radius is
                    // 5 dp.
                    wheelLayout.setIndicatorEnabled(false);
                    wheelLayout.setCurtainEnabled(true);
                    wheelLayout.setAtmosphericEnabled(true);
                    wheelLayout.setCurtainColor(getContext().getColor(R.color.ai_picker_selected_item_bg_color));
                    wheelLayout.setCurtainCorner(1);
                    wheelLayout.setCurtainRadius(com.bumptech.glide.d_2.dpToPx(getContext(), 5.0f));
                    wheelLayout.setVisibleItemCount(3);
                    wheelLayout.setSelectedTextBold(false);
                    wheelLayout.setSelectedTextColor(getContext().getColor(R.color.ai_text_color));
                    wheelLayout.setTextColor(getContext().getColor(R.color.ai_text_color));
                    // Text sizes are converted from sp to pixels by hand: the value is multiplied
                    // by scaledDensity, then 0.5 is added and the result is cast to int to round.
                    // With scaledDensity 3.0, the selected size is 17 × 3 + 0.5 = 51.5, cast to 51
                    // px. The other rows are 15 × 3 + 0.5 = 45.5, cast to 45 px.
                    wheelLayout.setSelectedTextSize((int) (17.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
                    wheelLayout.setTextSize((int) (15.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
                    List list = options;
                    // A null options list is skipped rather than passed to setData, and the
                    // default position is still applied.
                    if (list != null) {
                        ((OptionWheelLayout) aiDialogPickerBinding.quaternary).setData(list);
                    }
                    ((OptionWheelLayout) aiDialogPickerBinding.quaternary).setDefaultPosition(defaultPosition);
                    ((TextView) aiDialogPickerBinding.secondary).setOnClickListener(new ClickDispatcher(this, 23, aiDialogPickerBinding));
                    Dialog create = builder.create();
                    // Unlike ConfirmDialogFragment, a touch outside always closes this picker.
                    create.setCanceledOnTouchOutside(true);
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    create.getWindow().setDimAmount(0.4f);
                    return create;
                }
            }
        }
        // Reached only when one of the three views is missing. The message names the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

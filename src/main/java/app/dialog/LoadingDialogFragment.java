/*
 * Builds a loading dialog from dialog_loading: an image given a rotation animation and a text view
 * that shows message when one is set. Touches outside do not close it, and the window is
 * transparent over a 40% dim.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.viewbinding.ViewBindings;

import app.binding.BindingHolder;

import com.garnelix.audio.R;
import com.selviro.lib.util.AnimUtil;
import com.selviro.lib.util.StringUtil;

public class LoadingDialogFragment extends m_2 {
    public String message;


    @Override
    public final void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        Handler handler = new Handler();
    }


    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_loading, null, false);
        // id follows each lookup, so the exception names the first missing view; for example, if
        // iv_loading is found but tv_msg is not, the message ends with tv_msg's resource name.
        int id = R.id.iv_loading;
        ImageView ivLoading = ViewBindings.findChildViewById(view, R.id.iv_loading);
        if (ivLoading != null) {
            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg);
            if (tvMsg != null) {
                // The text is set through the holder's secondView field and the rotation is
                // started on its firstView field.
                BindingHolder binding = new BindingHolder((ConstraintLayout) view, ivLoading, tvMsg, 7, 0);
                // A null or empty message skips setText, so the layout's default text stays.
                if (!StringUtil.isNullOrEmpty(message)) {
                    ((TextView) binding.secondView).setText(message);
                }
                AnimUtil.startRotateAnimation((ImageView) binding.firstView, 1f);
                builder.setView(binding.getRoot());
                Dialog ret = builder.create();
                ret.setCanceledOnTouchOutside(false);
                ret.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ret.getWindow().setDimAmount(0.4f);

                return ret;
            }
        }
        // A required child view is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.m_2;

import com.garnelix.audio.R;

import app.bluetooth.upgrade.DialogListener;

/**
 * First-start dialog asking the user to accept the User Agreement and Privacy Policy (both
 * open from links in the text); listener hears onConfirm (accepted) or onCancel (refused).
 */
public class PolicyDialog extends m_2 {
    public DialogListener listener;

    @Override
    public Dialog createDialog() {
        Context context = requireActivity();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(context);
        String text = context.getString(R.string.login_agree_tips);
        SpannableString spannable = new SpannableString(text);
        // The documents' names as the text shows them in the current language.
        linkPart(spannable, text, context.getString(R.string.user_agreement_2), 0);
        linkPart(spannable, text, context.getString(R.string.privacy_policy_2), 1);
        message.setText(spannable);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        TextView refuse = new TextView(context);
        refuse.setText(android.R.string.cancel);
        refuse.setPadding(pad, pad / 2, pad, pad / 2);
        refuse.setOnClickListener(new PickerButtonListener(this, 1));
        TextView accept = new TextView(context);
        accept.setText(R.string.ok);
        accept.setPadding(pad, pad / 2, pad, pad / 2);
        accept.setOnClickListener(new PickerButtonListener(this, 0));
        buttons.addView(refuse);
        buttons.addView(accept);
        root.addView(buttons);

        Dialog dialog = new AlertDialog.Builder(context).setView(root).create();
        // The choice is required: neither back nor an outside tap closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    /** Makes the named document a link where its name appears in the text (kind 0 agreement, 1 policy). */
    private static void linkPart(SpannableString spannable, String text, String name, int kind) {
        int start = text.indexOf(name);
        if (start >= 0) {
            spannable.setSpan(new PolicyLinkSpan(kind), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

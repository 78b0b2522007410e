/*
 * Builds the check box label from the login tips string. The privacy-policy and user-agreement
 * phrases are found inside it, and each gets an AgreementSpan tagged 0 or 1, the primary color and
 * bold type. LinkMovementMethod lets taps on those ranges reach the spans.
 */
package com.garnelix.audio.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garnelix.audio.R;

import widget.AgreementSpan;

public class AgreementCheckBox extends AppCompatCheckBox {

    public AgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Context context2 = getContext();

        String privacy = context2.getString(R.string.privacy_policy_2);
        String agreement = context2.getString(R.string.user_agreement_2);
        String agreeTips = context2.getString(R.string.login_agree_tips);

        // Both phrases must occur in the tips string, because indexOf returns -1 otherwise and
        // setSpan throws for that start. Only the first occurrence of each phrase is marked.
        int privacyStart = agreeTips.indexOf(privacy);
        int privacyEnd = privacyStart + privacy.length();
        int agreementStart = agreeTips.indexOf(agreement);
        int agreementEnd = agreementStart + agreement.length();

        SpannableString spannableString = new SpannableString(agreeTips);

        // End offsets are exclusive, so a phrase at index 10 with length 6 covers characters 10
        // through 15.
        spannableString.setSpan(new AgreementSpan(0), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(1), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(context2.getColor(R.color.primary_color)), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(context2.getColor(R.color.primary_color)), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Lets touches on the text reach clickable spans instead of only toggling the box.
        setMovementMethod(LinkMovementMethod.getInstance());

        setText(spannableString);
    }

}

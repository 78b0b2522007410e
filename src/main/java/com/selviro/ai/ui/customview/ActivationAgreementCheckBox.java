package com.selviro.ai.ui.customview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The "I agree to the activation agreement" box of the payment screen; links in its text open on tap. */
public class ActivationAgreementCheckBox extends AppCompatCheckBox {
    public ActivationAgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

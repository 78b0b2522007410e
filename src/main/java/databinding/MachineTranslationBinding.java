package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_machine_translation (built by com.selviro.ai.ui.MachineTranslationActivity); extra fields are the names other callers give the same views. */
public final class MachineTranslationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText etInputText;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivClear;
    public final ImageView ivCopy;
    public final ImageView ivPlay;
    public final ImageView ivPlayType;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final TextView tvOutput;
    public final TextView tvTranslation;
    public final EditText etInput;
    public final EditText inputText;
    public final ImageView ivSpeaker;
    public final TextView outputText;
    public final TextView resultText;
    public final TextView tvResult;
    public final TextView sourceLangText;
    public final TextView tvLangIn;
    public final TextView targetLangText;
    public final TextView tvLangOut;

    public MachineTranslationBinding(ConstraintLayout rootView, EditText etInputText, ImageView ivBack, ImageView ivChange, ImageView ivClear, ImageView ivCopy, ImageView ivPlay, ImageView ivPlayType, LinearLayout llLanguageIn, LinearLayout llLanguageOut, TextView tvLanguageIn, TextView tvLanguageOut, TextView tvOutput, TextView tvTranslation) {
        this.rootView = rootView;
        this.etInputText = this.etInput = this.inputText = etInputText;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivClear = ivClear;
        this.ivCopy = ivCopy;
        this.ivPlay = this.ivSpeaker = ivPlay;
        this.ivPlayType = ivPlayType;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.tvLanguageIn = this.sourceLangText = this.tvLangIn = tvLanguageIn;
        this.tvLanguageOut = this.targetLangText = this.tvLangOut = tvLanguageOut;
        this.tvOutput = this.outputText = this.resultText = this.tvResult = tvOutput;
        this.tvTranslation = tvTranslation;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}

/*
 * Observer for MachineTranslationActivity. Type 0 writes a TranslateData's output text into
 * outputText. Any other type shows the ErrorMsg's toString as a toast. The value's class must
 * match the type given to the constructor, otherwise the cast throws.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.ui.MachineTranslationActivity;

import databinding.MachineTranslationBinding;

import app.work.ToastHelper;

public final class MachineTranslationObserver implements Observer {
    public final int type;
    public final MachineTranslationActivity activity;

    public MachineTranslationObserver(MachineTranslationActivity machineTranslationActivity, int type) {
        this.type = type;
        this.activity = machineTranslationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MachineTranslationActivity machineTranslationActivity = this.activity;
        switch (this.type) {
            case 0:
                TranslateData data = (TranslateData) obj;
                ((MachineTranslationBinding) machineTranslationActivity.binding).outputText.setText(data.getOutText());
                return;
            default:
                String message = ((ErrorMsg) obj).toString();
                ToastHelper.showToast(machineTranslationActivity, message);
                return;
        }
    }
}

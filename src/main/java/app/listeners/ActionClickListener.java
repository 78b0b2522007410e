/*
 * Routes a click to one small handler picked by the integer action fixed at construction, and
 * casts the shared target object to the type that action expects. Most actions either finish an
 * activity or close a dialog fragment. Others clear or mask an input field, call into classes of
 * the Material datepicker and textfield packages, switch a torch, stop a service, or step back
 * through web history. The action and the target must match, because a target of the wrong type
 * throws ClassCastException at the cast. Any number without its own case, such as 12 or a negative
 * value, runs the CommonEditDialog branch.
 */
package app.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;

import app.dialog.IconDialogFragment;
import app.dialog.InputDialogFragment;
import app.dialog.ListPickerDialogFragment;
import app.dialog.OptionPickerDialogFragment;
import app.dialog.PrivacyDialog;
import camera.TorchController;
import com.garnelix.audio.ui.DeviceScanActivity;
import com.garnelix.audio.ui.ProductPublishActivity;
import com.garnelix.audio.ui.ProductShopActivity;
import com.garnelix.audio.ui.WebActivity;
import com.garnelix.audio.ui.WhiteNoiseActivity;
import com.king.camera.scan.BaseCameraScanActivity;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.SimulInterpListActivity;
import dialog.CommonEditDialog;
import dialog.CountryCodeDialog;

/**
 * 通用点击事件：返回、关闭弹窗等
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the values 0–11 and 13–25 have their own cases, and every
     * other value uses the default branch.
     */
    public final int action;
    /**
     * The screen, dialog, holder or service the chosen branch acts on; it is stored untyped and
     * cast inside each case, so it must be the type that case names.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // Actions 0–4, 18–21 and 23 each finish their target activity with no check first,
            // unlike actions 22 and 24, which may keep the screen open.
            case 0: {
                int i0 = DeviceScanActivity.DEFAULT_STATE;
                ((DeviceScanActivity) target).finish(); // 回退
                break;
            }
            case 1: {
                int i1 = ProductPublishActivity.DEFAULT_STATE;
                ((ProductPublishActivity) target).finish(); // 回退
                break;
            }
            case 2: {
                int i2 = ProductShopActivity.DEFAULT_STATE;
                ((ProductShopActivity) target).finish(); // 回退
                break;
            }
            case 3: {
                int i3 = WebActivity.DEFAULT_FLAG;
                ((WebActivity) target).finish(); // 回退
                break;
            }
            case 4: {
                int i4 = WhiteNoiseActivity.DEFAULT_FLAG;
                ((WhiteNoiseActivity) target).finish(); // 回退
                break;
            }
            case 5: {
                // The dialog is closed first and its listener is told through onDismiss2 only
                // afterwards; with no listener set, the dialog just closes. MoreSettingCallbacks,
                // set as this listener by MoreSettingClickListener, does nothing in onDismiss2.
                InputDialogFragment dialog = (InputDialogFragment) target;
                int i5 = InputDialogFragment.DEFAULT_VALUE;
                dialog.dismissInternal(false, false); // 关闭弹窗
                if (dialog.listener != null) {
                    dialog.listener.onDismiss2();
                }
                break;
            }
            case 6: {
                s3_2 holder = (s3_2) target;
                int i6 = InputDialogFragment.DEFAULT_VALUE;
                // holder.g is cast to EditText, so it must hold one; only that field changes, and
                // no dialog is closed or notified.
                EditText text = (EditText) holder.g;
                text.setText(""); // 清空内容
                break;
            }
            case 7: {
                // Plain dismissal, as in actions 9, 10 and 25: unlike actions 5 and 8, no listener
                // is called.
                IconDialogFragment dialog = (IconDialogFragment) target;
                int i7 = IconDialogFragment.DEFAULT_VALUE;
                dialog.dismissInternal(false, false); // 关闭弹窗
                break;
            }
            case 8: {
                // Same order as action 5: close first, then call onDismiss2 if a listener is set.
                OptionPickerDialogFragment dialog = (OptionPickerDialogFragment) target;
                int i8 = OptionPickerDialogFragment.DEFAULT_VALUE;
                dialog.dismissInternal(false, false); // 关闭弹窗
                if (dialog.listener != null) {
                    dialog.listener.onDismiss2();
                }
                break;
            }
            case 9: {
                ListPickerDialogFragment dialog = (ListPickerDialogFragment) target;
                int i9 = ListPickerDialogFragment.DEFAULT_VALUE;
                dialog.dismissInternal(false, false); // 关闭弹窗
                break;
            }
            case 10: {
                PrivacyDialog dialog = (PrivacyDialog) target;
                int i10 = PrivacyDialog.DEFAULT_FLAG;
                dialog.dismissInternal(false, false); // 关闭弹窗
                break;
            }
            case 11: {
                com.google.android.material.datepicker.t_2 picker = (com.google.android.material.datepicker.t_2) target;
                picker.I1.setEnabled(picker.e0().D());
                picker.G1.toggle();
                // v1 flips between two values: 1 becomes 0, and 0 or any other value becomes 1.
                picker.v1 = picker.v1 == 1 ? 0 : 1;
                // j0 receives G1 only after the toggle on the line above, so it sees the new
                // state.
                picker.j0(picker.G1);
                picker.i0();
                break;
            }

            case 13: {
                com.google.android.material.textfield.c_2 layout = (com.google.android.material.textfield.c_2) target;
                EditText text = layout.i;
                // When layout.i is null, nothing happens and q() is not called; when getText()
                // returns null, the clear is skipped but q() still runs.
                if (text != null) {
                    Editable et = text.getText();
                    if (et != null) {
                        et.clear();
                    }
                    layout.q();
                }
                break;
            }
            case 14:
                ((com.google.android.material.textfield.k_2) target).u();
                break;
            case 15: {
                com.google.android.material.textfield.u_2 layout2 = (com.google.android.material.textfield.u_2) target;
                TextView text2 = layout2.f;
                if (text2 != null) {
                    // The caret position is read before the transformation method changes and is
                    // put back afterwards, so the cursor stays where it was after the toggle.
                    // getSelectionEnd() returns -1 when there is no selection, and then nothing is
                    // restored.
                    int selection = text2.getSelectionEnd();
                    TextView otherText2 = layout2.f;
                    // Masked means the current transformation is a PasswordTransformationMethod;
                    // any other method, or none, counts as clear text, so the next tap masks it.
                    boolean masked = otherText2 != null && otherText2.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (masked) {
                        // 当前密码隐藏, 改为明文显示
                        layout2.f.setTransformationMethod(null);
                    } else {
                        // 当前明文显示, 改为隐藏
                        layout2.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        layout2.f.setSelection(selection);
                    }
                    // q() runs after every toggle, whether the text became masked or visible.
                    layout2.q();
                }
                break;
            }

            case 16: {
                BaseCameraScanActivity activity = (BaseCameraScanActivity) target;
                // Nothing happens when C is null. The requested torch state is the opposite of
                // C.isTorchOn(), so an off torch yields true.
                if (activity.C != null) {
                    boolean enable = !activity.C.isTorchOn();
                    TorchController controller = activity.C.torchController;
                    // 只有带闪光灯的相机才切换手电筒
                    if (controller != null && controller.getCameraInfo().hasFlashUnit()) {
                        activity.C.torchController.getCameraControl().enableTorch(enable);
                    }
                    // B's selected state follows the requested value even when there is no flash
                    // unit and enableTorch is never called.
                    if (activity.B != null) {
                        activity.B.setSelected(enable);
                    }
                }
                break;
            }
            case 17: {
                CallTransFloatWindowService service = (CallTransFloatWindowService) target;
                CallTransFloatWindowService latest = CallTransFloatWindowService.instance;
                // Ends the service this listener acts on; no other cleanup happens in this branch.
                service.stopSelf(); // 关闭服务
                break;
            }
            case 18: {
                int i18 = AuthDeviceListActivity.REQUEST_CODE;
                ((AuthDeviceListActivity) target).finish(); // 回退
                break;
            }
            case 19: {
                int i19 = CallTransInfoListActivity.NONE;
                ((CallTransInfoListActivity) target).finish(); // 返回
                break;
            }
            case 20: {
                int i20 = FeedbackActivity.DEFAULT_CODE;
                ((FeedbackActivity) target).finish(); // 回退
                break;
            }
            case 21: {
                int i21 = LogFileActivity.NO_FLAG;
                ((LogFileActivity) target).finish(); // 回退
                break;
            }
            case 22: {
                // 录音中则弹窗提示，否则回退
                RecordActivity activity = (RecordActivity) target;
                // No state is kept here: each tap re-reads engine.isRunning(), so once the engine
                // stops, the next tap finishes the activity.
                if (activity.viewModel.engine.isRunning()) {
                    activity.showTipDialog();
                } else {
                    activity.finish(); // 回退
                }
                break;
            }
            case 23: {
                int i23 = SimulInterpListActivity.DEFAULT_FLAG;
                ((SimulInterpListActivity) target).finish(); // 回退
                break;
            }
            case 24: {
                // 回退
                com.selviro.ai.ui.WebActivity activity = (com.selviro.ai.ui.WebActivity) target;
                int i24 = com.selviro.ai.ui.WebActivity.DEFAULT_VALUE;
                // Web history is used up first. With two earlier pages in history, the first two
                // taps go back one page each, and only the third tap finishes the activity.
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack();
                } else {
                    activity.finish();
                }
                break;
            }
            case 25: {
                CountryCodeDialog dialog = (CountryCodeDialog) target;
                int i25 = CountryCodeDialog.NO_SELECTION;
                dialog.dismissInternal(false, false); // 关闭弹窗
                break;
            }
            default: {
                // 编辑操作弹窗
                CommonEditDialog dialog = (CommonEditDialog) target;
                // confirmed is cleared before the dialog is closed and before onDismiss runs.
                dialog.confirmed = false;
                dialog.dismissInternal(false, false); // 关闭弹窗
                if (dialog.listener != null) {
                    dialog.listener.onDismiss();
                }
                break;
            }
        }
    }
}

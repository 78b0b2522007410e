/*
 * Lets the user choose, for each earbud side, which function each click gesture triggers.
 * createPresenter inflates the layout and checks every required child view. initData gets the
 * DeviceSideViewModel, observes connection status and UI info, and defaults the side to left.
 * initListener gives every row and side control a KeySettingClickListener with its own index.
 * showFunctionPicker reads the current function for the chosen side and gesture from the view
 * model's UiInfo and opens the shared list dialog. It relies on viewModel, which only initData
 * assigns, so initData must have run before the picker is opened.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.c0_2;
import androidx.viewbinding.ViewBindings;

import binding.KeySettingBinding;

import com.garnelix.audio.R;
import com.garnelix.audio.data.DeviceSide;
import com.garnelix.audio.data.UiInfo;
import com.garnelix.audio.ui.base.BaseActivity;

import product.DeviceStatus;

import app.dialog.ListPickerDialogFragment;

import app.settings.ClickType;
import app.settings.KeyFunctionType;

import app.listeners.KeySettingClickListener;
import app.listeners.KeySettingObserver;

import app.core.d2_2;

import app.device.DeviceManager;

import q2.a_2;

import app.viewmodel.DeviceSideViewModel;
import callback.ViewModelCallback;

import java.util.ArrayList;
import java.util.List;

public class KeySettingActivity extends BaseActivity<KeySettingBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * One picker instance serves every gesture: showFunctionPicker overwrites its items, listener
     * and selectedIndex on each call and refuses to show it again while it is still added.
     */
    public final ListPickerDialogFragment dialog = new ListPickerDialogFragment();
    /**
     * Assigned in initData; its uiInfoData, deviceSide and requestQueue are read and written both
     * there and in showFunctionPicker.
     */
    public DeviceSideViewModel viewModel;

    @Override
    public final a_2 createPresenter() {
        // Inflated with no parent and attachToRoot false; the root is later cast to LinearLayout,
        // so the layout's root must be a LinearLayout or that cast throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_key_setting, null, false);
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null it still names the failing view. For example, if ll_four_click is absent, missingId
        // is R.id.ll_four_click when the nested chain stops.
        int missingId = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            missingId = R.id.iv_device_left;
            ImageView ivDeviceLeft = ViewBindings.findChildViewById(view, R.id.iv_device_left);
            if (ivDeviceLeft != null) {
                missingId = R.id.iv_device_right;
                ImageView ivDeviceRight = ViewBindings.findChildViewById(view, R.id.iv_device_right);
                if (ivDeviceRight != null) {
                    missingId = R.id.ll_double_click;
                    LinearLayout llDoubleClick = ViewBindings.findChildViewById(view, R.id.ll_double_click);
                    if (llDoubleClick != null) {
                        missingId = R.id.ll_five_click;
                        LinearLayout llFiveClick = ViewBindings.findChildViewById(view, R.id.ll_five_click);
                        if (llFiveClick != null) {
                            missingId = R.id.ll_four_click;
                            LinearLayout llFourClick = ViewBindings.findChildViewById(view, R.id.ll_four_click);
                            if (llFourClick != null) {
                                missingId = R.id.ll_long_click;
                                LinearLayout llLongClick = ViewBindings.findChildViewById(view, R.id.ll_long_click);
                                if (llLongClick != null) {
                                    missingId = R.id.ll_one_click;
                                    LinearLayout llOneClick = ViewBindings.findChildViewById(view, R.id.ll_one_click);
                                    if (llOneClick != null) {
                                        missingId = R.id.ll_three_click;
                                        LinearLayout llThreeClick = ViewBindings.findChildViewById(view, R.id.ll_three_click);
                                        if (llThreeClick != null) {
                                            missingId = R.id.tv_double_click_fun;
                                            TextView tvDoubleClickFun = ViewBindings.findChildViewById(view, R.id.tv_double_click_fun);
                                            if (tvDoubleClickFun != null) {
                                                missingId = R.id.tv_five_click_fun;
                                                if (ViewBindings.findChildViewById(view, R.id.tv_five_click_fun) != null) {
                                                    missingId = R.id.tv_four_click_fun;
                                                    if (ViewBindings.findChildViewById(view, R.id.tv_four_click_fun) != null) {
                                                        missingId = R.id.tv_left_ear;
                                                        TextView tvLeftEar = ViewBindings.findChildViewById(view, R.id.tv_left_ear);
                                                        if (tvLeftEar != null) {
                                                            missingId = R.id.tv_long_press_fun;
                                                            TextView tvLongPressFun = ViewBindings.findChildViewById(view,
                                                                    R.id.tv_long_press_fun);
                                                            if (tvLongPressFun != null) {
                                                                missingId = R.id.tv_one_click_fun;
                                                                TextView tvOneClickFun = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_one_click_fun);
                                                                if (tvOneClickFun != null) {
                                                                    missingId = R.id.tv_right_ear;
                                                                    TextView tvRightEar = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_right_ear);
                                                                    if (tvRightEar != null) {
                                                                        missingId = R.id.tv_three_click_fun;
                                                                        TextView tvThreeClickFun = ViewBindings.findChildViewById(view,
                                                                                R.id.tv_three_click_fun);
                                                                        if (tvThreeClickFun != null) {
                                                                            missingId = R.id.view_line4;
                                                                            View viewLine4 = ViewBindings.findChildViewById(view, R.id.view_line4);
                                                                            if (viewLine4 != null) {
                                                                                missingId = R.id.view_line5;
                                                                                View viewLine5 = ViewBindings.findChildViewById(view, R.id.view_line5);
                                                                                if (viewLine5 != null) {
                                                                                    // Views are passed positionally and must follow the
                                                                                    // KeySettingBinding constructor's parameter order
                                                                                    // exactly; two views of the same type in swapped
                                                                                    // positions would still compile but bind the wrong
                                                                                    // widgets.
                                                                                    return new KeySettingBinding((LinearLayout) view,
                                                                                            ivArrow, ivDeviceLeft, ivDeviceRight,
                                                                                            llDoubleClick, llFiveClick, llFourClick,
                                                                                            llLongClick, llOneClick, llThreeClick,
                                                                                            tvDoubleClickFun, tvLeftEar, tvLongPressFun,
                                                                                            tvOneClickFun, tvRightEar, tvThreeClickFun,
                                                                                            viewLine4, viewLine5);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; getResourceName turns the numeric id
        // into its readable package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        nc.c_2 holder = new nc.c_2(this);
        viewModel = (DeviceSideViewModel) holder.c(DeviceSideViewModel.class);
        // Observers are told apart only by their index: 0 here for connection status and 1 below
        // for UI info.
        viewModel.getConnectionStatus().observe(this, new KeySettingObserver(this, 0));
        // create and request the UI info on first use
        if (viewModel.uiInfoData == null) {
            viewModel.uiInfoData = new c0_2();
            // The null check means the UI-info request is queued once per view-model instance,
            // because the same block in showFunctionPicker sees uiInfoData already set afterwards.
            viewModel.requestQueue.add(new ViewModelCallback(2, viewModel));
            viewModel.requestQueue.start();
        }
        // Must come after the null check above; observing a null uiInfoData would throw.
        viewModel.uiInfoData.observe(this, new KeySettingObserver(this, 1));
        // Matches the left label being selected on the next line. Only the label is updated here;
        // the device image scales change only through updateSideSelection.
        viewModel.deviceSide = DeviceSide.LEFT;
        presenter.tvLeftEar.setSelected(true); // default select left side
    }

    @Override
    public final void initListener() {
        // Each control gets its own index so a single listener class can tell which one fired. The
        // indexes do not follow screen order: ivDeviceRight uses 1 and ivDeviceLeft uses 10.
        presenter.ivArrow.setOnClickListener(new KeySettingClickListener(this, 0));
        presenter.llOneClick.setOnClickListener(new KeySettingClickListener(this, 2));
        presenter.llDoubleClick.setOnClickListener(new KeySettingClickListener(this, 3));
        presenter.llThreeClick.setOnClickListener(new KeySettingClickListener(this, 4));
        presenter.llLongClick.setOnClickListener(new KeySettingClickListener(this, 5));
        presenter.llFourClick.setOnClickListener(new KeySettingClickListener(this, 6));
        presenter.llFiveClick.setOnClickListener(new KeySettingClickListener(this, 7));
        presenter.tvLeftEar.setOnClickListener(new KeySettingClickListener(this, 8));
        presenter.tvRightEar.setOnClickListener(new KeySettingClickListener(this, 9));
        presenter.ivDeviceLeft.setOnClickListener(new KeySettingClickListener(this, 10));
        presenter.ivDeviceRight.setOnClickListener(new KeySettingClickListener(this, 1));
    }

    @Override
    public final void initView() {
        DeviceStatus status = DeviceManager.INSTANCE.getStatus();
        // Returning early also skips the hiding below, so without a status the four- and
        // five-click rows and their dividers keep whatever visibility the layout gives them.
        if (status == null) return;
        presenter.ivDeviceLeft.setImageResource(status.getLeftIconRes());
        presenter.ivDeviceRight.setImageResource(status.getRightIconRes());

        // four and five click rows are hidden together with their divider lines
        presenter.llFourClick.setVisibility(View.GONE);
        presenter.viewLine4.setVisibility(View.GONE);
        presenter.llFiveClick.setVisibility(View.GONE);
        presenter.viewLine5.setVisibility(View.GONE);
    }

    /**
     * Only updates the views and leaves viewModel.deviceSide unchanged. The chosen side keeps full
     * scale and the other shrinks to 0.72. For example, RIGHT gives the left image 0.72 and the
     * right image 1.0. A null side selects neither label and shrinks both images.
     */
    public final void updateSideSelection(DeviceSide side) {
        presenter.tvLeftEar.setSelected(side == DeviceSide.LEFT);
        presenter.tvRightEar.setSelected(side == DeviceSide.RIGHT);
        presenter.ivDeviceLeft.setScaleX(side == DeviceSide.LEFT ? 1.0f : 0.72f);
        presenter.ivDeviceLeft.setScaleY(side == DeviceSide.LEFT ? 1.0f : 0.72f);
        presenter.ivDeviceRight.setScaleX(side == DeviceSide.RIGHT ? 1.0f : 0.72f);
        presenter.ivDeviceRight.setScaleY(side == DeviceSide.RIGHT ? 1.0f : 0.72f);
    }

    public final void showFunctionPicker(ClickType clickType) {
        // Makes taps no-ops while the dialog is already added, while the activity is not resumed
        // or after it is destroyed, so repeated taps never stack a second fragment.
        if (dialog.isAdded() || !resumed || isDestroyed()) {
            return;
        }
        // create and request the UI info on first use
        if (viewModel.uiInfoData == null) {
            viewModel.uiInfoData = new c0_2();
            viewModel.requestQueue.add(new ViewModelCallback(2, viewModel));
            viewModel.requestQueue.start();
        }
        // Uses the LiveData's current value only. Until the request answers, the value is null and
        // the tap silently does nothing.
        UiInfo info = (UiInfo) viewModel.uiInfoData.getValue();
        DeviceSide side = viewModel.deviceSide;
        if (info == null || side == null) {
            return;
        }
        List<KeyFunctionType> uiFunctionList = info.getUiFunctionList();
        // A null or empty function list opens no dialog, since there would be nothing to choose.
        if (uiFunctionList == null || uiFunctionList.isEmpty()) {
            return;
        }
        // NONE stays the result for any gesture ordinal outside 1..6, such as ordinal 0.
        KeyFunctionType currentFun = KeyFunctionType.NONE;
        if (side == DeviceSide.LEFT) {
            // Ordinals map as 1 one click, 2 two clicks, 3 three clicks, 4 long press, 5 four
            // clicks, 6 five clicks. Note that ordinal 4 is the long press, not the four-click
            // gesture; the right side uses the same mapping.
            switch (clickType.ordinal()) {
                case 1: currentFun = info.getLeftOneClickFunction(); break;
                case 2: currentFun = info.getLeftTwoClickFunction(); break;
                case 3: currentFun = info.getLeftThreeClickFunction(); break;
                case 4: currentFun = info.getLeftLongClickFunction(); break;
                case 5: currentFun = info.getLeftFourClickFunction(); break;
                case 6: currentFun = info.getLeftFiveClickFunction(); break;
            }
        } else if (side == DeviceSide.RIGHT) {
            switch (clickType.ordinal()) {
                case 1: currentFun = info.getRightOneClickFunction(); break;
                case 2: currentFun = info.getRightTwoClickFunction(); break;
                case 3: currentFun = info.getRightThreeClickFunction(); break;
                case 4: currentFun = info.getRightLongClickFunction(); break;
                case 5: currentFun = info.getRightFourClickFunction(); break;
                case 6: currentFun = info.getRightFiveClickFunction(); break;
            }
        } else {
            // A side other than LEFT or RIGHT opens nothing.
            return;
        }
        // This is -1 when the device's current function is not in the offered list, for example
        // when it is set to a function this UI does not list.
        int selectedIndex = uiFunctionList.indexOf(currentFun);
        List<String> items = new ArrayList<>();
        // items stays positionally aligned with uiFunctionList, so a position picked in the dialog
        // refers to the same entry of the list handed to d2_2.
        for (KeyFunctionType iter : uiFunctionList) {
            items.add(getString(getFunctionStringRes(iter)));
        }
        dialog.items = items;
        // The function list, side and gesture are captured when the dialog opens, so a side change
        // made while it is showing does not affect this listener.
        dialog.listener = new d2_2(this, uiFunctionList, side, clickType);
        
        dialog.selectedIndex = selectedIndex;
        dialog.show(this.p(), tag);
    }

    /**
     * Maps by ordinal rather than by constant, so reordering KeyFunctionType changes the labels.
     * Null and any ordinal above 12 fall back to R.string.none; for example, ordinal 3 gives
     * R.string.play_or_pause.
     */
    public static int getFunctionStringRes(KeyFunctionType functionType) {
        if (functionType == null) return R.string.none;
        switch (functionType.ordinal()) {
            case 0:
                return R.string.none;
            case 1:
                return R.string.previous_song;
            case 2:
                return R.string.next_song;
            case 3:
                return R.string.play_or_pause;
            case 4:
                return R.string.answer;
            case 5:
                return R.string.hang_up;
            case 6:
                return R.string.recall;
            case 7:
                return R.string.increase_volume;
            case 8:
                return R.string.decrease_volume;
            case 9:
                return R.string.take_photo;
            case 10:
                return R.string.voice_assistant;
            case 11:
                return R.string.game_mode;
            case 12:
                return R.string.anc;
        }
        return R.string.none;
    }
}

/*
 * Dispatches every click on the AI home screen through one listener, with the action code fixed at
 * construction selecting the response. Most codes build a follow-up listener or callback with its
 * own code and pass it to checkVoicePermission, so the feature itself runs only through that
 * activity method. The remaining codes finish the screen, open settings, route the account button
 * by connection and login state, or fill the device picker dialog with the connected devices and
 * show it.
 */
package app.listeners2;

import android.view.View;

import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.UserInfoActivity;

import java.util.ArrayList;

import app.app.CommonUtils;
import app.work.ToastHelper;
import app.config.CallTransDaoProvider;
import core2.DeviceManager;
import app.util.ActivityContextHelper;
import dialog.DeviceSelectDialog;

public final class HomeClickListener implements View.OnClickListener {

    public final AIHomeActivity activity;
    public final int action;

    public HomeClickListener(AIHomeActivity aIHomeActivity, int action) {
        this.action = action;
        this.activity = aIHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        AIHomeActivity aIHomeActivity = activity;
        // Codes 0 to 12 are listed. Any other value falls to default, which asks for voice
        // permission with AIHomeCallback code 1.
        switch (action) {
            case 0:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.finish();
                return;
            case 1:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                // Each permission-gated case pairs one listener class with one code. For example,
                // action 1 uses AIHomeListener 1 while action 4 uses AIHomeListener 2, so changing
                // one mapping leaves the others alone.
                aIHomeActivity.checkVoicePermission(new AIHomeListener(aIHomeActivity, 1));
                return;
            case 2:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                ActivityContextHelper.startActivity(aIHomeActivity, SettingsActivity.class);
                return;
            case 3:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeCallback(aIHomeActivity, 2));
                return;
            case 4:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeListener(aIHomeActivity, 2));
                return;
            case 5:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeMenuListener(aIHomeActivity, 1));
                return;
            case 6:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                // Order matters here. With no connection, the connect dialog opens and the login
                // state is never checked. When connected, CommonUtils.nullTracker.v() chooses
                // between the user-info screen and the login screen.
                if (!ToastHelper.isConnected(aIHomeActivity)) {
                    aIHomeActivity.showConnectDialog();
                } else if (CommonUtils.nullTracker.v()) {
                    ActivityContextHelper.startActivity(aIHomeActivity, UserInfoActivity.class);
                } else {
                    ActivityContextHelper.startActivity(aIHomeActivity, LoginActivity.class);
                }
                return;
            case 7:
                DeviceSelectDialog deviceDialog = aIHomeActivity.aiDialog;
                // Skipped while the dialog is visible, so a second tap neither rebuilds its list
                // nor shows it twice.
                if (!deviceDialog.isShowing()) {
                    // The handler is set to AIHomeMenuListener code 3 before show, so it is in
                    // place for the first item tap.
                    deviceDialog.adapter = new AIHomeMenuListener(aIHomeActivity, 3);
                    CallTransDaoProvider.dao.getClass();
                    ArrayList devices = DeviceManager.getConnectedDevices();
                    ArrayList items = new ArrayList<>();
                    // Each connected DeviceInfo is wrapped in a DeviceListItem. With no connected
                    // devices, the dialog opens with an empty list.
                    for (DeviceInfo info : (ArrayList<DeviceInfo>) devices) {
                        items.add(new DeviceListItem(info));
                    }
                    deviceDialog.items = items;
                    deviceDialog.show(aIHomeActivity.fragmentManager(), aIHomeActivity.tag);
                }
                return;
            case 8:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeMenuListener(aIHomeActivity, 4));
                return;
            case 9:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeCallback(aIHomeActivity, 7));
                return;
            case 10:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeCallback(aIHomeActivity, 0));
                return;
            case 11:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeListener(aIHomeActivity, 0));
                return;
            case 12:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeMenuListener(aIHomeActivity, 0));
                return;
            default:
                i = AIHomeActivity.INITIAL_MODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkVoicePermission(new AIHomeCallback(aIHomeActivity, 1));
                return;
        }
    }

}

package app.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.garnelix.audio.R;
import com.selviro.lib.util.SpUtil;

import java.util.Arrays;
import java.util.List;

import app.dialog.ListPickerDialogFragment;
import app.dialog.MessageDialogFragment;
import base.BaseBindingFragment;

/**
 * The "mine" page of the earbud home screen: account, language, theme, feedback, shop, about
 * and log-out rows (SettingsClickListener types 0 to 6) and the automatic pop-up switch
 * (SettingsToggleListener type 0). Its dialogs are single instances reused for every row.
 */
public class ContextHolder extends BaseBindingFragment<ViewBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final String tag = TAG;
    public final MessageDialogFragment messageDialog = new MessageDialogFragment();
    public final MessageDialogFragment logoutDialog = new MessageDialogFragment();
    public final ListPickerDialogFragment listPickerDialog = new ListPickerDialogFragment();
    public List languageList;
    public List themeList;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int[] rows = {R.string.mine_user_info, R.string.language_switch, R.string.theme_switch,
                R.string.mine_feedback, R.string.mine_shop, R.string.mine_log_out, R.string.about_us};
        int[] types = {0, 1, 2, 3, 4, 5, 6};
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView title = new TextView(context);
        title.setText(R.string.home_tab_mine);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < rows.length; i++) {
            TextView row = new TextView(context);
            row.setText(rows[i]);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new SettingsClickListener(this, types[i]));
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Switch autoPopup = new Switch(context);
        autoPopup.setText(R.string.mine_auto_popup);
        autoPopup.setPadding(pad, pad, pad, pad);
        // Saved as 1 when on (see SettingsToggleListener type 0).
        autoPopup.setChecked(SpUtil.getInstance().getInt("auto_popup_state", 0) == 1);
        autoPopup.setOnCheckedChangeListener(new SettingsToggleListener(0, this));
        root.addView(autoPopup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return () -> root;
    }

    @Override
    public void initView() {
        languageList = Arrays.asList(getString(R.string.follow_system), getString(R.string.language_chinese), getString(R.string.language_english));
        themeList = Arrays.asList(getString(R.string.mine_theme_light), getString(R.string.mine_theme_dark));
        logoutDialog.iconRes = 0;
        logoutDialog.showCancel = true;
    }
}

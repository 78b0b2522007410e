/*
 * Handles taps on the settings rows. Each instance holds a type fixed at construction and a
 * ContextHolder, and onClick switches on the type to open a page, show a dialog or hand off to
 * ToastHelper. The language and theme rows both use the holder's listPickerDialog, and the logout
 * row uses its logoutDialog. Each dialog branch fills in the dialog's fields and then shows it
 * with the holder's child fragment manager, but only when that dialog is not already added.
 */
package app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.FeedbackActivity;
import com.garnelix.audio.ui.LoginActivity;
import com.garnelix.audio.ui.ProductShopActivity;
import com.garnelix.audio.ui.UserInfoActivity;
import com.garnelix.audio.ui.WebActivity;
import com.google.android.material.textfield.e_2;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.MultiLanguageUtils;

import app.dialog.ActionListener;
import app.work.ToastHelper;
import app.device.DefaultHolder;
import app.core.CallbackDispatcher;
import app.core.IntCallback;

import java.util.Locale;

/**
 * 设置页面点击事件的统一分发器，通过 {@code type} 字段的 switch 分发到对应动作。
 *
 * <p>各 type 的动作：
 * <ul>
 *   <li>0 — 已登录跳转用户信息，否则跳转登录</li>
 *   <li>1 — 弹出语言选择</li>
 *   <li>2 — 弹出主题切换</li>
 *   <li>3 — 跳转意见反馈</li>
 *   <li>4 — 跳转商城</li>
 *   <li>5 — 弹出 logoutDialog</li>
 *   <li>6 — 以 WebActivity 打开关于我们</li>
 *   <li>7 及其他 — 交由 {@link ToastHelper} 处理</li>
 * </ul>
 * </p>
 *
 * @see ContextHolder
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. It is final, so one listener instance always performs the
     * same action.
     */
    public final int type;
    /**
     * Supplies the context, strings, dialogs, language and theme lists, and the fragment manager
     * and tag used to show the dialogs.
     */
    public final ContextHolder fragment;

    /**
     * 构造新的分发器。
     *
     * @param fragment 设置 Fragment，用于打开对话框和页面
     * @param type     点击项类型
     */
    public SettingsClickListener(ContextHolder fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * 按 {@link #type} 分发到对应逻辑。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                if (e_2.earbudUserPrefs.v()) {
                    ActivityUtil.jump(fragment.requireContext(), UserInfoActivity.class);
                } else {
                    ActivityUtil.jump(fragment.requireContext(), LoginActivity.class);
                }
                break;

            case 1:
                // The language and theme rows use this one picker object, so the isAdded check
                // stops a second tap from refilling it while it is on screen. If languageList is
                // null, items keeps whatever the last show of this dialog set.
                if (!fragment.listPickerDialog.isAdded()) {
                    fragment.listPickerDialog.title = fragment.getString(R.string.language_switch);
                    if (fragment.languageList != null) {
                        fragment.listPickerDialog.items = fragment.languageList;
                    }
                    fragment.listPickerDialog.listener = new CallbackDispatcher(25, fragment);
                    // The row is chosen by language code only. A saved locale whose language is
                    // zh, such as zh_TW, selects row 1, en selects row 2, and any other language
                    // selects row 0.
                    int selectIndex = 0;
                    Locale locale = MultiLanguageUtils.getLanguageSetting();
                    if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
                        selectIndex = 1;
                    } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                        selectIndex = 2;
                    }
                    fragment.listPickerDialog.selectedIndex = selectIndex;
                    fragment.listPickerDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                }
                break;

            case 2:
                if (!fragment.listPickerDialog.isAdded()) {
                    fragment.listPickerDialog.title = fragment.getString(R.string.theme_switch);
                    if (fragment.themeList != null) {
                        fragment.listPickerDialog.items = fragment.themeList;
                    }
                    fragment.listPickerDialog.listener = new IntCallback(16);
                    int selectIndex = 0;
                    // Reads the stored theme_mode, defaulting to MODE_NIGHT_NO. Only
                    // MODE_NIGHT_YES selects row 1, so MODE_NIGHT_NO, MODE_NIGHT_FOLLOW_SYSTEM
                    // (-1) or no stored value all select row 0.
                    int mode = ((SharedPreferences) DefaultHolder.emptyValue.prefs)
                            .getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_NO);
                    if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
                        selectIndex = 1;
                    }
                    fragment.listPickerDialog.selectedIndex = selectIndex;
                    fragment.listPickerDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                }
                break;

            case 3:
                ActivityUtil.jump(fragment.requireContext(), FeedbackActivity.class);
                break;

            case 4:
                ActivityUtil.jump(fragment.requireContext(), ProductShopActivity.class);
                break;

            case 5:
                if (!fragment.logoutDialog.isAdded()) {
                    // The dialog clears its message and listener when it goes (onDestroyed()): set at each show.
                    fragment.logoutDialog.message = fragment.getString(R.string.ask_log_out);
                    fragment.logoutDialog.listener = new ActionListener() {
                        @Override
                        public void onConfirm() {
                            // Logging out forgets the signed-in state, the token and the user info that the
                            // login stored; the account row then leads to login.
                            e_2.earbudUserPrefs.logOutEarbudUser();
                        }

                        // Dismissing without confirming does nothing, so the user stays signed in.
                        @Override
                        public void onDismiss2() {
                        }
                    };
                    fragment.logoutDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                }
                break;

            case 6:
                Context mContext = fragment.requireContext();
                Intent intent = new Intent(mContext, WebActivity.class);
                String url;
                // The about page follows the app locale from getAppLocale, not the saved setting
                // read in the language branch. Only a zh language gets the Chinese page; every
                // other language gets the English one.
                Locale locale = MultiLanguageUtils.getAppLocale(mContext);
                if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
                    url = "http://app.example/index.php/home/web/about?lang=zh";
                } else {
                    url = "http://app.example/index.php/home/web/about?lang=en";
                }
                intent.putExtra("title", mContext.getString(R.string.about_us));
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                break;

            case 7:
                ToastHelper.openAudioDeveloper(fragment.requireContext());
                break;

            // Reached by any type outside 0 to 7, including negative values.
            default:
                ToastHelper.openShortcut(fragment.requireContext());
                break;
        }
    }
}

package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garnelix.audio.R;
import com.garnelix.audio.wxapi.WXEntryActivity;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.data.response.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import app.click.ClickGuard;
import app.dialog.IconDialogFragment;
import app.config.WeChatManagerHolder;
import server.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The earbud side's account, against the stand-in server: from the mine page to register, log in, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void loggedOut() {
        StandInServer.reset();
        e_2.earbudUserPrefs.logOutEarbudUser();
        WeChatManagerHolder.INSTANCE.listeners.clear();
    }

    @Test
    public void registerLogInEditAndDelete() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine));
        click(HomeActivityTest.findText(home.mMineFragment.getView(), home.getString(R.string.mine_user_info)));
        LoginActivity login = open(home, LoginActivity.class);

        // Register: the code comes from the server (as the user reads it), a short one is refused first.
        click(login.presenter.tvToRegister);
        RegisterActivity register = open(login, RegisterActivity.class);
        register.binding.etPhone.setText(PHONE);
        click(register.binding.tvGetVcode);
        shown(() -> register.resultDialog, R.string.get_vcode_success);
        register.binding.etVcode.setText("12");
        register.binding.etPassword.setText("abc123");
        register.binding.etPasswordAgain.setText("abc123");
        register.binding.cbUserAgreeCheck.setChecked(true);
        click(register.binding.tvRegister);
        shown(() -> register.resultDialog, R.string.please_input_correct_format_vcode);
        register.binding.etVcode.setText(StandInServer.lastCode(PHONE));
        click(register.binding.tvRegister);
        shown(() -> register.resultDialog, R.string.register_success);
        assertEquals(1, StandInServer.users().size());
        assertTrue(register.isFinishing());

        // Log in with the password.
        login.presenter.etPhone.setText(PHONE);
        login.presenter.etPassword.setText("abc123");
        login.presenter.cbUserAgreeCheck.setChecked(true);
        click(login.presenter.tvLogin);
        shown(() -> login.resultDialog, R.string.login_success);
        assertTrue(e_2.earbudUserPrefs.v());
        assertEquals(PHONE, e_2.earbudUserPrefs.getUserInfo().getUserName());

        // The profile, from the mine page: nickname, avatar, phone, e-mail and password.
        ActivityController<UserInfoActivity> infoScreen = openProfile(open(login, HomeActivity.class));
        UserInfoActivity info = infoScreen.get();
        waitFor(() -> PHONE.equals(info.presenter.tvPhoneNumber.getText().toString()));
        click(info.presenter.llNickname);
        Dialog edit = info.confirmDialog.getDialog();
        ((EditText) edit.findViewById(R.id.tv_msg)).setText("Lena");
        click(edit.findViewById(R.id.tv_confirm));
        waitFor(() -> "Lena".equals(info.presenter.tvNickname.getText().toString()));
        assertEquals("Lena", StandInServer.user("app.example", PHONE).nickName);
        answered(info, R.string.modification_successful);

        click(info.presenter.llUserAvatar);
        click(info.avatarPicker.getDialog().findViewById(R.id.tv_choose_photo));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(info.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png()));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> !StandInServer.uploads().isEmpty() && StandInServer.user("app.example", PHONE).iconUrl.length() > 0);
        String avatar = StandInServer.uploads().get(0).url;
        assertEquals(avatar, StandInServer.user("app.example", PHONE).iconUrl);
        answered(info, R.string.modification_successful);
        assertEquals(avatar, e_2.earbudUserPrefs.getUserInfo().getIconUrl());
        waitFor(() -> info.presenter.ivUserAvatar.getDrawable() != null);

        String newPhone = "13900139000";
        click(info.presenter.llPhoneNumber);
        EditPhoneActivity phone = open(info, EditPhoneActivity.class);
        phone.binding.etPhone.setText(newPhone);
        click(phone.binding.tvGetVcode);
        shown(() -> phone.resultDialog, R.string.get_vcode_success);
        phone.binding.etVcode.setText(StandInServer.lastCode(newPhone));
        click(phone.binding.tvConfirm);
        shown(() -> phone.resultDialog, R.string.modification_successful);
        assertNotNull(StandInServer.user("app.example", newPhone));
        assertEquals(null, StandInServer.user("app.example", PHONE));

        String mail = "lena@mail.example";
        click(info.presenter.llEmail);
        EditEmailActivity email = open(info, EditEmailActivity.class);
        email.binding.etEmail.setText(mail);
        click(email.binding.tvGetVcode);
        shown(() -> email.resultDialog, R.string.get_vcode_success);
        email.binding.etVcode.setText(StandInServer.lastCode(mail));
        click(email.binding.tvConfirm);
        shown(() -> email.resultDialog, R.string.modification_successful);
        assertEquals(mail, StandInServer.user("app.example", newPhone).email);
        assertTrue(email.isFinishing());
        // Back on the profile, it shows the new phone and e-mail.
        UserInfo before = e_2.earbudUserPrefs.getUserInfo();
        infoScreen.pause().resume();
        waitFor(() -> e_2.earbudUserPrefs.getUserInfo() != before);
        assertEquals(newPhone, info.presenter.tvPhoneNumber.getText().toString());
        assertEquals(mail, info.presenter.tvEmail.getText().toString());

        click(info.presenter.llPassword);
        EditPasswordActivity password = open(info, EditPasswordActivity.class);
        password.binding.etPasswordOld.setText("abc123");
        password.binding.etPassword.setText("xyz789");
        click(password.binding.tvConfirm);
        shown(() -> password.resultDialog, R.string.modification_successful);
        assertTrue(password.isFinishing());

        // Log out: the old password is refused now; a code sent to the new phone logs in.
        click(info.presenter.tvLogout);
        click(info.resultDialog.getDialog().findViewById(R.id.tv_ok));
        assertFalse(e_2.earbudUserPrefs.v());
        LoginActivity again = open(info, LoginActivity.class);
        again.presenter.etPhone.setText(newPhone);
        again.presenter.etPassword.setText("abc123");
        again.presenter.cbUserAgreeCheck.setChecked(true);
        click(again.presenter.tvLogin);
        shown(() -> again.resultDialog, R.string.password_error);
        assertFalse(e_2.earbudUserPrefs.v());
        click(again.presenter.tvToCodeLogin);
        LoginCodeActivity code = open(again, LoginCodeActivity.class);
        code.presenter.etPhone.setText(newPhone);
        click(code.presenter.tvGetVcode);
        shown(() -> code.resultDialog, R.string.get_vcode_success);
        code.presenter.etVcode.setText(StandInServer.lastCode(newPhone));
        code.presenter.cbUserAgreeCheck.setChecked(true);
        click(code.presenter.tvLogin);
        shown(() -> code.resultDialog, R.string.login_success);
        assertTrue(e_2.earbudUserPrefs.v());

        // The profile shows what was saved; deleting the account ends the session.
        HomeActivity home2 = open(code, HomeActivity.class);
        UserInfoActivity profile = openProfile(home2).get();
        waitFor(() -> newPhone.equals(profile.presenter.tvPhoneNumber.getText().toString()));
        assertEquals("Lena", profile.presenter.tvNickname.getText().toString());
        assertEquals(mail, profile.presenter.tvEmail.getText().toString());
        assertEquals(avatar, e_2.earbudUserPrefs.getUserInfo().getIconUrl());
        click(profile.presenter.llDelAccount);
        click(profile.resultDialog.getDialog().findViewById(R.id.tv_ok));
        waitFor(() -> profile.resultDialog.isShowing()
                && profile.getString(R.string.ai_delete_account_success).equals(profile.resultDialog.message));
        assertTrue(StandInServer.users().isEmpty());
        assertFalse(e_2.earbudUserPrefs.v());
        assertEquals(null, e_2.earbudUserPrefs.token());
        click(profile.resultDialog.getDialog().findViewById(R.id.tv_ok));
        assertTrue(profile.isFinishing());

        // WeChat sign-in: without the WeChat app the user is told; the app's answer (played here
        // as WeChat sends it to the entry screen) logs in once, however often the icon was tapped.
        click(HomeActivityTest.findText(home2.mMineFragment.getView(), home.getString(R.string.mine_user_info)));
        LoginActivity weChat = open(home2, LoginActivity.class);
        weChat.presenter.cbUserAgreeCheck.setChecked(true);
        for (int tap = 0; tap < 2; tap++) {
            ClickGuard.lastClickTime = 0;
            click(weChat.presenter.ivWechat);
            assertEquals(weChat.getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast());
        }
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-1";
        answer.state = "wechat_login";
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(answer)).setup();
        shown(() -> weChat.resultDialog, R.string.login_success);
        assertTrue(e_2.earbudUserPrefs.v());
        assertTrue(e_2.earbudUserPrefs.getUserInfo().getNickName().startsWith("WeChat "));
        assertEquals(1, StandInServer.requests().stream().filter(r -> r.endsWith("/user/thirdLogin")).count());
    }

    /** A result dialog still up when the user leaves the screen closes itself once they are back. */
    @Test
    public void aResultDialogLeftForTheHomeScreenClosesOnReturn() {
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = screen.get();
        ClickGuard.lastClickTime = 0;
        click(register.binding.tvGetVcode);
        IconDialogFragment dialog = register.resultDialog;
        assertEquals(register.getString(R.string.please_input_phone), dialog.message);
        screen.pause().stop();
        idleFor(1600);
        screen.start().resume();
        idleFor(1600);
        assertFalse(dialog.isShowing());
    }

    /** The intent the WeChat app answers a sign-in request with (to the app's wxapi.WXEntryActivity). */
    public static Intent fromWeChat(SendAuth.Resp answer) {
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int version = 638058496;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }

    /** A small picture, as the phone's gallery hands it over. */
    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static ActivityController<UserInfoActivity> openProfile(HomeActivity home) {
        click(home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine));
        click(HomeActivityTest.findText(home.mMineFragment.getView(), home.getString(R.string.mine_user_info)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfo before = e_2.earbudUserPrefs.getUserInfo();
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, next).setup();
        // The screen asks the server for the user; its answer is stored (a new user object).
        waitFor(() -> e_2.earbudUserPrefs.getUserInfo() != before);
        return screen;
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the profile's answer with that text and taps its OK. */
    private static void answered(UserInfoActivity info, int text) {
        waitFor(() -> info.resultDialog.isShowing() && info.getString(text).equals(info.resultDialog.message));
        click(info.resultDialog.getDialog().findViewById(R.id.tv_ok));
    }

    /** Waits for the screen's result dialog with that text, then lets it go (it closes itself after 1.5 s). */
    private static void shown(Supplier<IconDialogFragment> resultDialog, int text) {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        waitFor(() -> resultDialog.get() != null && resultDialog.get().isShowing() && expected.equals(resultDialog.get().message));
        idleFor(1600);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the server answer: short sleeps, running the main looper between them. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}

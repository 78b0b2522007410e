package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.app.CommonUtils;
import app.config.WeChatManagerHolder;
import com.garnelix.audio.R;
import com.bumptech.glide.manager.r_2;
import com.garnelix.audio.wxapi.WXEntryActivity;
import com.selviro.ai.data.response.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import dialog.ConfirmDialogFragment;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import server.StandInServer;
import util.StringUtil2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The AI side's account, against the stand-in server: register, reset the password, log in, edit
 * nickname and avatar, bind a phone with its country code, change e-mail and password, log out,
 * then WeChat sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String MAIL = "ada@mail.example";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void loggedOut() {
        StandInServer.reset();
        CommonUtils.nullTracker.clear();
        WeChatManagerHolder.INSTANCE.listeners.clear();
    }

    @Test
    public void registerResetLogInEditAndLogOut() {
        // The AI home's account icon opens the login screen while nobody is logged in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();

        click(login.mBinding.tvRegister);
        RegisterActivity register = open(login, RegisterActivity.class);
        register.mBinding.tvUserId.setText(MAIL);
        click(register.mBinding.tvGetVcode);
        tip(() -> register.tipDialog, R.string.ai_get_vcode_success);
        register.mBinding.tvVcode.setText(StandInServer.lastCode(MAIL));
        register.mBinding.tvPassword.setText("first1");
        register.mBinding.tvPasswordAgain.setText("first1");
        register.mBinding.cbUserAgreeCheck.setChecked(true);
        click(register.mBinding.tvRegister);
        tip(() -> register.tipDialog, R.string.ai_register_success);
        assertTrue(register.isFinishing());
        assertNotNull(StandInServer.user("account.vendor.example", MAIL));

        // Reset the password with a code, then log in with the new one.
        click(login.mBinding.tvForgetPassword);
        RetrievePasswordActivity reset = open(login, RetrievePasswordActivity.class);
        reset.mBinding.tvUserId.setText(MAIL);
        click(reset.mBinding.tvGetVcode);
        tip(() -> reset.tipDialog, R.string.ai_get_vcode_success);
        reset.mBinding.tvVcode.setText(StandInServer.lastCode(MAIL));
        reset.mBinding.tvPassword.setText("second2");
        reset.mBinding.tvPasswordAgain.setText("second2");
        click(reset.mBinding.tvRetrievePassword);
        tip(() -> reset.tipDialog, R.string.ai_retrieve_password_success);
        assertTrue(reset.isFinishing());

        login.mBinding.tvUserId.setText(MAIL);
        login.mBinding.tvPassword.setText("second2");
        login.mBinding.cbUserAgreeCheck.setChecked(true);
        click(login.mBinding.tvLogin);
        waitFor(() -> login.isFinishing());
        assertTrue(CommonUtils.nullTracker.v());
        assertEquals(MAIL, CommonUtils.nullTracker.p().getUserName());
        assertNotNull(CommonUtils.nullTracker.token());
        assertEquals(AIHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The profile (the AI home's account icon, logged in): nickname and avatar.
        UserInfo loggedIn = CommonUtils.nullTracker.p();
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup();
        UserInfoActivity info = profile.get();
        // The screen asks the server for the user; its answer is stored (a new user object).
        waitFor(() -> CommonUtils.nullTracker.p() != loggedIn);
        assertEquals(MAIL, info.mBinding.tvEmail.getText().toString());
        click(info.mBinding.llNickname);
        Dialog edit = info.editDialog.getDialog();
        ((EditText) edit.findViewById(R.id.tv_msg)).setText("Ada");
        click(edit.findViewById(R.id.tv_ok));
        waitFor(() -> "Ada".equals(info.mBinding.tvNickname.getText().toString()));
        assertEquals("Ada", StandInServer.user("account.vendor.example", MAIL).nickName);

        click(info.mBinding.llAvatar);
        click(info.choosePhotoDialog.getDialog().findViewById(R.id.tv_photo));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://media/external/images/media/9");
        shadowOf(info.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6}));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> !StandInServer.uploads().isEmpty() && !StandInServer.user("account.vendor.example", MAIL).iconUrl.isEmpty());
        String avatar = StandInServer.uploads().get(0).url;
        assertEquals(avatar, StandInServer.user("account.vendor.example", MAIL).iconUrl);
        waitFor(() -> avatar.equals(CommonUtils.nullTracker.p().getIconUrl()));
        tip(() -> info.tipDialog, R.string.ai_modification_successful);

        // Bind a phone with its country code (picked in the dialog), then change the e-mail.
        String phone = "07700900123";
        click(info.mBinding.llPhone);
        EditPhoneActivity bind = open(info, EditPhoneActivity.class);
        click(bind.mBinding.llPhoneCode);
        Dialog codes = bind.formHelper.getDialog();
        ((SearchView) codes.findViewById(R.id.sv_search)).setQuery("United Kingdom", false);
        RecyclerView list = codes.findViewById(R.id.rv_code);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0));
        assertEquals("+44", bind.mBinding.tvPhoneCode.getText().toString());
        bind.mBinding.tvUserId.setText(phone);
        click(bind.mBinding.tvGetVcode);
        tip(() -> bind.tipDialog, R.string.ai_get_vcode_success);
        bind.mBinding.tvVcode.setText(StandInServer.lastCode(phone));
        click(bind.mBinding.tvChange);
        waitFor(() -> phone.equals(CommonUtils.nullTracker.p().getUserName()));
        assertEquals("44", StandInServer.user("account.vendor.example", phone).areaCode);

        String mail = "ada.l@mail.example";
        click(info.mBinding.llEmail);
        EditEmailActivity email = open(info, EditEmailActivity.class);
        email.mBinding.etEmail.setText(mail);
        click(email.mBinding.tvGetVcode);
        tip(() -> email.tipDialog, R.string.ai_get_vcode_success);
        email.mBinding.etVcode.setText(StandInServer.lastCode(mail));
        click(email.mBinding.tvChange);
        waitFor(() -> mail.equals(CommonUtils.nullTracker.p().getEmail()));
        assertEquals(mail, StandInServer.user("account.vendor.example", phone).email);

        // A new password with a code sent to the account's e-mail, as the hint asks (the area code goes as the area code).
        click(info.mBinding.llPassword);
        EditPasswordActivity password = open(info, EditPasswordActivity.class);
        password.mBinding.tvUserId.setText(mail);
        click(password.mBinding.tvGetVcode);
        tip(() -> password.tipDialog, R.string.ai_get_vcode_success);
        password.mBinding.tvVcode.setText(StandInServer.lastCode(mail));
        password.mBinding.tvPassword.setText("third3");
        password.mBinding.tvPasswordAgain.setText("third3");
        click(password.mBinding.tvRetrievePassword);
        tip(() -> password.tipDialog, R.string.ai_modification_successful);
        assertTrue(password.isFinishing());

        // Back on the profile: what was saved shows; log out ends the session.
        UserInfo edited = CommonUtils.nullTracker.p();
        profile.pause().resume();
        waitFor(() -> CommonUtils.nullTracker.p() != edited);
        assertEquals("Ada", info.mBinding.tvNickname.getText().toString());
        assertEquals(phone, info.mBinding.tvPhone.getText().toString());
        assertEquals(mail, info.mBinding.tvEmail.getText().toString());
        // What the next start reads.
        UserInfo stored = new r_2((StringUtil2) null).p();
        assertEquals("Ada", stored.getNickName());
        assertEquals(phone, stored.getUserName());
        assertEquals(mail, stored.getEmail());
        assertEquals(avatar, stored.getIconUrl());
        click(info.mBinding.tvLogout);
        click(info.tipDialog.getDialog().findViewById(R.id.tv_ok));
        assertFalse(CommonUtils.nullTracker.v());
        assertEquals(null, CommonUtils.nullTracker.token());

        // WeChat sign-in: without the WeChat app the user is told; WeChat's answer logs in.
        LoginActivity again = open(info, LoginActivity.class);
        again.mBinding.cbUserAgreeCheck.setChecked(true);
        click(again.mBinding.llWechat);
        tip(() -> again.tipDialog, R.string.wechat_not_install);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-2";
        Robolectric.buildActivity(WXEntryActivity.class, com.garnelix.audio.ui.AccountTest.fromWeChat(answer)).setup();
        waitFor(() -> again.isFinishing());
        assertTrue(CommonUtils.nullTracker.v());
        assertNotNull(CommonUtils.nullTracker.token());
        assertTrue(CommonUtils.nullTracker.p().getNickName().startsWith("WeChat "));
        assertFalse(com.google.android.material.textfield.e_2.earbudUserPrefs.v());
    }

    @Test
    public void deleteAccountTappedTwiceShowsOneTip() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        info.mBinding.llDeleteAccount.performClick();
        click(info.mBinding.llDeleteAccount);
        assertTrue(info.tipDialog.isShowing());
        assertEquals(info.getString(R.string.ai_delete_account_tip), info.tipDialog.message);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the screen's tip with that text and taps its OK. */
    private static void tip(Supplier<ConfirmDialogFragment> tipDialog, int text) {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        for (int i = 0; i < 300 && !showing(tipDialog.get(), expected); i++) {
            step();
        }
        ConfirmDialogFragment dialog = tipDialog.get();
        assertNotNull(dialog);
        assertEquals(expected, dialog.message);
        assertTrue(dialog.isShowing());
        click(dialog.getDialog().findViewById(R.id.tv_ok));
    }

    private static boolean showing(ConfirmDialogFragment dialog, String text) {
        return dialog != null && dialog.isShowing() && text.equals(dialog.message);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server answer: short sleeps, running the main looper between them. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            step();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}

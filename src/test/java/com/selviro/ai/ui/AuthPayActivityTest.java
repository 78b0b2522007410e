package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.List;

import app.config.AuthManagerHolder;
import server.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Device authorisation and payment: the authorised-device list and the payment screen of a listed earbud. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AiHomeSteps.Adapter.class)
public class AuthPayActivityTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void reset() {
        StandInServer.reset();
    }

    @Test
    public void theListShowsTheDevicesAndAPaidOptionEndsUnpaid() {
        AIHomeActivity ai = AiHomeSteps.open("Buds Pay");
        HostPart.await("the refusal", () -> ai.authDialog.getDialog() != null && ai.authDialog.getDialog().isShowing());
        ai.authDialog.getDialog().findViewById(R.id.tv_ok).performClick();

        // The list the profile opens once the device is authorised: the server's devices.
        AuthDeviceListActivity list = Robolectric.buildActivity(AuthDeviceListActivity.class,
                new Intent(ai, AuthDeviceListActivity.class)).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        HostPart.await("the devices", () -> rows.getChildCount() == 3);
        List<String> shown = HostPart.rows(rows);
        assertEquals("Buds Pro | MAC: AA:BB:CC:00:11:22 | Status: Activated | Valid until: Permanent |", shown.get(0));
        assertEquals("Buds One | MAC: AA:BB:CC:33:44:55 | Status: Activated | Valid until: 2030-01-01 |", shown.get(1));
        assertEquals("Over Ear | MAC: AA:BB:CC:66:77:88 | Status: Expired | Valid until: 2024-01-01 |", shown.get(2));
        rows.getChildAt(0).performClick();
        assertEquals(ai.getString(R.string.device_permanent_activation), ShadowToast.getTextOfLatestToast());
        rows.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AuthPayActivity.class.getName(), intent.getComponent().getClassName());

        // Its payment screen: the device, its charges; the free trial is refused (not offered).
        AuthPayActivity pay = Robolectric.buildActivity(AuthPayActivity.class, intent).setup().visible().get();
        assertEquals(pay.getString(R.string.device_name_mac_format, "Buds One", "AA:BB:CC:33:44:55"),
                pay.binding.tvDeviceInfo.getText().toString());
        HostPart.await("the charges", () -> pay.binding.tvPrice2.getText().toString().equals("¥49.90"));
        assertEquals("¥19.90", pay.binding.tvPrice1.getText().toString());
        assertEquals(pay.getString(R.string.months_format, 3), pay.binding.tvPriceTime2.getText().toString());
        assertTrue(pay.binding.llPrice1.isSelected());
        HostPart.await("the trial answer", () -> StandInServer.requests().stream().anyMatch(r -> r.endsWith("isUserEligibleForTrial")));
        HostPart.await("the screen", () -> true);
        assertFalse(pay.binding.llFreeTrial.isShown());

        // Activating without the agreement is refused; with it the phone's WeChat takes the order,
        // answers that it paid, and the order, asked after, stays unpaid.
        pay.binding.llPrice2.performClick();
        pay.binding.tvActivateNow.performClick();
        assertEquals(pay.getString(R.string.activation_agreement_warn), ShadowToast.getTextOfLatestToast());
        pay.binding.cbUserAgreeCheck.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        weChatInstalled();
        pay.binding.tvActivateNow.performClick();
        HostPart.await("the order", () -> pay.waitingForPayment);
        PayResp answer = new PayResp();
        answer.errCode = 0;
        Intent fromWeChat = fromWeChat(answer);
        ResolveInfo entry = pay.getPackageManager().resolveActivity(fromWeChat, 0);
        assertEquals(WXPayEntryActivity.class.getName(), entry.activityInfo.targetActivity);
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup();
        // The order is asked after every 3 s for 30 s.
        for (int second = 0; second < 32; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            HostPart.await("the answers", () -> true);
        }
        HostPart.await("the failure", () -> pay.tipDialog.getDialog() != null && pay.tipDialog.getDialog().isShowing());
        assertEquals(pay.getString(R.string.payment_failed),
                ((TextView) pay.tipDialog.getDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.endsWith("order/getOrderInfo")));
        assertFalse(AuthManagerHolder.INSTANCE.isAuthorized());
    }

    /**
     * The phone has WeChat: its package, signed with WeChat's certificate and naming its pay entry
     * and SDK version in its metadata, as the SDK reads them.
     */
    private static void weChatInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature(WECHAT_CERTIFICATE)};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 638058496);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The intent WeChat answers a payment with, sent to the app's <package>.wxapi.WXPayEntryActivity. */
    private static Intent fromWeChat(PayResp answer) {
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String content = "weixin://sendresp?appid=null";
        int version = 638058496;
        return new Intent().setClassName("com.garnelix.audio", "com.garnelix.audio.wxapi.WXPayEntryActivity")
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }

    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}

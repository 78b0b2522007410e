package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garnelix.audio.R;
import com.selviro.lib.util.SpUtil;

import java.io.IOException;

import app.net.ServerRedirect;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web pages: the policy dialog's two links and the mine page's "About us", served by the server. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void thePolicyLinksAndAboutUsOpenTheirPages() throws IOException {
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = (TextView) EarbudSteps.findText(splash.mPolicyDialog.getDialog().getWindow().getDecorView(),
                splash.getString(R.string.login_agree_tips));
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(message);
        open(shadowOf(splash).getNextStartedActivity(), splash.getString(R.string.user_agreement_2), "agreement", "User agreement");
        links[1].onClick(message);
        open(shadowOf(splash).getNextStartedActivity(), splash.getString(R.string.privacy_policy_2), "privacy", "Privacy policy");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) EarbudSteps.findText(home.mMineFragment.getView(), home.getString(R.string.about_us))).performClick();
        open(shadowOf(home).getNextStartedActivity(), home.getString(R.string.about_us), "about", "About us");
    }

    /** WebActivity opened with this intent shows the title and loads the page, which the server serves. */
    private static void open(Intent intent, String title, String page, String served) throws IOException {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, web.presenter.tvTitle.getText().toString());
        String url = shadowOf(web.presenter.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://app.example/index.php/home/web/" + page + "?lang=en"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerRedirect.INSTANCE).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains(served));
        }
    }
}

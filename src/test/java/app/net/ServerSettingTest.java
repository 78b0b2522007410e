package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selviro.ai.data.response.LicenseResponse;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.remote.AiServiceClient;
import app.remote.ApiClient2;
import app.remote.LogApiService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.StandInServer;

/**
 * The app.server setting: the earbud client (ApiProvider), the AI account client and the licence
 * client reach the stand-in server, and their callbacks run on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void forgetEarlierRequests() {
        StandInServer.reset();
    }

    @Test
    public void earbudAccountRegistersThenLogsInOnlyWithItsPassword() {
        ApiService api = ApiProvider.getApi();
        assertEquals(0, await(api.sendVerifyCode("86", "13800001111", "1", "en")).getErrorCode());
        String code = StandInServer.lastCode("13800001111");
        assertNotNull(code);

        assertEquals(0, await(api.register("86", "13800001111", code, "pw-hash-1")).getErrorCode());
        assertEquals("13800001111", StandInServer.user("app.example", "13800001111").userName);
        assertEquals(0, await(api.passwordLogin("1", "86", "13800001111", "pw-hash-1")).getErrorCode());
        assertNotEquals(0, await(api.passwordLogin("1", "86", "13800001111", "other")).getErrorCode());
        assertTrue(StandInServer.requests().contains("POST app.example/index.php/home/user/register"));
    }

    @Test
    public void aiAccountAndLicenceClientsReachTheServerAndTheLicenceIsRefused() {
        LogApiService ai = ApiClient2.getApi();
        assertEquals(0, await(ai.sendVerifyCode("86", "user@mail.example", "1", "en")).getErrorCode());
        String code = StandInServer.lastCode("user@mail.example");
        assertEquals(0, await(ai.register("86", "user@mail.example", code, "secret")).getErrorCode());
        assertEquals(0, await(ai.login("1", "86", "user@mail.example", "secret")).getErrorCode());
        assertNotEquals(0, await(ai.login("1", "86", "user@mail.example", "wrong")).getErrorCode());

        LicenseResponse licence = await(AiServiceClient.getLicenseApi().checkMacActivation("AA:BB:CC:DD:EE:FF", "1", "2", "3"));
        assertNotEquals(0, licence.getErrorCode());
        assertEquals("", licence.getData());
        assertEquals("AA:BB:CC:DD:EE:FF", StandInServer.licenceChecks().get(0).field("mac"));
    }

    /** Runs a Retrofit call as the app does; the body must arrive on the main thread. */
    private static <T> T await(Call<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                result.set(Thread.currentThread() == Looper.getMainLooper().getThread() ? response.body() : "off the main thread");
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                result.set(t);
            }
        });
        return cast(waitFor(result));
    }

    private static <T> T await(ApiCall<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new ApiCallback<T>() {
            @Override
            public void onResponse(ApiCall<T> c, ApiResponse<T> response) {
                result.set(Thread.currentThread() == Looper.getMainLooper().getThread() ? response.body : "off the main thread");
            }

            @Override
            public void onFailure(ApiCall<T> c, Throwable t) {
                result.set(t);
            }
        });
        return cast(waitFor(result));
    }

    private static Object waitFor(AtomicReference<Object> result) {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        assertNotNull("no reply from the server", result.get());
        assertNotEquals("off the main thread", result.get());
        return result.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}

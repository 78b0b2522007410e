/*
 * Routes many unrelated callback interfaces through one class. Each instance carries an integer
 * kind, fixed at construction, and a target object, and each interface method casts target to the
 * type its kind expects and switches on kind to pick the behaviour. The constructors either take
 * target from the caller or build it: a gesture detector, a deque, a Bundle, a helper chosen by
 * API level, or an object looked up by class. The same two fields serve network result handlers,
 * camera future callbacks, menu callbacks, Bundle setters and a cache-file writer. A method must
 * only be called on an instance whose target really has the type that kind's branch casts to, or a
 * ClassCastException follows.
 */
package app.dispatch3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.view.GestureDetector;
import android.view.MenuItem;

import androidx.appcompat.app.k0_2;
import g.ActionMenuView;
import g.Toolbar;
import androidx.appcompat.widget.b2_2;
import androidx.appcompat.widget.d1_2;

import b1.o_2;

import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.AdData;
import com.garnelix.audio.data.response.AdListResponse;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.data.response.FirmwareFile;
import com.garnelix.audio.data.response.MusicData;
import com.garnelix.audio.data.response.MusicListResponse;
import com.garnelix.audio.data.response.OtaInfo;
import com.garnelix.audio.data.response.ProductInfo;
import com.garnelix.audio.data.response.ProductInfoResponse;
import com.garnelix.audio.ui.EditEmailActivity;
import com.garnelix.audio.ui.EditPhoneActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.response.AuthDeviceInfo;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.lib.util.LogUtil;

import app.dispatch2.d0_2;
import app.dispatch2.z_2;

import fe.r_2;

import g.h_2;
import g.i_2;
import g.m_2;

import app.app.CommonUtils;

import settings.AppSettings;
import settings.BooleanPreference;

import app.viewmodel.WhiteNoiseViewModel;
import app.viewmodel.CateViewModel;
import app.viewmodel.InfoConsumer;

import j1.q1_2;
import j1.r1_2;
import j1.s1_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import l0.j_2;

import app.core.a1_2;
import app.core.i2_2;
import app.core.u_2;
import app.core.y_2;

import databinding.AiEditPhoneBinding;
import databinding.BindPhoneBinding;

import p.c0_2;
import p.k_2;

import s.j1_2;

import u.e1_2;
import u.f0_2;
import u.g0_2;
import u.h1_2;
import u.z0_2;

import dialog.ConfirmDialogFragment;

import ve.g_2;
import ve.q0_2;

import app.audio.FeatureLogger;

import y4.EditEmailBinding;
import y4.EditPhoneBinding;

import app.viewmodel2.IdleViewModel;

import app.ai.TaskCallbacks;

import app.bluetooth.upgrade.BaseConsumer;

import app.player.PlayerManager;

import app.dispatch3.b_2;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour and {@link #target}
 * holds the object that behaviour works on.
 */
public class MultiCallback implements
        d1_2, b2_2, m_2, x.d_2, z0_2, j_2, o_2, z_2, d4.a_2,
        d4.c_2, g_2 {
    /**
     * Selector read by the switches in x, onSuccess, advanceIfReady, z, o, r and A. The same
     * number means different things in different methods: 8 is a camera callback in x but a phone
     * screen handler in r and A.
     */
    public int kind;
    /**
     * Object every behaviour works on. Its runtime type must match what the active kind's branch
     * casts it to, since nothing checks this when it is stored.
     */
    public Object target;
    /**
     * Stores both values as given, so a target that does not fit kind only fails later, at the
     * first cast.
     */
    public MultiCallback(int kind,Object target){
        this.kind = kind;
        this.target = target;
    }
    /**
     * Fixes kind at 21 and wraps the listener in a new GestureDetector with a null handler. The
     * int argument only tells this overload apart and is never read.
     */
    public MultiCallback(Context context,GestureDetector.OnGestureListener onGestureListener,int ignored){
        this.kind =21;
        target = new GestureDetector(context, onGestureListener, null);
    }
    /**
     * Passes a dummy 0 so both gesture overloads build the same kind-21 instance.
     */
    public MultiCallback(Context context,GestureDetector.OnGestureListener onGestureListener){
        this(context,onGestureListener,0);
    }

    /**
     * Builds target from kind alone. Kinds 4 and 27 get an empty ArrayDeque, 11 and 13 an object
     * looked up by class through k_2.a, and 22 a helper chosen by API level.
     */
    public MultiCallback(int kind){
        this.kind = kind;
        switch (kind){
            case 4:target= new ArrayDeque();break;
            case 11:  target = (c0_2) k_2.a(c0_2.class);break;
            case 13: target = (p.m_2) k_2.a(p.m_2.class);break;
            case 22:
                // Tests the newest level first, so a device on R gets s1_2, one on Q gets r1_2 and
                // anything older gets q1_2. Swapping the tests would send R devices to the Q
                // branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    target = new s1_2();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    target = new r1_2();
                } else {
                    target = new q1_2();
                }
                break;
            case 27: target=new ArrayDeque<>();break;
            // This Bundle is what putBitmap and putString cast target to. Those setters therefore
            // need an instance from this constructor with a kind outside 4, 11, 13, 22 and 27.
            default: target  = new Bundle();break;
        }
    }

    /**
     * Stores type as kind. Any type except 15 fetches a p.g_2 from quirks by class, while 15 wraps
     * quirks itself in an hb.b_2 with the fixed argument 10.
     */
    public MultiCallback(r_2 quirks, int type){
        this.kind = type;
        if(type!=15) {
            target = (p.g_2) quirks.f(p.g_2.class);
        }else {
            target = new hb.b_2(quirks, 10);
        }
    }
    /**
     * Reports InputStream as the produced type, which matches B wrapping the bytes in an
     * InputStream.
     */
    @Override
    public Class a() {
        return InputStream.class;
    }

    /**
     * ByteArrayInputStream wraps the array without copying it, so later writes to data show
     * through the returned stream.
     */
    @Override
    public Object B(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    /**
     * Ignores the factory argument and builds a d4.b_2 from target cast to AssetManager, passing
     * this instance along. This only works when target is an AssetManager.
     */
    @Override
    public d4.y_2 k(d0_2 multiFactory) {
        return new d4.b_2((AssetManager) target,this);
    }

    /**
     * Builds a cache file name from the url, the extension held in cacheKey.a and an optional
     * ".temp" marker. For url "a/b-c.json", extension ".json" and isAnim true, the name is
     * "abcjson", the extension ".temp.json", and the result "lottie_cache_abcjson.temp.json".
     */
    public static String cacheFileName(String url, b_2 cacheKey, boolean isAnim) {
        String extension = cacheKey.a;
        if (isAnim) {
            extension = ".temp" + extension;
        }
        // Each run of non-word characters is removed, so any character outside letters, digits and
        // underscore never reaches the file system.
        String fileName = url.replaceAll("\\W+", "");
        // Caps the stripped url at 242 minus the extension length, so ".temp.json" (10 characters)
        // leaves 232. Adding the 13-character prefix, the longest possible result is 255
        // characters.
        int MAX_FILE_NAME_LENGTH = 242 - extension.length();
        if (fileName.length() > MAX_FILE_NAME_LENGTH) {
            try {
                // A name over the cap is replaced by the MD5 of its bytes as 32 hex digits. That
                // fits well under the cap and is the same for the same url, so repeat lookups find
                // the same file.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] hash = digest.digest(fileName.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : hash) {
                    // "%02x" keeps the leading zero, so each of the 16 digest bytes gives exactly
                    // two digits: byte 0x0a becomes "0a", not "a". Formatter prints a negative
                    // byte unsigned.
                    sb.append(String.format("%02x", b));
                }
                fileName = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is truncated instead of hashed.
                fileName = fileName.substring(0, MAX_FILE_NAME_LENGTH);
            }
        }

        return "lottie_cache_" + fileName + extension;
    }
    /**
     * Copies the stream into a file in the network cache dir. The String is used as the url and
     * the b_2 supplies the extension. isAnim is passed as true, so the name always carries the
     * ".temp" marker.
     */
    public File writeCacheFile(String cacheKey, InputStream stream, b_2 extension)
            throws IOException {
        String filename = cacheFileName(cacheKey, extension, true);
        File file = new File(getNetworkCacheDir(), filename);
        try {
            // The output is opened inside the outer try, so a FileOutputStream failure still
            // reaches the finally that closes the input stream.
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1. Writing only the read count
                // keeps stale buffer bytes out of the file on the last, shorter chunk.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // The caller's stream is closed on every path, including a write failure, so callers
            // must not reuse it after this call.
            stream.close();
        }

        return file;
    }
    /**
     * Resolves a "lottie_network_cache" directory under the cache dir of the object in target's
     * field b, so target must be an l7.f_2. Each call repeats the checks, creating the directory
     * when it is missing.
     */
    public File getNetworkCacheDir() {
        l7.f_2 provider = ( l7.f_2)target;
        File cacheDir = new File(provider.b.getCacheDir(), "lottie_network_cache");
        // A plain file at this path is replaced by a directory.
        if (cacheDir.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Finds the list entry in popup.i whose b is this menu, then posts a g.g_2 to run 200 ms
     * later. The clear-all on the handler first drops every pending callback, so only the newest
     * such post is left waiting.
     */
    @Override
    public void n(g.o_2 menu, g.q_2 menuItem) {
        i_2 popup = (i_2)target;
        popup.g_3.removeCallbacksAndMessages(null);
        int size = popup.i.size();
        // -1 marks no match. A menu that is not in the list returns with nothing posted, but the
        // handler has already been cleared.
        int index = -1;
        for (int position = 0; position < size; position++) {
            if (menu == ((h_2) popup.i.get(position)).b) {
                index = position;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        final h_2 nextInfo;
        // Passes on the entry after the match, or null when the match is last: a match at index 2
        // of 3 entries gives null.
        if (index + 1 < popup.i.size()) {
            nextInfo = (h_2) popup.i.get(index + 1);
        } else {
            nextInfo = null;
        }
        // uptimeMillis is the clock postAtTime reads, so the delay does not advance while the
        // device is in deep sleep.
        final long postTime =
                SystemClock.uptimeMillis() + 200L;
        g.g_2 runnable = new g.g_2(this,nextInfo,menuItem,menu,0);
        // The menu is used as the token, which lets q cancel exactly this menu's pending post.
        popup.g_3.postAtTime(runnable, menu, postTime);
    }

    /**
     * Kind 6 forwards to the m_2 held in the ActionMenuView's field v, when one is set. Every
     * other kind treats target as a Toolbar and consults its presenter and provider list.
     */
    @Override
    public void z(g.o_2 menu) {
        switch (kind){
            case 6:
               m_2 callback = ((ActionMenuView)target).v;
               if(callback!=null){
                   callback.z(menu);
               }
                return;
            default:
                androidx.appcompat.widget.m_2 presenter = ((Toolbar) target).a_5.t;
                // The provider list is checked only when the presenter is missing or its i()
                // returns false.
                if (!(presenter != null && presenter.i())) {
                    Iterator providers = ((CopyOnWriteArrayList)((Toolbar) target).G.c).iterator();
                    // fails if any menu provider is registered
                    if (providers.hasNext()) {
                        a.d_2.z(providers.next());
                        throw null;
                    }
                }
                ((Toolbar)target).getClass();
                return;
        }
    }

    /**
     * Removes only callbacks posted with this menu as the token, meaning the ones n scheduled for
     * it. Posts for other menus stay queued.
     */
    @Override
    public void q(g.o_2 menu, MenuItem item) {
        ((i_2)target).g_3.removeCallbacksAndMessages(menu);
    }

    /**
     * Reads flag c of an a1.f_2; passing any other type fails the cast.
     */
    @Override
    public boolean y(Object o1) {
        a1.f_2 font = (a1.f_2) o1;
        return font.c;
    }

    /**
     * Reads int field b of the same a1.f_2 type that y reads.
     */
    @Override
    public int v(Object o1) {
        a1.f_2 font = (a1.f_2) o1;
        return font.b;
    }

    /**
     * Returns false for every kind, so no item is reported as handled here. Kind 6 reaches the
     * Toolbar through the listener in the ActionMenuView's field A, and other kinds use target as
     * the Toolbar.
     */
    @Override
    public boolean o(g.o_2 menu, MenuItem item) {
        switch (kind){
            case 6:
                androidx.appcompat.widget.q_2 listener = ((ActionMenuView)target).A;
                if (listener != null) {

                    // Assumes the ActionMenuView's listener is an hb.b_2 whose b is a Toolbar. Any
                    // other listener type throws ClassCastException.
                    hb.b_2 holder = (hb.b_2) listener;

                    Iterator providers = ((CopyOnWriteArrayList)((Toolbar)holder.b).G.c).iterator();
                    // fails if any menu provider is registered
                    if (providers.hasNext()) {
                        a.d_2.z(providers.next());
                        throw null;
                    }
                    Toolbar mtoolbar = (Toolbar)holder.b;
                    mtoolbar.getClass();
                }
                return false;
            default:
                ((Toolbar)target).getClass();
                return false;
        }
    }

    /**
     * Hands back target cast to u.d0_2, so only instances whose target has that type may call it.
     */
    @Override
    public u.d0_2 s() {
        return (u.d0_2)target;
    }

    /**
     * Rejects a key that MetadataKeyTypes.TYPES lists with a type other than 2. Keys absent from
     * the table pass, and the bitmap is stored with putParcelable into the Bundle target.
     */
    public void putBitmap(Bitmap bitmap, String key) {
        androidx.collection.ArrayMap BITMAP_KEYS = android.support.v4.media.MetadataKeyTypes.TYPES;
        if (BITMAP_KEYS.containsKey(key)
                && ((Integer) BITMAP_KEYS.getOrDefault(key, null)).intValue() != 2) {
            throw new IllegalArgumentException("The "
                    + key
                    + " key cannot be used to put a Bitmap");
        }
        ((Bundle)target).putParcelable(key, bitmap);

    }

    /**
     * Builds a new k_2 for the asset path on each call, with a fixed third argument of 0.
     */
    @Override
    public com.bumptech.glide.load.data.k_2 w(AssetManager asset, String assetPath) {
        return new com.bumptech.glide.load.data.k_2(asset,assetPath,0);
    }
    /**
     * Failure callback for futures. Kind 8 treats target as a y_2, kind 9 as an a1_2, and any
     * other kind only logs.
     */
    @Override
    public void x(Throwable t) {
      switch (kind){
          case 8:
             // An f0_2 failure carries the surface that failed. The loop takes the first session
             // config from camera.a_5.B() whose b() contains that surface.
             if (t instanceof f0_2) {
               y_2 camera  = (y_2)target;
               g0_2 failedSurface = ((f0_2) t).a;
               h1_2 sessionConfig = null;
               for (h1_2 config : (Collection<h1_2>) camera.a_5.B()) {
                   if (config.b().contains(failedSurface)) {
                       sessionConfig = config;
                       break;
                   }
               }
               if(sessionConfig!=null){
                   y_2 owner= (y_2)target;
                   owner.getClass();
                   w.d_2 executor = u7.a_2.M();
                   List<e1_2> stateCallbacks = sessionConfig.e;
                   // Only the first state callback of the matching config is notified, on the
                   // executor from u7.a_2.M(). When no config matches, or it has no callbacks,
                   // nothing is posted.
                   if (!stateCallbacks.isEmpty()) {
                       final e1_2 callback = stateCallbacks.get(0);
                       owner.r("Posting surface closed", new Throwable());
                       executor.execute(new k0_2(callback,8,sessionConfig));
                       return;
                   }
               }
               return;
              }
              // A cancellation is only logged and leaves the camera state unchanged, unlike every
              // other failure.
              if (t instanceof CancellationException) {
                 ((y_2)target).r("Unable to configure camera cancelled", null);
              } else {
                  y_2 camera  = (y_2)target;
                  // D is called with an s.f_2 wrapping t only while the camera's z equals 4, and
                  // before the cause-specific logging.
                  if (camera.z == 4) {
                      camera.D(4, new s.f_2(4, t), true);
                  }
                  // CameraAccessException and TimeoutException each get their own message. Other
                  // failure types log nothing beyond the possible D call.
                  if (t instanceof CameraAccessException) {
                      ((y_2)target).r("Unable to configure camera due to " + t.getMessage(), null);
                  } else if (t instanceof TimeoutException) {
                      com.bumptech.glide.d_2.logW("Camera2CameraImpl",
                              "Unable to configure camera "  + ((y_2)target).h.a_5 + ", timeout!");
                  }
              }
              return;
          case 9:
              // Locks on field a so the state read and the reset below cannot interleave with
              // other code locking the same object. The i2_2 in e.b is stopped first, whatever the
              // cause.
              synchronized (((a1_2) target).a) {
                  ((i2_2) ((a1_2) target).e.b).stop();
                  int state = u_2.h(((a1_2) target).l);
                  // b() runs only when u_2.h gives state 3, 5 or 6 and the failure is not a
                  // cancellation. Any other state, or a cancel, leaves the session as it is.
                  if ((state == 3 || state == 5 || state == 6) && !(t instanceof CancellationException)) {
                      com.bumptech.glide.d_2.logE(
                              "CaptureSession",
                              "Opening session with fail ".concat(u_2.j(((a1_2) target).l)), t);
                      ((a1_2) target).b();
                  }
              }
              return;
          default:
              com.bumptech.glide.d_2.logE("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t);
              return;
      }
    }
    /**
     * Kinds 8 and 9 ignore the result and call advanceIfReady. Every other kind treats o as a j1_2
     * and works with the c0.h_2 in target's field b.
     */
    @Override
    public void onSuccess(Object o) {
      switch (kind){
          case 8:
              advanceIfReady();
              return;
          case 9:
              advanceIfReady();
              return;
          default:
              j1_2 request = (j1_2)o;
              c0.h_2 node = (c0.h_2) ((f.h_2) target).b;
              // While the node's flag e is set, the request is closed at once instead of being
              // handed to node.b with its two wrappers.
              if (node.e.get()) {
                  ((c0.q_2) request).close();
              } else {
                  node.b(new k0_2(node, 22, request), new androidx.activity.d_2(15, request));
              }
              return;
      }
    }
    /**
     * Only kind 8 acts here: it calls C(5) when n.b is 2 and z is 4. Kind 9 reaches this through
     * onSuccess and returns without effect.
     */
    public void advanceIfReady() {
        switch (kind) {
            case 8:
                y_2 camera = (y_2)target;
                if (camera.n.b == 2 && camera.z == 4) {
                    ((y_2)target).C(5);
                }
                return;
            default:
                return;
        }
    }
    /**
     * Gives checkState the condition that the chain's b is still null, then stores the result
     * there. The returned label embeds the chain's toString.
     */
    @Override
    public String p(l0.i_2 result) {
        com.bumptech.glide.d_2.checkState("The result can only set once!", ((x.e_2)target).b == null);
        x.e_2 chain = ((x.e_2)target);
        chain.b = result;
        return "FutureChain[" + chain + "]";
    }
    /**
     * Same guard as putBitmap, but it rejects keys whose listed type is not 1 and stores the value
     * with putCharSequence.
     */
    public void putString(String key, String value) {
        androidx.collection.ArrayMap STRING_KEYS = android.support.v4.media.MetadataKeyTypes.TYPES;
        if (STRING_KEYS.containsKey(key)
                && ((Integer) STRING_KEYS.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException("The "
                    + key
                    + " key cannot be used to put a String");
        }
        ((Bundle)target).putCharSequence(key, value);
    }

    /**
     * Failure path for a network call that threw. Each kind logs under its own tag. Kinds 1 and 2
     * also re-enable the code button so the user can ask again, while kinds 6, 7 and 8 only show a
     * tip.
     */
    @Override
    public void r(ve.d_2 apiCall, Throwable t) {
        switch (kind){
            case 0:
                LogUtil.info("BtUpgradeModelJLImpl", "getProductInfo error = " + t);
                break;
            case 1: {
                EditEmailActivity activity = (EditEmailActivity)target;
                LogUtil.debug(activity.tag, "error = " + t.getMessage());
                activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                ((EditEmailBinding)activity.presenter).getCodeButton.setEnabled(true);
                break;
            }
            case 2: {
                EditPhoneActivity activity_ = (EditPhoneActivity)target;
                LogUtil.debug(activity_.tag, "error = " + t.getMessage());
                activity_.showResultDialog(false, activity_.getString(R.string.get_vcode_failed), null);
                ((EditPhoneBinding)activity_.presenter).getCodeButton.setEnabled(true);
                break;
            }
            case 5:
                LogUtil.info("WhiteNoiseViewModel", "onFailure: " + t.getMessage());
                break;
            case 6: {
                BindPhoneActivity activity__ = (BindPhoneActivity)target;
                FeatureLogger.logInfo(activity__.tag, "sendVerifyCode error " + t);
                activity__.showTipDialog(activity__.getString(R.string.ai_get_vcode_failed), null);
                break;
            }
            case 7: {
                com.selviro.ai.ui.EditEmailActivity activity_1 = (com.selviro.ai.ui.EditEmailActivity)target;
                FeatureLogger.logInfo(activity_1.tag, "sendVerifyCode error " + t);
                activity_1.showTipDialog(activity_1.getString(R.string.ai_get_vcode_failed), null);
                break;
            }
            case 8: {
                com.selviro.ai.ui.EditPhoneActivity activity_1_ = (com.selviro.ai.ui.EditPhoneActivity)target;
                FeatureLogger.logInfo(activity_1_.tag, "sendVerifyCode error " + t);
                activity_1_.showTipDialog(activity_1_.getString(R.string.ai_get_vcode_failed), null);
                break;
            }
            // Runs the activity's deferred update before reporting, the same first step the
            // success path in A takes for kind 9.
            case 9: {
                FeedbackActivity activity_0 = (FeedbackActivity)target;
                FeedbackActivity.runDeferredUpdate(activity_0);
                String msg = "submitFeedback error " + t;
                FeatureLogger.logError(activity_0.tag, msg);
                activity_0.showFeedbackTip(activity_0.getString(R.string.ai_upload_error));
                break;
            }
            case 10:
                FeatureLogger.logError("AuthDeviceListViewModel", "fetchAuthDeviceList error" + t);
                break;
            // Kinds 3 and 4, and any kind above 10, stay silent on failure.
            default:
                break;
        }
    }

    /**
     * Result path paired with r. kind selects the screen or model held in target, apiResponse.a()
     * gates use of the body, and apiResponse.b holds the body, which may be null.
     */
    @Override
    public void A(ve.d_2 apiCall, q0_2 apiResponse) {
        switch (kind){
            case 0:
                // Acts only on a successful call whose body has error code 0. Otherwise nothing is
                // logged and nothing is delivered.
                if (apiResponse.a()) {
                    ProductInfoResponse response = (ProductInfoResponse)apiResponse.b;
                    if (response != null && response.getErrorCode() == 0) {
                        LogUtil.info("BtUpgradeModelJLImpl", "getProductInfo " + response);
                        ProductInfo data = response.getData();
                        List<FirmwareFile> files = data.getFirmwareList();
                        String firmwareFileUrl = null;
                        // A firmware url is taken only when the list has exactly one entry. Zero
                        // or several entries leave it null, and that null is still stored in the
                        // OtaInfo.
                        if (files != null && files.size() == 1) {
                            firmwareFileUrl = ((FirmwareFile)files.get(0)).getUrl();
                        }

                        androidx.appcompat.widget.u_2 m = (androidx.appcompat.widget.u_2)target;

                        // Looks up the device the controller in m.c is using. Only the text after
                        // the first dot is kept, so "1.2.3" becomes "2.3", while a name with no
                        // dot stays whole because indexOf gives -1 and substring starts at 0.
                        String versionName = DeviceStatusManager.getInstance().getDeviceInfo(((RCSPController) m.c).getUsingDevice()).getVersionName();
                        LogUtil.info("BtUpgradeModelJLImpl", "getFirmwareVersion = " + versionName);
                        ((OtaInfo)m.g).setVersion(versionName != null ? versionName.substring(versionName.indexOf(".") + 1) : "");
                        ((OtaInfo)m.g).setFirmwareFileUrl(firmwareFileUrl);
                        ((OtaInfo)m.g).setUpgradableVersion(data.getFirmwareVersion());
                        ((OtaInfo)m.g).setFirmwareUpgradeDesc(data.getFirmwareUpdateDesc());

                        OtaInfo otaInfo = (OtaInfo)m.g;
                        // The OtaInfo in m.g is updated even when m.d is null; only handing it to
                        // the consumer is skipped.
                        BaseConsumer callback = (BaseConsumer)m.d;
                        if(callback!=null){
                            ((InfoConsumer)callback).accept(otaInfo);
                        }

                    }
                }
                break;
            case 1:
                if (apiResponse.a()) {
                    CommonResponse response = (CommonResponse)apiResponse.b;
                    EditEmailActivity activity = (EditEmailActivity)target;
                    LogUtil.info(activity.tag, "sendVerifyCode = " + response);
                    if (response != null) {
                        int code = response.getErrorCode();
                        // Error code 0 disables the code button and starts the countdown. Any
                        // other code shows that code's message and enables the button, as does a
                        // successful call with a null body, with the failure text.
                        if (code == 0) {
                            ((EditEmailBinding)activity.presenter).getCodeButton.setEnabled(false);
                            activity.countDownTimer.start();
                            activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                        } else {
                            activity.showResultDialog(false, ResponseCode.getCodeString(activity, code), null);
                            ((EditEmailBinding)activity.presenter).getCodeButton.setEnabled(true);
                        }
                    } else {
                        activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                        ((EditEmailBinding)activity.presenter).getCodeButton.setEnabled(true);
                    }
                } else {
                    // A failed call gets the same generic failure text and re-enabled button as a
                    // successful call with a null body.
                    EditEmailActivity activity = (EditEmailActivity)target;
                    activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                    ((EditEmailBinding)activity.presenter).getCodeButton.setEnabled(true);
                }
                break;
            // Same flow as kind 1, applied to the phone screen and its binding.
            case 2:
                if (apiResponse.a()) {
                    CommonResponse response = (CommonResponse)apiResponse.b;
                    EditPhoneActivity activity = (EditPhoneActivity)target;
                    LogUtil.info(activity.tag, "sendVerifyCode = " + response);
                    if (response != null) {
                        int code = response.getErrorCode();
                        if (code == 0) {
                            ((EditPhoneBinding)activity.presenter).getCodeButton.setEnabled(false);
                            activity.countDownTimer.start();
                            activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                        } else {
                            activity.showResultDialog(false, ResponseCode.getCodeString(activity, code), null);
                            ((EditPhoneBinding)activity.presenter).getCodeButton.setEnabled(true);
                        }
                    } else {
                        activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                        ((EditPhoneBinding)activity.presenter).getCodeButton.setEnabled(true);
                    }
                } else {
                    EditPhoneActivity activity = (EditPhoneActivity)target;
                    activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                    ((EditPhoneBinding)activity.presenter).getCodeButton.setEnabled(true);
                }
                break;
            // A successful call with a body passes its list to setOrPostValue on cateList,
            // creating the live data on first use. A failed call or null body leaves the list
            // alone.
            case 3:
                if (apiResponse.a()) {
                    AdListResponse response = (AdListResponse)apiResponse.b;
                    if (response != null) {
                        List<AdData> list = response.getData();
                        CateViewModel viewModel = (CateViewModel)target;
                        if (viewModel.cateList == null) {
                            viewModel.cateList = new androidx.lifecycle.c0_2();
                        }

                        viewModel.cateList.setOrPostValue(list);
                    }
                }
                break;
            // Logout only logs: the raw response first and, on success, its body.
            case 4:
                LogUtil.info("UserViewModel", "logout = " + apiResponse);
                if (apiResponse.a()) {
                    CommonResponse response = (CommonResponse)apiResponse.b;
                    LogUtil.info("UserViewModel", "logout = " + response);
                }
                break;
            case 5:
                if (apiResponse.a()) {
                    MusicListResponse response_ = (MusicListResponse)apiResponse.b;
                    if (response_ != null) {
                        List<MusicData> list = response_.getData();
                        WhiteNoiseViewModel viewModel = (WhiteNoiseViewModel)target;
                        PlayerManager playerManager = viewModel.playerManager;
                        // The current song's id, or "-1" when no song is loaded, is read before
                        // the reset below, which would otherwise lose it.
                        String id = "-1";
                        if (playerManager.hasCurrentSong()) {
                            id = playerManager.getCurrentSongId();
                        }

                        WhiteNoiseViewModel.updateSelection(viewModel, id, list);
                        // The player is reset and emptied before adding, so the new songs replace
                        // the old queue instead of being appended to it.
                        playerManager.reset();
                        playerManager.clearSongs();
                        List<SongInfo> songInfos = new ArrayList();

                        SongInfo songInfo;
                        // The add sits in the loop's update clause, so each SongInfo is added only
                        // after all four fields are set. An empty list adds nothing.
                        for(Iterator iterator = list.iterator(); iterator.hasNext(); songInfos.add(songInfo)) {
                            MusicData musicData = (MusicData)iterator.next();
                            songInfo = new SongInfo();
                            songInfo.setSongId(musicData.getId());
                            songInfo.setSongUrl(musicData.getFilePath());
                            songInfo.setSongName(musicData.getName());
                            songInfo.setSongCover(musicData.getImage());
                        }

                        playerManager.addSongs(songInfos);
                        // stores the flag under the delegated property's name
                        kotlin.reflect.KProperty property = AppSettings.$$delegatedProperties[0];
                        BooleanPreference preference = AppSettings.musicLoadedPref;
                        SharedPreferences.Editor editor = ((SharedPreferences) preference.store.preferences.a()).edit()
                                .putBoolean(property.getName(), true);
                        // useCommit picks a blocking commit over an asynchronous apply.
                        if (preference.useCommit) {
                            editor.commit();
                        } else {
                            editor.apply();
                        }
                    }
                }
                break;
            case 6: {
                BindPhoneActivity activity = (BindPhoneActivity)target;
                FeatureLogger.logInfo(activity.tag, "sendVerifyCode " + apiResponse);
                String tip;
                if (apiResponse.a()) {
                    com.selviro.ai.data.response.CommonResponse response = (com.selviro.ai.data.response.CommonResponse)apiResponse.b;
                    tip = "sendVerifyCode = " + response;
                    FeatureLogger.logInfo(activity.tag, tip);
                    // Error code 0 disables the code button, starts the countdown and updates the
                    // button colour. A nonzero code shows that code's text and a null body shows
                    // the failure text, and unlike kinds 1 and 2 the button is not re-enabled.
                    if (response != null && response.getErrorCode() == 0) {
                        ((BindPhoneBinding)activity.binding).getCodeButton.setEnabled(false);
                        activity.countDownTimer.start();
                        BindPhoneActivity.updateButtonColor(activity);
                        tip = activity.getString(R.string.ai_get_vcode_success);
                        activity.showTipDialog(tip, null);
                    } else {
                        tip = response != null
                                ? com.garnelix.audio.data.ResponseCode.getCodeString(activity, response.getErrorCode())
                                : activity.getString(R.string.ai_get_vcode_failed);
                        activity.showTipDialog(tip, null);
                    }
                } else {
                    tip = activity.getString(R.string.ai_get_vcode_failed);
                    activity.showTipDialog(tip, null);
                }
                break;
            }
            // Same flow as kind 6 for the email screen, using codeTimer and updateSubmitState in
            // place of the countdown and colour update.
            case 7: {
                com.selviro.ai.ui.EditEmailActivity activity = (com.selviro.ai.ui.EditEmailActivity)target;
                FeatureLogger.logInfo(activity.tag, "sendVerifyCode " + apiResponse);
                String msg;
                if (apiResponse.a()) {
                    com.selviro.ai.data.response.CommonResponse response = (com.selviro.ai.data.response.CommonResponse)apiResponse.b;
                    msg = "sendVerifyCode = " + response;
                    FeatureLogger.logInfo(activity.tag, msg);
                    if (response != null && response.getErrorCode() == 0) {
                        ((databinding.EditEmailBinding)activity.binding).getCodeButton.setEnabled(false);
                        activity.codeTimer.start();
                        com.selviro.ai.ui.EditEmailActivity.updateSubmitState(activity);
                        String toast = activity.getString(R.string.ai_get_vcode_success);
                        activity.showTipDialog(toast, null);
                    } else {
                        msg = response != null
                                ? com.garnelix.audio.data.ResponseCode.getCodeString(activity, response.getErrorCode())
                                : activity.getString(R.string.ai_get_vcode_failed);
                        activity.showTipDialog(msg, null);
                    }
                } else {
                    msg = activity.getString(R.string.ai_get_vcode_failed);
                    activity.showTipDialog(msg, null);
                }
                break;
            }
            // Same flow as kind 7 for the phone screen and its binding.
            case 8: {
                com.selviro.ai.ui.EditPhoneActivity activity = (com.selviro.ai.ui.EditPhoneActivity)target;
                FeatureLogger.logInfo(activity.tag, "sendVerifyCode " + apiResponse);
                String tip2;
                if (apiResponse.a()) {
                    com.selviro.ai.data.response.CommonResponse response = (com.selviro.ai.data.response.CommonResponse)apiResponse.b;
                    tip2 = "sendVerifyCode = " + response;
                    FeatureLogger.logInfo(activity.tag, tip2);
                    if (response != null && response.getErrorCode() == 0) {
                        ((AiEditPhoneBinding)activity.binding).getCodeButton.setEnabled(false);
                        activity.codeTimer.start();
                        com.selviro.ai.ui.EditPhoneActivity.updateSubmitState(activity);
                        tip2 = activity.getString(R.string.ai_get_vcode_success);
                        activity.showTipDialog(tip2, null);
                    } else {
                        tip2 = response != null
                                ? com.garnelix.audio.data.ResponseCode.getCodeString(activity, response.getErrorCode())
                                : activity.getString(R.string.ai_get_vcode_failed);
                        activity.showTipDialog(tip2, null);
                    }
                } else {
                    tip2 = activity.getString(R.string.ai_get_vcode_failed);
                    activity.showTipDialog(tip2, null);
                }
                break;
            }
            case 9: {
                FeedbackActivity activity = (FeedbackActivity)target;
                FeedbackActivity.runDeferredUpdate(activity);
                // The body is read without checking a(), and a null body shows the upload error
                // text.
                com.selviro.ai.data.response.CommonResponse response = (com.selviro.ai.data.response.CommonResponse)apiResponse.b;
                if (response == null) {
                    String tip1 = activity.getString(R.string.ai_upload_error);
                    activity.showFeedbackTip(tip1);
                } else if (response.getErrorCode() == 0) {
                    ConfirmDialogFragment tipDialog = activity.tipDialog;
                    // The dialog is set up and shown only when it is not already added, so a
                    // repeated success does not show it twice.
                    if (!tipDialog.isAdded()) {
                        tipDialog.iconResId = 0;
                        tipDialog.setCancelable(false);
                        tipDialog.showNegative = false;
                        tipDialog.title = activity.getString(R.string.ai_tip);
                        tipDialog.message = activity.getString(R.string.ai_successfully_submit);
                        tipDialog.listener = new TaskCallbacks(18, activity);
                        tipDialog.show(activity.p(), activity.tag);
                    }
                } else if (response.getErrorCode() == 1002) {
                    String msg = activity.getString(R.string.ai_please_log_in);
                    activity.showFeedbackTip(msg);
                } else {
                    String tip_ = activity.getString(R.string.ai_upload_error);
                    activity.showFeedbackTip(tip_);
                }
                break;
            }
            case 10:
                if (apiResponse.a()) {
                    com.selviro.ai.data.response.CommonResponse response = (com.selviro.ai.data.response.CommonResponse)apiResponse.b;
                    // A body without data is logged as an error just like a failed call, and
                    // dataLive is left unchanged.
                    if (response != null && response.getData() != null) {
                        FeatureLogger.logInfo("AuthDeviceListViewModel", "fetchAuthDeviceList" + response);
                        List<AuthDeviceInfo> list = (List)response.getData();
                        List authDeviceInfoListItems = new ArrayList();

                        for (AuthDeviceInfo item : list) {
                            AuthDeviceInfoListItem authDeviceInfoListItem = new AuthDeviceInfoListItem();
                            authDeviceInfoListItem.setName(item.getDeviceName());
                            authDeviceInfoListItem.setMac(item.getMac());
                            authDeviceInfoListItem.setBid(item.getBid());
                            authDeviceInfoListItem.setPid(item.getPid());
                            // A time type of "1" marks a permanent entry: it counts as active and
                            // its validity text is empty. Otherwise endTime, in seconds, is
                            // compared with the current time in seconds and is multiplied by 1000
                            // for formatting. For example, endTime "90" against a clock of 100000
                            // ms gives 90 > 100, false, so the entry is inactive.
                            authDeviceInfoListItem.setPermanent("1".equals(item.getTimeType()));
                            authDeviceInfoListItem.setActivation(
                                           "1".equals(item.getTimeType())
                                                   || Long.parseLong(item.getEndTime()) > System.currentTimeMillis() / 1000L);
                            authDeviceInfoListItem.setValidity(
                                    "1".equals(item.getTimeType())
                                            ? ""
                                            : CommonUtils.formatDateWithPattern(
                                            Long.parseLong(item.getEndTime())
                                                    * 1000L, "yyyy-MM-dd"));

                            authDeviceInfoListItems.add(authDeviceInfoListItem);
                        }

                        // The converted list replaces dataLive's value, with the live data created
                        // on first use. An empty data list yields an empty list.
                        IdleViewModel viewModel = (IdleViewModel)target;
                        if (viewModel.dataLive == null) {
                            viewModel.dataLive = new androidx.lifecycle.c0_2();
                        }
                        viewModel.dataLive.setOrPostValue(authDeviceInfoListItems);
                    } else {
                        FeatureLogger.logError("AuthDeviceListViewModel", "fetchAuthDeviceList error");
                    }
                } else {
                    FeatureLogger.logError("AuthDeviceListViewModel", "fetchAuthDeviceList error");
                }
                break;
            // Any other kind logs the logout response, as kind 4 does, but with the other logger
            // and response type.
            default:
                FeatureLogger.logInfo("UserViewModel", "logout = " + apiResponse);
                if (apiResponse.a()) {
                    com.selviro.ai.data.response.CommonResponse response = (com.selviro.ai.data.response.CommonResponse)apiResponse.b;
                    FeatureLogger.logInfo("UserViewModel", "logout = " + response);
                }
                break;
        }
    }
}

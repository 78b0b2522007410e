package com.google.gson.internal;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garnelix.audio.R;
import com.google.gson.stream.JsonReader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.jieli.bluetooth.tool.callback.ObjectCallbackEvent;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ai.ChatEventListener;
import app.ai.TaskCallbacks;
import app.callback.CallbackDispatcher;
import app.config.AuthManagerHolder;
import app.config.RecordRepository;
import app.config.ResultCallback;
import app.listeners2.UserInfoCallback;
import app.viewmodel2.UserCallback;
import callback.ArrayListCallback;
import dialog.DialogActionListener;
import permission.PermissionBuilder;
import permission.PermissionHost;
import picker.PickerHost;
import request.RequestConfig;
import select.ImageSelectOptions;
import text.charset.EventBus;

/**
 * Merged helper; what it is depends on how it was built.
 * - (activity): permission requests for that activity, r(one) or q(several).
 * - (picker host): an image pick request; b holds its settings, j(callback) runs it and hands the
 *   picked images to the callback.
 * - (reader): a JSON token reader over that text.
 * - (bitmap): a binarized image for barcode readers; k() is its black-and-white matrix.
 * - n(inflater, parent): a chat text row; b is its root, c its text view.
 * - (target, kind, payload): a listener, c the target and b the payload. 11: store a summary on
 *   the loaded recording. 13 and 14: confirmed prompts of the AI screens (camera permission for
 *   the scanner, device authorisation). 16: result of a nickname change. 18: progress of an audio
 *   file import.
 */
public final class d_2 implements ResultCallback, DialogActionListener, UserCallback, ChatEventListener {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public final int kind;
    public Object b;
    public Object c;
    public final Activity activity;
    public final JsonReader reader;
    public final BinaryBitmap bitmap;

    public d_2(Activity activity) {
        this(-1, activity, null, null, null);
    }

    public d_2(PermissionHost host) {
        this(-2, host.activity, null, null, null);
        this.b = new RequestConfig();
    }

    public d_2(PickerHost host) {
        this(-2, host.activity, null, null, null);
        this.b = new RequestConfig();
    }

    public d_2(EventBus host) {
        this(-3, (Activity) host.host, null, null, null);
        this.b = new ImageSelectOptions();
    }

    public d_2(Reader source) {
        this(-4, null, new JsonReader(source), null, null);
    }

    public d_2(BinaryBitmap bitmap) {
        this(-5, null, null, bitmap, null);
    }

    public d_2(Object target, int kind, Object payload) {
        this(kind, null, null, null, target);
        this.b = payload;
    }

    private d_2(int kind, Activity activity, JsonReader reader, BinaryBitmap bitmap, Object target) {
        this.kind = kind;
        this.activity = activity;
        this.reader = reader;
        this.bitmap = bitmap;
        this.c = target;
    }

    // ---- chat text row ----

    public static d_2 n(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ai_chat_a, parent, false);
        View text = view.findViewById(R.id.tv_src);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_src));
        }
        d_2 row = new d_2(-6, null, null, null, text);
        row.b = view;
        return row;
    }

    // ---- permissions ----

    public PermissionBuilder r(String permission) {
        return new PermissionBuilder(activity, Collections.singletonList(permission));
    }

    public PermissionBuilder q(List<String> permissions) {
        return new PermissionBuilder(activity, permissions);
    }

    // ---- image pick ----

    /** Lets the user pick an image; callback gets the picked image Uris, or onDismiss2 when none was picked. */
    public void j(ArrayListCallback callback) {
        ComponentActivity host = (ComponentActivity) activity;
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> launcher = host.getActivityResultRegistry().register(
                "image_pick_" + REQUESTS.incrementAndGet(), new ActivityResultContracts.GetContent(), uri -> {
                    holder[0].unregister();
                    if (uri == null) {
                        callback.onDismiss2();
                        return;
                    }
                    ArrayList<Uri> picked = new ArrayList<>();
                    picked.add(uri);
                    callback.onArrayList(picked);
                });
        holder[0] = launcher;
        launcher.launch("image/*");
    }

    // ---- barcode image ----

    public common.BitMatrix k() throws barcode.NotFoundException {
        BitMatrix black;
        try {
            black = bitmap.getBlackMatrix();
        } catch (NotFoundException e) {
            throw barcode.NotFoundException.getInstance();
        }
        common.BitMatrix matrix = new common.BitMatrix(black.getWidth(), black.getHeight());
        for (int y = 0; y < matrix.height; y++) {
            for (int x = 0; x < matrix.width; x++) {
                if (black.get(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

    // ---- listener kinds ----

    /** Kind 11: the recording was loaded; its summary (b) is stored on it. */
    @Override
    public void onResult(Object record) {
        RecordInfoEntity entity = (RecordInfoEntity) record;
        entity.summaryData = (String) b;
        ((RecordRepository) c).database.recordInfoDao().insertRecord(entity);
    }

    @Override
    public void onPositive() {
        if (kind == 13) {
            // Camera permission for the scanner: the tip shows while the system asks.
            AIHomeActivity home = (AIHomeActivity) c;
            AIHomeActivity.showPermissionTip(home, home.getString(R.string.camera_permission_prompt));
            new d_2(home).r("android.permission.CAMERA").request(new ObjectCallbackEvent(this, 8, b));
        } else {
            // Kind 14: authorise this device with the stored licence.
            AIImageUnderstandingActivity screen = (AIImageUnderstandingActivity) c;
            screen.showLoadingDialog();
            AuthManagerHolder.INSTANCE.activateByQrCode((String) b, new TaskCallbacks(13, this));
        }
    }

    @Override
    public void onDismiss2() {
        // Declining either prompt leaves the screen as it is.
    }

    /** Kind 16: the nickname could not be changed. */
    @Override
    public void onFail() {
        com.selviro.ai.ui.UserInfoActivity screen = ((UserInfoCallback) c).activity;
        screen.showTipDialog(screen.getString(R.string.ai_modification_failed), null);
    }

    /** Kind 16: the nickname was changed; the screen shows the stored user again. */
    @Override
    public void onSuccess(Object response) {
        ((UserInfoCallback) c).activity.refreshUserInfo();
    }

    // Kind 18: import progress, shown on the recording list (the dispatcher's screen).

    @Override
    public void onStart() {
        CallbackDispatcher dispatcher = (CallbackDispatcher) b;
        new Handler(Looper.getMainLooper()).post(dispatcher::onStart);
    }

    @Override
    public void onText(String error) {
        CallbackDispatcher dispatcher = (CallbackDispatcher) b;
        new Handler(Looper.getMainLooper()).post(() -> dispatcher.onText(error));
    }

    /** The file is transcribed: the dispatcher closes the progress and asks for the recording's name. */
    @Override
    public void onFinish() {
        CallbackDispatcher dispatcher = (CallbackDispatcher) b;
        new Handler(Looper.getMainLooper()).post(dispatcher::onFinish);
    }
}

/*
 * Gathers many unrelated callbacks into one class. Each interface method casts target to the type
 * its case expects and acts on it. The work ranges from pushing values into view model fields and
 * starting activities to recycling decoder buffers, handling camera frames, clamping stream
 * positions and stepping a bottom sheet. Both fields are final, so an instance must only be handed
 * to the interface whose method matches its case. A target or argument of another type fails with
 * ClassCastException at the cast.
 */
package app.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garnelix.audio.R;
import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.data.UiInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.iflytek.aikit.core.CoreListener;
import com.iflytek.aikit.core.ErrType;
import com.jieli.bluetooth.impl.BluetoothSpp;
import com.jieli.bluetooth.impl.RcspAuth;
import com.jieli.bluetooth.impl.rcsp.RcspOpImpl;
import com.jieli.bluetooth.tool.spp.ConnectionSppThread;
import com.selviro.ai.FeatureAi;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.UserInfoActivity;

import java.io.File;
import java.util.List;
import java.util.UUID;

import app.accessibility.CommandArguments;
import app.accessibility.ViewCommand;
import app.remote.ApiClient2;
import app.config.AuthManagerHolder;
import app.config.DeviceSelection;
import app.callback.Callback;
import app.camera.CaptureException;
import app.camera.CaptureSession;
import app.camera.Frame;
import app.camera.ImageReaderHandler;
import app.capture.CaptureHandler;
import checks.Checks;
import app.codec.CodecInfo;
import app.codec.CodecQueryException;
import app.codec.CodecScorer;
import concurrent.PendingResult;
import app.core.ResultMatcher;
import app.core.ResultWaiter;
import app.core.TimedStep;
import app.core.ZslControl;
import binding.AIDrawBinding;
import databinding.CallTransInfoListBinding;
import app.decoder.BufferOwner;
import app.decoder.OutputBuffer;
import app.decoder.base.BaseDecoder;
import app.decoder.base.DecodedBuffer;
import app.decoder.caption.CaptionBuffer;
import app.decoder.caption.CaptionDecoder;
import app.device.ResultCallback;
import dialog.ConfirmDialogFragment;
import dialog.LoadingDialog;
import dialog.PermissionDialogFragment;
import app.extractor.StreamMetadata;
import app.extractor.TimeConverter;
import app.functions.FutureFunction;
import app.futures.FutureUtil;
import app.http.ContentType;
import app.http.FileRequestBody;
import app.http.FormPart;
import app.httputil.ContentTypeParser;
import app.imagereader.FrameAvailableListener;
import app.imagereader.FrameReader;
import app.listeners2.AIChatSendTask;
import app.listeners2.AIDrawTask;
import app.listeners2.CallTranslationCallback;
import app.listeners2.CallbackDispatcher;
import app.listeners2.FeedbackRunnable;
import app.listeners2.FeedbackUploadCallback;
import app.listeners2.UserInfoResultCallback;
import app.audio.FeatureLogger;
import app.mediautil.EventFlags;
import app.mediautil.EventsHandledListener;
import app.mediautil.ListenerEvent;
import app.mediautil.Numbers;
import volume.VolumeLevel;
import app.permission.PermissionCallback;
import app.support.ErrorListener;
import app.support.Threads;
import telemetry.TaggedCallback;
import app.wrapper.DialogCallbackWrapper;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code target} is the object it acts on.
 */
public final class ViewEventHandler implements ResultCallback,
        ListenerEvent, EventsHandledListener, TimeConverter, CodecScorer, BufferOwner, ViewCommand,
        ConnectionSppThread.OnSppConnectionListener,
        RcspAuth.IRcspAuthOp, CoreListener, PermissionCallback,
        androidx.lifecycle.Observer<Object>,
        androidx.activity.result.a_2,
        FutureFunction,
        FrameAvailableListener {
    /**
     * The same number means different things in different methods: for example, 0 is a status
     * update in a() but a ZSL frame in onImageAvailable().
     */
    public final int kind;
    /**
     * Its required type depends on both the method called and the kind.
     */
    public final Object target;

    public ViewEventHandler(int i, Object o) {
        this.kind = i;
        this.target = o;
    }

    /**
     * Kinds 0 to 2 publish the value to StatusViewModel.status, DeviceStatusViewModel2.deviceList
     * or UiViewModel.uiInfo. Kind 23 only logs the saved id. Kind 26 and the default log it and
     * open RecordSummaryActivity with the id as the "id" extra.
     */
    @Override
    public void a(Object o) {
        switch (this.kind) {
            case 0: {
                StatusViewModel viewModel = (StatusViewModel) this.target;
                VolumeLevel level = (VolumeLevel) o;
                viewModel.status.setOrPostValue(level);
                return;
            }
            case 1: {
                DeviceStatusViewModel2 viewModel = (DeviceStatusViewModel2) this.target;
                CommonEqInfo info = (CommonEqInfo) o;
                viewModel.deviceList.setOrPostValue(info);
                return;
            }
            case 2: {
                UiViewModel viewModel = (UiViewModel) this.target;
                UiInfo info = (UiInfo) o;
                viewModel.uiInfo.setOrPostValue(info);
                return;
            }
            case 23: {
                CallTranslationCallback callback = (CallTranslationCallback) this.target;
                Long id = (Long) o;
                FeatureLogger.logDebug(callback.activity.TAG, "\u6570\u636e\u5df2\u4fdd\u5b58 id = " + id);
                return;
            }
            case 26: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                Long id = (Long) o;
                RecordActivity activity = (RecordActivity) dispatcher.target;
                FeatureLogger.logDebug(activity.TAG, "\u6570\u636e\u5df2\u4fdd\u5b58 id = " + id);
                // Unboxing throws NullPointerException if the saved id is null.
                long longValue = id;
                Intent intent = new Intent(activity, RecordSummaryActivity.class);
                intent.putExtra("id", longValue);
                activity.startActivity(intent);
                // Finishing the recording screen means Back from the summary does not return to
                // it, while the default case below leaves its list screen open.
                activity.finish();
                return;
            }
            default: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                Long id = (Long) o;
                RecordListActivity activity = (RecordListActivity) dispatcher.target;
                FeatureLogger.logDebug(activity.TAG, "\u6570\u636e\u5df2\u4fdd\u5b58 id = " + id);
                long longValue = id;
                Intent intent = new Intent(activity, RecordSummaryActivity.class);
                intent.putExtra("id", longValue);
                activity.startActivity(intent);
                return;
            }
        }
    }

    /**
     * For kind 0, any value other than Boolean.TRUE, including null, yields an already completed
     * future holding null. The default returns the capture session's release future as it is.
     */
    @Override
    public PendingResult apply(Object o) {
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) o;
                if (!Boolean.TRUE.equals(enabled)) {
                    return FutureUtil.immediate(null);
                }
                ResultMatcher matcher = new ResultMatcher(1);
                new ResultWaiter(0L, matcher);
                // always fails with a NullPointerException
                throw null;
            }
            case 1: {
                ResultMatcher matcher = new ResultMatcher(4);
                long timeout = TimedStep.TIMEOUT;
                new ResultWaiter(timeout, matcher);
                // always fails with a NullPointerException
                throw null;
            }
            default: {
                CaptureSession session = (CaptureSession) this.target;
                return session.releaseFuture;
            }
        }
    }

    /**
     * Target must be the Exception and the argument the ErrorListener that receives it.
     */
    @Override
    public void onFailure(Object o) {
        Exception error = (Exception) this.target;
        ((ErrorListener) o).onError(error);
    }

    /**
     * Kind 21 handles an auth result string; the default handles an image Uri chosen for feedback.
     */
    @Override
    public void c(Object o) {
        switch (this.kind) {
            // When e_2.L is true for the result, only the auth-fail dialog is shown. Otherwise a
            // confirm dialog is shown, and its listener, a Callback of kind 13, carries the
            // result.
            case 21: {
                AIHomeActivity activity = (AIHomeActivity) this.target;
                String result = (String) o;
                if (com.google.android.material.textfield.e_2.L(result)) {
                    activity.showAuthErrorDialog(activity.getString(R.string.auth_fail));
                } else {
                    Callback callback = new Callback(activity, 13, result);
                    // With no selected device, mac and name fall back to empty strings.
                    DeviceInfo info = DeviceSelection.instance.selected.getValue();
                    String mac;
                    String deviceName;
                    if (info != null) {
                        mac = info.getMac();
                        deviceName = info.getDeviceName();
                    } else {
                        mac = "";
                        deviceName = "";
                    }
                    ConfirmDialogFragment confirmDialog = activity.authDialog;
                    // The dialog is filled and shown only when it is not already added, so a
                    // repeated result while it is on screen changes nothing.
                    if (!confirmDialog.isAdded()) {
                        confirmDialog.title = activity.getString(R.string.ai_tip);
                        String message;
                        // The selected device's name and mac are used only when e_2.L is false for
                        // both. Otherwise the tip is built from AuthManagerHolder's mac, passed
                        // once through l_2.o and once as it is.
                        if (!com.google.android.material.textfield.e_2.L(mac)
                                && !com.google.android.material.textfield.e_2.L(deviceName)) {
                            message = activity.getString(R.string.auth_device_confirm_tip, deviceName, mac);
                        } else {
                            String address = AuthManagerHolder.INSTANCE.mac;
                            message = activity.getString(R.string.auth_device_confirm_tip,
                                    com.google.android.material.textfield.l_2.o(address), address);
                        }
                        confirmDialog.message = message;
                        confirmDialog.listener = callback;
                        confirmDialog.show(activity.p(), activity.TAG);
                    }
                }
                return;
            }
            default: {
                FeedbackActivity activity = (FeedbackActivity) this.target;
                Uri uri = (Uri) o;
                // A null Uri ends this case with nothing done.
                if (uri != null) {
                    String path = com.google.android.material.textfield.l_2.s(activity, uri);
                    if (!com.google.android.material.textfield.e_2.L(path)) {
                        LoadingDialog loadingDialog = activity.feedbackHelper;
                        // The loading dialog is made non-cancelable, and FeedbackRunnable 0 is
                        // posted, only when the dialog is not already added; the upload is sent
                        // either way.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.setCancelable(false);
                            activity.runOnUiThread(new FeedbackRunnable(activity, 0));
                        }
                        File file = new File(path);
                        ContentType contentType = ContentTypeParser.parse("image/*");
                        FileRequestBody body = new FileRequestBody(contentType, file, 0);
                        FormPart part = FormPart.create("image", file.getName(), body);
                        ApiClient2.getApi().uploadPicture(part.part).enqueue(new FeedbackUploadCallback(activity, path));
                    } else {
                        FeatureLogger.logError(activity.TAG, "Failed to get image path from URI");
                        activity.showFeedbackTip(activity.getString(R.string.ai_upload_error));
                    }
                }
                return;
            }
        }
    }

    /**
     * Each case first dismisses its permission dialog if it is added, reaching the activity
     * through the wrapper held in target. The flag z gates the follow-up step only in case 25 and
     * the default; case 20 only dismisses.
     */
    @Override
    public void onDialogResult(boolean z) {
        switch (this.kind) {
            // Case 18 opens AIChatCallActivity whatever z is; its dialog is stored in the
            // activity's messageList field.
            case 18: {
                AIChatSendTask task = (AIChatSendTask) ((TaggedCallback) this.target).target;
                PermissionDialogFragment permissionDialog = task.activity.messageList;
                if (permissionDialog.isAdded()) {
                    permissionDialog.dismissInternal(false, false);
                }
                Context context = task.activity;
                context.startActivity(new Intent(context, AIChatCallActivity.class));
                return;
            }
            case 20: {
                PermissionDialogFragment permissionDialog =
                        ((AIDrawTask) ((DialogCallbackWrapper) this.target).target).activity.permissionDialog;
                if (permissionDialog.isAdded()) {
                    permissionDialog.dismissInternal(false, false);
                }
                return;
            }
            case 25: {
                ImageBrowseActivity activity = (ImageBrowseActivity) ((CallbackDispatcher) this.target).target;
                PermissionDialogFragment permissionDialog = activity.shareDialog;
                if (permissionDialog.isAdded()) {
                    permissionDialog.dismissInternal(false, false);
                }
                // Only a positive answer saves the image at imageUri.
                if (z) {
                    activity.saveImage(activity.imageUri);
                }
                return;
            }
            default: {
                UserInfoResultCallback callback =
                        (UserInfoResultCallback) ((DialogCallbackWrapper) this.target).target;
                PermissionDialogFragment permissionDialog = callback.activity.permissionDialog;
                if (permissionDialog.isAdded()) {
                    permissionDialog.dismissInternal(false, false);
                }
                if (z) {
                    UserInfoActivity.bindUploadCallbacks(callback.activity);
                }
                return;
            }
        }
    }

    @Override
    public void onEvent(Object o, EventFlags flags) {
        // nothing to do once the events are handled
    }

    /**
     * Scores a codec for the stored format: 1 if it supports the format, 0 if not, and -1 when the
     * query throws CodecQueryException, so a failed query scores below a plain no.
     */
    @Override
    public int checkSupport(Object o) {
        Format format = (Format) this.target;
        CodecInfo codecInfo = (CodecInfo) o;
        try {
            return codecInfo.supports(format) ? 1 : 0;
        } catch (CodecQueryException e) {
            return -1;
        }
    }

    /**
     * Kind 0 queues the newest frame into the ZSL image buffer. Kind 1 counts the image under the
     * handler's lock, then reads it. The default closes any frame it acquires, after calling
     * Threads.ensureMainThread and Checks.verify on the pending request.
     */
    @Override
    public void onImageAvailable(FrameReader reader) {
        try {
            switch (this.kind) {
                case 0: {
                    ZslControl control = (ZslControl) this.target;
                    try {
                        // A null frame is skipped, and an IllegalStateException from acquiring is
                        // only logged as a warning, so this case returns normally in both
                        // situations.
                        Frame frame = reader.acquireLatest();
                        if (frame != null) {
                            control.imageBuffer.enqueue(frame);
                        }
                    } catch (IllegalStateException e) {
                        com.bumptech.glide.d_2.logW("ZslControlImpl",
                                "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    }
                    return;
                }
                case 1: {
                    ImageReaderHandler handler = (ImageReaderHandler) this.target;
                    // imageCount is changed only while holding handler.lock, and the count is
                    // raised before readImage runs.
                    synchronized (handler.lock) {
                        handler.imageCount++;
                    }
                    handler.readImage(reader);
                    return;
                }
                default: {
                    CaptureHandler handler = (CaptureHandler) this.target;
                    try {
                        AutoCloseable closeable = reader.acquireLatest();
                        if (closeable != null) {
                            Threads.ensureMainThread();
                            Checks.verify(handler.pendingRequest);
                            com.bumptech.glide.d_2.logD("CaptureNode",
                                    "Discarding ImageProxy which was inadvertently acquired: " + closeable);
                            // The acquired frame is closed at once, so this case never keeps an
                            // image.
                            closeable.close();
                        } else {
                            new CaptureException("Failed to acquire latest image", null);
                            Threads.ensureMainThread();
                            Checks.verify(handler.pendingRequest);
                        }
                    } catch (IllegalStateException e) {
                        new CaptureException("Failed to acquire latest image", e);
                        Threads.ensureMainThread();
                        Checks.verify(handler.pendingRequest);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any checked exception from the cases is rethrown as it is, not wrapped, although the
            // listener method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts microseconds to a sample index and clamps it to 0..totalSamples-1. For example, at
     * 44100 Hz with 1000 samples, 10000 us gives 441, while 30000 us gives 1323, clamped to 999;
     * multiplying before dividing keeps small times exact.
     */
    @Override
    public long clampPosition(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) this.target;
        return Numbers.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    /**
     * Kind 19 mirrors recognised speech into the input box and, on state 2, stops listening and
     * sends the text as a prompt. Kind 22 switches between the list and the empty view, then hands
     * the list to the adapter. The default only hands the list to the adapter.
     */
    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            case 19: {
                AIDrawActivity activity = (AIDrawActivity) this.target;
                ASRData data = (ASRData) o;
                ((AIDrawBinding) activity.binding).inputText.setText(data.getText());
                // Only state 2 resets listening and sends the prompt; other states only update the
                // shown text.
                if (data.getState() == 2) {
                    activity.resetListenState();
                    activity.viewModel.primaryExecutor.stop();
                    activity.sendPrompt(data.getText());
                }
                return;
            }
            case 22: {
                CallTransInfoListActivity activity = (CallTransInfoListActivity) this.target;
                List list = (List) o;
                // An empty list hides the list view with INVISIBLE, so it keeps its layout space,
                // and shows the empty view; a non-empty list does the reverse.
                if (list.isEmpty()) {
                    ((CallTransInfoListBinding) activity.binding).listView.setVisibility(View.INVISIBLE);
                    ((CallTransInfoListBinding) activity.binding).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((CallTransInfoListBinding) activity.binding).listView.setVisibility(View.VISIBLE);
                    ((CallTransInfoListBinding) activity.binding).emptyView.setVisibility(View.INVISIBLE);
                }
                activity.adapter.c(list);
                return;
            }
            default: {
                SimulInterpShowActivity activity = (SimulInterpShowActivity) this.target;
                List list = (List) o;
                activity.adapter.c(list);
                return;
            }
        }
    }

    /**
     * Returns a used output buffer to its decoder's free pool after clearing its flags and
     * payload.
     */
    public void releaseBuffer(OutputBuffer outputBuffer) {
        switch (this.kind) {
            // Kind 9 stores the buffer at index availableOutputBufferCount of the array under
            // decoder.lock, then raises the count by one; the array must have room, or
            // ArrayIndexOutOfBoundsException is thrown.
            case 9: {
                BaseDecoder decoder = (BaseDecoder) this.target;
                DecodedBuffer buffer = (DecodedBuffer) outputBuffer;
                synchronized (decoder.lock) {
                    buffer.flags = 0;
                    buffer.payload = null;
                    decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = buffer;
                    // wake the decoding thread when there is input to decode and room for output
                    if (!decoder.queuedInputBuffers.isEmpty() && decoder.availableOutputBufferCount > 0) {
                        // notify wakes one thread waiting on the lock, and it is legal only while
                        // holding the lock, which the synchronized block guarantees.
                        decoder.lock.notify();
                    }
                    return;
                }
            }
            default: {
                // The caption buffer is appended to the decoder's collection with no lock taken
                // and no thread woken.
                CaptionDecoder decoder = (CaptionDecoder) this.target;
                CaptionBuffer buffer = (CaptionBuffer) outputBuffer;
                buffer.flags = 0;
                buffer.payload = null;
                decoder.availableOutputBuffers.add(buffer);
                return;
            }
        }
    }

    /**
     * Forwards the error type and code to FeatureAi.handleAuthStateChange for the FeatureAi held
     * in target.
     */
    @Override
    public void onAuthStateChange(ErrType type, int i) {
        FeatureAi.handleAuthStateChange((FeatureAi) this.target, type, i);
    }

    /**
     * Passes the SPP connection event as it is to the BluetoothSpp held in target.
     */
    @Override
    public void onConnection(BluetoothDevice device, UUID uuid, int i, BluetoothSocket socket) {
        ((BluetoothSpp) this.target).a(device, uuid, i, socket);
    }

    /**
     * When the handle's f field is false, nothing changes and false is returned; otherwise the
     * sheet moves to a new state and true is returned.
     */
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        BottomSheetDragHandleView dragHandleView = (BottomSheetDragHandleView) this.target;
        boolean z;
        if (!dragHandleView.f) {
            z = false;
        } else {
            BottomSheetBehavior behavior = dragHandleView.d;
            // Half-expanding is allowed only when the behavior is not fit-to-contents.
            boolean canHalfExpand = !behavior.isFitToContents();
            int state = behavior.getState();
            // The states are 3 expanded, 4 collapsed and 6 half-expanded. Collapsed goes to 6 if
            // allowed, else 3; expanded goes to 6 if allowed, else 4; any other state goes to 3
            // when g is true, else 4. For example, collapsed with fit-to-contents on gives 3.
            int newState = 4;
            if (state == 4) {
                newState = canHalfExpand ? 6 : 3;
            } else if (state != 3) {
                newState = dragHandleView.g ? 3 : 4;
            } else if (canHalfExpand) {
                newState = 6;
            }
            behavior.setState(newState);
            z = true;
        }
        return z;
    }

    /**
     * Sends the auth bytes through the RcspOpImpl in target and returns its boolean result.
     */
    @Override
    public boolean sendAuthDataToDevice(BluetoothDevice device, byte[] bs) {
        return ((RcspOpImpl) this.target).sendDataToDevice(device, bs);
    }

    /**
     * Throws the given throwable as it is; the generic cast is unchecked and erased, so checked
     * exceptions pass without being declared or wrapped. The RuntimeException return type only
     * lets callers write throw sneakyThrow(t), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of many unrelated callbacks chosen by type, with receiver as the object acted on and
 * argument as its input. Each case casts both to the types it expects, so a type paired with the
 * wrong objects fails with ClassCastException only when run. Some cases create further instances
 * themselves: case 0 schedules a ContextRunnable, and cases 12 and 14 download an image on the
 * current thread and then post cases 13 and 15 to the UI thread. Any type without its own case,
 * including 22, falls through to the default branch.
 */
package app.dispatch;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.l0_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.k_2;
import androidx.room.l_2;
import androidx.room.n_2;
import androidx.room.q_2;
import androidx.room.r_2;
import app.worker.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import cachepolicy.DiskCachePolicy;

import callbacks.StateCallback;

import com.google.android.exoplayer2.util.Assertions;

import codec.PendingTaskQueue;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.garnelix.audio.R;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.database.entity.DeviceInfoEntity;
import com.garnelix.audio.ui.DialogBgActivity;
import com.garnelix.audio.ui.ImageCropActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.b_2;
import com.google.android.material.datepicker.f0_2;
import com.google.android.material.datepicker.g_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.e_2;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.impl.rcsp.task.CreateFileTask;
import com.selviro.lib.util.LogUtil;

import app.app.CommonUtils;

import app.worker.ConstraintTags;

import app.core.CallbackDispatcher;

import drmsupport.ListenerTask;

import events.MessageListener;

import extractor.SeekMap;
import extractor.UnseekableSeekMap;

import foreground.ForegroundInfoTask;

import futures.CancelledState;
import futures.SettableFuture;

import app.ui.home.DiscoveryFragment2;

import iteration.MapIterator;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import jobs.BtUpgradeModel;
import t2.ConnectionHost;
import jobs.StartStopToken;
import jobs.WorkLauncher;

import media.MediaDefaults;
import media.StateHolder;

import observers.StateListener;

import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.PlaybackException;
import player.PlaybackInfo;
import player.PlaybackInfoUpdate;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlayerMessage;
import player.PlaylistTimeline;
import com.google.android.exoplayer2.Timeline;

import app.device.DeviceManager2;

import results.ResultData;
import results.ResultListener;

import scheduling.WorkTimeoutHandler;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import source.ProgressivePeriod;

import com.bumptech.glide.request.RequestFutureTarget;

import tracking.StateTracker;

import app.viewmodel.WhiteNoiseViewModel2;

import androidx.work.ListenableWorker;

import app.work.CacheDirConfig;
import app.work.RomInfo;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); 0 to 28 except 22 have their own case, and every other value
     * goes to the default branch.
     */
    public final int type;
    /**
     * Object the chosen case acts on, cast inside run() to that case's expected type, for example
     * a PlayerImpl for type 17.
     */
    public final Object receiver;
    /**
     * Input for the chosen case, such as the table names for type 1 or the downloaded File for
     * types 13 and 15; it is cast the same way as receiver.
     */
    public final Object argument;

    /**
     * Parameters come as receiver, type, argument, which differs from the field order.
     */
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        File downloadedFile;
        // Shared locals: i is the loop index in case 17 and receives the state in case 24, while
        // dataType and unbounded start at 1 and true for case 23.
        int i = 0;
        int dataType = 1;
        boolean unbounded = true;
        switch (this.type) {
            case 0:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.receiver;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                // On API 28 and later the main-looper handler comes from
                // HandlerCompatHelper.createAsync; older releases get a plain Handler on the main
                // looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompatHelper.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // runs after a random delay of 5 to 6 seconds
                handler.postDelayed(new ContextRunnable(context, 0), random.nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 1:
                r_2 client = (r_2) this.receiver;
                String[] tables = (String[]) this.argument;
                int staticValue = q_2.b;
                e_2.k(client, "this$0");
                e_2.k(tables, "$tables");
                n_2 tracker = client.b;
                // Observers get one copy of the table names rather than the caller's array.
                String[] copyOf = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                e_2.k(copyOf, "tables");
                // tracker.k is walked while holding that collection's own monitor; an entry gets
                // the copied names through its value's b() only when its key's a() returns false.
                synchronized (tracker.k) {
                    Iterator it = tracker.k.iterator();
                    while (true) {
                        MapIterator mapIterator = (MapIterator) it;
                        if (!mapIterator.hasNext()) {
                            break;
                        }
                        Object obj = mapIterator.next();
                        e_2.checkNotNullExpression(obj, "(observer, wrapper)");
                        Map.Entry entry = (Map.Entry) obj;
                        k_2 observer = (k_2) entry.getKey();
                        l_2 wrapper = (l_2) entry.getValue();
                        if (!observer.a()) {
                            wrapper.b(copyOf);
                        }
                    }
                }
                return;
            case 2:
                Runnable runnable = (Runnable) this.receiver;
                l0_2 executor = (l0_2) this.argument;
                e_2.k(runnable, "$command");
                e_2.k(executor, "this$0");
                // The command runs first and executor.a() follows in finally, so a() is reached
                // even when the command throws; the exception still propagates to the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.a();
                }
            case 3:
                BtUpgradeModel btUpgradeModel = (BtUpgradeModel) this.receiver;
                Future future = (ListenableFuture) this.argument;
                // Cancellation flows one way: when resultFuture holds CancelledState, the given
                // future is cancelled with interruption allowed; otherwise nothing happens.
                if (btUpgradeModel.resultFuture.value instanceof CancelledState) {
                    future.cancel(true);
                    return;
                }
                return;
            case 4:
                WorkTimeoutHandler timeoutHandler = (WorkTimeoutHandler) this.receiver;
                StartStopToken token = (StartStopToken) this.argument;
                e_2.k(timeoutHandler, "this$0");
                e_2.k(token, "$token");
                ((WorkLauncher) timeoutHandler.launcher).stopWork(token, 3);
                return;
            case 5:
                List list = (List) this.receiver;
                StateTracker stateTracker = (StateTracker) this.argument;
                e_2.k(list, "$listenersList");
                e_2.k(stateTracker, "this$0");
                // Listeners are called in list order on the current thread, each with
                // stateTracker.currentState read at its own iteration.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ((StateListener) it2.next()).onStateChanged(stateTracker.currentState);
                }
                return;
            case 6:
                ForegroundInfoTask foregroundInfoTask = (ForegroundInfoTask) this.receiver;
                SettableFuture settableFuture = (SettableFuture) this.argument;
                // If the task's own future was already cancelled, the settable future is cancelled
                // too; otherwise it is tied to the future from the delegate's
                // getForegroundInfoAsync().
                if (!(foregroundInfoTask.future.value instanceof CancelledState)) {
                    settableFuture.setFuture(foregroundInfoTask.delegate.getForegroundInfoAsync());
                    return;
                } else {
                    settableFuture.cancel(true);
                    return;
                }
            case 7:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.receiver;
                ListenableFuture innerFuture = (ListenableFuture) this.argument;
                e_2.k(constraintTrackingWorker, "this$0");
                e_2.k(innerFuture, "$innerFuture");
                // Under lock f: when g is set, future h is completed with a Retry result and
                // innerFuture is not used; otherwise h follows innerFuture. Holding f makes
                // reading g and updating h a single step for other code that also locks f.
                synchronized (constraintTrackingWorker.f) {
                    if (constraintTrackingWorker.g) {
                        SettableFuture future2 = constraintTrackingWorker.h;
                        e_2.checkNotNullExpression(future2, "future");
                        String tag = ConstraintTags.TAG;
                        future2.set(new ListenableWorker.Result.Retry());
                    } else {
                        constraintTrackingWorker.h.setFuture(innerFuture);
                    }
                }
                return;
            case 8:
                DeviceManager2 repository = (DeviceManager2) this.receiver;
                DeviceInfo deviceInfo = (DeviceInfo) this.argument;
                repository.database.deviceInfoDao().addDevice(new DeviceInfoEntity(deviceInfo));
                return;
            case 9:
                DeviceManager2 deviceRepository = (DeviceManager2) this.receiver;
                String mac = (String) this.argument;
                deviceRepository.getClass();
                // Removal passes a new entity that carries only the MAC address; no other field is
                // set before removeDevice.
                DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                deviceInfoEntity.setMac(mac);
                deviceRepository.database.deviceInfoDao().removeDevice(deviceInfoEntity);
                return;
            case 10:
                ((RCSPController) this.receiver).connectDevice((BluetoothDevice) this.argument);
                return;
            case 11:
                ConnectionHost connectionHost = (ConnectionHost) this.receiver;
                DefaultDeviceCommManager defaultDeviceCommManager = (DefaultDeviceCommManager) this.argument;
                connectionHost.getClass();
                // The power observer is registered before the power request is sent, so a reply
                // that arrives at once already has an observer; observeForever is not tied to any
                // lifecycle.
                defaultDeviceCommManager.getDevicePower().observeForever(new CallbackDispatcher(16, connectionHost));
                defaultDeviceCommManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireDevicePower());
                return;
            case 12:
                DialogBgActivity dialogBgActivity = (DialogBgActivity) this.receiver;
                String imageUrl = (String) this.argument;
                int defaultValue = DialogBgActivity.DEFAULT_VALUE;
                dialogBgActivity.getClass();
                try {
                    // Builds the Glide request from the activity for imageUrl with
                    // DiskCachePolicy.DEFAULT.
                    com.bumptech.glide.n_2 request = (com.bumptech.glide.n_2) com.bumptech.glide.b_2.b(dialogBgActivity).h(dialogBgActivity).d().w(imageUrl).d(DiskCachePolicy.DEFAULT);
                    request.getClass();
                    // Both dimensions are Integer.MIN_VALUE, the value Glide uses to ask for the
                    // original size.
                    RequestFutureTarget futureTarget = new RequestFutureTarget(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    request.v(futureTarget, futureTarget, request, com.google.android.material.textfield.l_2.j);
                    // get() blocks the calling thread until the load finishes or fails, which is
                    // why the activity launch is handed to the UI thread afterwards.
                    downloadedFile = (File) futureTarget.get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    downloadedFile = null;
                }
                if (downloadedFile != null) {
                    // Posts type 13 with the same activity and the downloaded file.
                    dialogBgActivity.runOnUiThread(new DispatchRunnable(dialogBgActivity, 13, downloadedFile));
                    return;
                }
                return;
            case 13:
                DialogBgActivity dialogBgActivity2 = (DialogBgActivity) this.receiver;
                File file = (File) this.argument;
                int defaultValue2 = DialogBgActivity.DEFAULT_VALUE;
                dialogBgActivity2.getClass();
                LogUtil.info(dialogBgActivity2.tag, "downloadImageWithGlide file path = " + file.getAbsolutePath());
                // The crop screen receives the file's absolute path under the extra key "path".
                Intent intent = new Intent(dialogBgActivity2, ImageCropActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                dialogBgActivity2.startActivity(intent);
                return;
            case 14:
                DiscoveryFragment2 discoveryFragment2 = (DiscoveryFragment2) this.receiver;
                String imageUrl2 = (String) this.argument;
                int defaultType = DiscoveryFragment2.DEFAULT_TYPE;
                discoveryFragment2.getClass();
                try {
                    // Same blocking download as type 12, but the request is built from the
                    // fragment, and the follow-up type 15 is posted through the fragment's
                    // activity.
                    com.bumptech.glide.n_2 request2 = (com.bumptech.glide.n_2) com.bumptech.glide.b_2.f(discoveryFragment2).d().w(imageUrl2).d(DiskCachePolicy.DEFAULT);
                    request2.getClass();
                    RequestFutureTarget futureTarget2 = new RequestFutureTarget(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    request2.v(futureTarget2, futureTarget2, request2, com.google.android.material.textfield.l_2.j);
                    downloadedFile = (File) futureTarget2.get();
                } catch (ExecutionException | InterruptedException e2) {
                    e2.printStackTrace();
                    downloadedFile = null;
                }
                if (downloadedFile != null) {
                    discoveryFragment2.getActivity().runOnUiThread(new DispatchRunnable(discoveryFragment2, 15, downloadedFile));
                    return;
                }
                return;
            case 15:
                DiscoveryFragment2 discoveryFragment22 = (DiscoveryFragment2) this.receiver;
                File file2 = (File) this.argument;
                int defaultType2 = DiscoveryFragment2.DEFAULT_TYPE;
                discoveryFragment22.getClass();
                LogUtil.info(discoveryFragment22.TAG, "downloadImageWithGlide file path = " + file2.getAbsolutePath());
                // The Intent uses the fragment's context, and the fragment starts
                // ImageCropActivity itself.
                Intent intent2 = new Intent(discoveryFragment22.getContext(), ImageCropActivity.class);
                intent2.putExtra("path", file2.getAbsolutePath());
                discoveryFragment22.startActivity(intent2);
                return;
            case 16:
                ((WhiteNoiseViewModel2) this.receiver).whiteNoiseItems.postValue((List) this.argument);
                return;
            case 17:
                PlayerImpl player = (PlayerImpl) this.receiver;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                // Each update acknowledges operationAcks pending operations: for example, 3
                // pending minus 2 acknowledged leaves 1, so the discontinuity and play-when-ready
                // reasons are remembered but the playback info is not applied until the count
                // reaches 0.
                int pendingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = pendingAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    Timeline newTimeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0;
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline is cast to PlaylistTimeline, and its per-source
                        // timelines are copied onto mediaSourceHolders by index; checkState fails
                        // if the two counts differ.
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        Assertions.checkState(timelines.size() == player.mediaSourceHolders.size());
                        while (i < timelines.size()) {
                            player.mediaSourceHolders.get(i).timeline = (Timeline) timelines.get(i);
                            i++;
                        }
                    }
                    boolean discontinuity = false;
                    // Long.MIN_VALUE + 1, which is kept when no discontinuity is reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity counts only when the period changed or the new
                        // discontinuity start differs from the current position.
                        discontinuity = !update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs;
                        if (discontinuity) {
                            // For an empty timeline or an ad period, the start position is used as
                            // it is.
                            if (newTimeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                PlaybackInfo playbackInfo = update.playbackInfo;
                                MediaPeriodId periodId = playbackInfo.periodId;
                                long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                Period period = player.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                // Otherwise the period-relative start is moved into window time: a
                                // start of 2,000,000 us in a period whose positionInWindowUs is
                                // 500,000 gives 2,500,000 us.
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                            }
                        }
                    }
                    // The flag is cleared before updatePlaybackInfo, so the next batch of updates
                    // starts without it.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, discontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                    return;
                }
                return;
            case 18:
                PlayerInternal playerInternal = (PlayerInternal) this.receiver;
                PlayerMessage playerMessage = (PlayerMessage) this.argument;
                playerInternal.getClass();
                // The message is handled on the calling thread; markAsProcessed(true) runs in
                // finally, so the message is marked even when handleMessage throws.
                try {
                    // briefly takes the message's lock before delivering it
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                        return;
                    } finally {
                        playerMessage.markAsProcessed(true);
                    }
                } catch (PlaybackException e3) {
                    CommonUtils.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e3);
                    throw new RuntimeException(e3);
                }
            case 19:
                CacheDirConfig cacheDirConfig = (CacheDirConfig) this.receiver;
                String message = (String) this.argument;
                // Forwards the message to the listener of cacheDirConfig, cast to MessageListener.
                MessageListener messageListener = (MessageListener) cacheDirConfig.listener;
                int mediaVersion = MediaDefaults.VERSION;
                messageListener.onMessage(message);
                return;
            case 20:
                ListenerTask listenerTask = (ListenerTask) this.receiver;
                Format format = (Format) this.argument;
                b_2 sessionManager = listenerTask.drmSessionManager;
                // A session is acquired only while the manager's q is non-zero and the task has
                // not been released; it is then made on looper u with the task's event dispatcher,
                // and the task is added to o.
                if (sessionManager.q != 0 && !listenerTask.released) {
                    Looper looper = sessionManager.u;
                    looper.getClass();
                    listenerTask.session = sessionManager.e(looper, listenerTask.eventDispatcher, format, false);
                    sessionManager.o.add(listenerTask);
                    return;
                }
                return;
            case 21:
                PendingTaskQueue taskQueue = (PendingTaskQueue) this.receiver;
                Runnable task = (Runnable) this.argument;
                // Under taskQueue.lock, a shut-down queue ignores the task; otherwise one pending
                // flush is counted off.
                synchronized (taskQueue.lock) {
                    if (!taskQueue.shutDown) {
                        long pending = taskQueue.pendingFlushCount - 1;
                        taskQueue.pendingFlushCount = pending;
                        // Only the call that brings the count to exactly 0 flushes and runs the
                        // task: with 2 pending, the first call leaves 1 and returns, and the
                        // second reaches 0 and runs it.
                        if (pending <= 0) {
                            // A count below 0 is recorded as an IllegalStateException in
                            // internalException, and the task is not run.
                            if (pending < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (taskQueue.lock) {
                                    taskQueue.internalException = illegalStateException;
                                }
                                return;
                            }
                            // flushInternal() runs before the task, while the lock is still held.
                            taskQueue.flushInternal();
                            try {
                                task.run();
                                return;
                            } catch (IllegalStateException e4) {
                                synchronized (taskQueue.lock) {
                                    taskQueue.internalException = e4;
                                }
                                return;
                            } catch (Exception e5) {
                                IllegalStateException illegalStateException2 = new IllegalStateException(e5);
                                synchronized (taskQueue.lock) {
                                    taskQueue.internalException = illegalStateException2;
                                }
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 23:
                ProgressivePeriod progressivePeriod = (ProgressivePeriod) this.receiver;
                SeekMap seekMap = (SeekMap) this.argument;
                // When metadataHeaders is set, the stored seek map is an UnseekableSeekMap with
                // duration Long.MIN_VALUE + 1; durationUs is still read from the given seekMap.
                progressivePeriod.seekMap = progressivePeriod.metadataHeaders == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L);
                progressivePeriod.durationUs = seekMap.getDurationUs();
                // The period is unbounded only when length is -1 and the duration equals
                // Long.MIN_VALUE + 1; unbounded periods get dataType 7, and the others keep 1.
                if (progressivePeriod.length != -1 || seekMap.getDurationUs() != -9223372036854775807L) {
                    unbounded = false;
                }
                progressivePeriod.unbounded = unbounded;
                if (unbounded) {
                    dataType = 7;
                }
                progressivePeriod.dataType = dataType;
                // The listener gets the duration, the given map's isSeekable() and the unbounded
                // flag; preparation is finished only if it has not happened already.
                progressivePeriod.listener.onSourceInfoRefreshed(progressivePeriod.durationUs, seekMap.isSeekable(), progressivePeriod.unbounded);
                if (!progressivePeriod.prepared) {
                    progressivePeriod.maybeFinishPrepare();
                    return;
                }
                return;
            case 24:
                StateHolder stateHolder = (StateHolder) this.receiver;
                StateCallback stateCallback = (StateCallback) this.argument;
                // The state is copied under the lock and the callback runs after the lock is
                // released, so the callback never executes while holding stateHolder.lock.
                synchronized (stateHolder.lock) {
                    i = stateHolder.state;
                }
                stateCallback.onState(i);
                return;
            case 25:
                RomInfo romInfo = (RomInfo) this.receiver;
                String text = (String) this.argument;
                // Types 25 to 27 forward a message, a result or an exception to romInfo's
                // listener, cast to ResultListener in each case.
                ResultListener resultListener = (ResultListener) romInfo.listener;
                int mediaVersion2 = MediaDefaults.VERSION;
                resultListener.onMessage(text);
                return;
            case 26:
                RomInfo romInfo2 = (RomInfo) this.receiver;
                ResultData resultData = (ResultData) this.argument;
                ResultListener resultListener2 = (ResultListener) romInfo2.listener;
                int mediaVersion3 = MediaDefaults.VERSION;
                resultListener2.onResult(resultData);
                return;
            case 27:
                RomInfo romInfo3 = (RomInfo) this.receiver;
                Exception exception = (Exception) this.argument;
                ResultListener resultListener3 = (ResultListener) romInfo3.listener;
                int mediaVersion4 = MediaDefaults.VERSION;
                resultListener3.onError(exception);
                return;
            case 28:
                g_2 watcher = (g_2) this.receiver;
                String pattern = (String) this.argument;
                TextInputLayout textInputLayout = watcher.a;
                Context context2 = textInputLayout.getContext();
                String string = context2.getString(R.string.mtrl_picker_invalid_format);
                // Spaces in the pattern and in the example become non-breaking spaces (char 160),
                // so the error text does not wrap inside them.
                String format2 = String.format(context2.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', (char) 160));
                String string2 = context2.getString(R.string.mtrl_picker_invalid_format_example);
                // The example is the time from f0_2.f() formatted with watcher.c.
                String example = watcher.c.format(new Date(f0_2.f().getTimeInMillis())).replace(' ', (char) 160);
                // The error has three lines: the invalid-format message, the required pattern and
                // the example; watcher.a() is called afterwards.
                textInputLayout.setError(string + "\n" + format2 + "\n" + String.format(string2, example));
                watcher.a();
                return;
            default:
                CreateFileTask createFileTask = (CreateFileTask) this.receiver;
                // Every type without its own case ends here and needs a CreateFileTask receiver
                // and an IOException argument.
                createFileTask.a((IOException) this.argument);
                return;
        }
    }
}

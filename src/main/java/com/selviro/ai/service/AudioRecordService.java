/*
 * Runs audio recording as a foreground service and keeps an ongoing notification with mute and
 * finish actions in step with the muted flag. onCreate creates the notification channel and the
 * AudioRecorder, then goes foreground. After that, each mute change rebuilds and reposts the
 * notification under id 1 and reports the recording state to muteListener. The notification
 * actions come back through onStartCommand. Clients bind to get the RecordBinder.
 */
package com.selviro.ai.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIChatCallActivity;

import app.ai.TaskCallbacks;

import app.audio.AudioRecorder;
import app.audio.FeatureLogger;

import services.MuteListener;
import services.RecordBinder;

import notification.AudioAttributesHelper;
import notification.NotificationBuilder;

public class AudioRecordService extends Service {
    public AudioRecorder recordSession;

    /**
     * Read by buildNotification to pick the mute action label. It is changed by muteRecording,
     * unMuteRecording and ACTION_MUTE, and each of them reposts the notification afterwards.
     */
    public boolean muted = false;

    public final RecordBinder binder = new RecordBinder(this);

    public MuteListener muteListener;

    /**
     * Posts to channel "AudioRecordChannel", which onCreate creates before its first call. The
     * result reflects the current muted value, so callers rebuild it after each change.
     */
    public final Notification buildNotification() {
        //返回前台的 Intent
        Intent launchIntent = new Intent(this, AIChatCallActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // All three PendingIntents use request code 0. The mute and stop intents still stay
        // distinct because their actions differ, and intent matching compares the action.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        //静音按钮 PendingIntent
        Intent muteIntent = new Intent(this, AudioRecordService.class);
        // Must match the string onStartCommand checks, or tapping the action does nothing.
        muteIntent.setAction("com.selviro.ai.service.ACTION_MUTE");
        PendingIntent mutePending = PendingIntent.getService(
                this,
                0,
                muteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        //结束按钮 PendingIntent
        Intent stopIntent = new Intent(this, AudioRecordService.class);
        stopIntent.setAction("com.selviro.ai.service.ACTION_STOP");
        PendingIntent stopPending = PendingIntent.getService(
                this,
                0,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        //通知标题
        String title = getString(R.string.ai_chat);

        NotificationBuilder builder = new NotificationBuilder(this, "AudioRecordChannel");
        builder.setContentTitle(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(getString(R.string.recording_recognition));
        Notification notification = builder.notification;
        notification.icon = R.drawable.ai_ic_record;
        // The ongoing flag keeps the user from swiping the notification away while recording.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.priority = Notification.PRIORITY_LOW;

        //设置通知音
        notification.sound = null;
        notification.audioStreamType = -1;
        notification.audioAttributes = AudioAttributesHelper.build(
                AudioAttributesHelper.setUsage(
                        AudioAttributesHelper.setContentType(
                                AudioAttributesHelper.newBuilder(),
                                AudioAttributes.CONTENT_TYPE_SONIFICATION
                        ),
                        AudioAttributes.USAGE_NOTIFICATION
                )
        );
        builder.showWhen = false;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.contentIntent = contentIntent;
        // The label follows the state. When muted is true the button offers to cancel the mute,
        // otherwise it offers to mute.
        builder.addAction(
                R.drawable.ai_ic_record,
                muted ? getString(R.string.ai_cancel_mute) : getString(R.string.ai_mute),
                mutePending
        );
        builder.addAction(
                R.drawable.ai_ic_record,
                getString(R.string.ai_finish),
                stopPending
        );

        // foregroundServiceBehavior is only set on API 33 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.foregroundServiceBehavior = Notification.FOREGROUND_SERVICE_IMMEDIATE;
        }

        return builder.build();
    }

    /**
     * Does nothing if already muted, so the listener is not told twice. Otherwise it reposts the
     * notification under the same id 1, which replaces the old one. The listener gets running as
     * true only when recordSession exists and is recording.
     */
    public final void muteRecording() {
        FeatureLogger.logDebug("AudioRecordService", "muteRecording");
        if (muted) {
            return;
        }
        muted = true;
        startForeground(1, buildNotification());

        if (muteListener != null) {
            boolean isSessionRunning = (recordSession != null && recordSession.recording);
            muteListener.onMuteChanged(isSessionRunning, muted);
        }
    }

    /**
     * Mirror of muteRecording. It is a no-op when not muted and otherwise flips the flag, reposts
     * and notifies.
     */
    public final void unMuteRecording() {
        FeatureLogger.logDebug("AudioRecordService", "unMuteRecording");
        if (!muted) {
            return;
        }
        muted = false;
        startForeground(1, buildNotification());

        if (muteListener != null) {
            boolean running = (recordSession != null && recordSession.recording);
            muteListener.onMuteChanged(running, muted);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The channel has to exist before startForeground posts to it. Its sound is cleared so
        // updates stay silent.
        NotificationChannel channel = new NotificationChannel(
                "AudioRecordChannel",
                getString(R.string.ai_chat),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription(getString(R.string.ai_chat_notification));
        channel.setSound(null, null);

        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            nm.createNotificationChannel(channel);
        }

        recordSession = new AudioRecorder();
        recordSession.listener = new TaskCallbacks(3, this);

        // Goes foreground right away with the unmuted notification, since muted starts false.
        startForeground(1, buildNotification());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // recordSession is always assigned in onCreate, so it is non-null here. Clearing recording
        // is how this class stops a session.
        recordSession.recording = false;

        stopForeground(true);
    }

    /**
     * A null intent returns without any change. ACTION_MUTE toggles unconditionally, unlike the
     * guarded mute methods, so every tap notifies the listener. ACTION_STOP ends recording,
     * removes the notification and stops the service. Any other action changes nothing, and
     * START_NOT_STICKY is always returned.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }

        String action = intent.getAction();

        if ("com.selviro.ai.service.ACTION_MUTE".equals(action)) {
            muted = !muted;
            startForeground(1, buildNotification());

            if (muteListener != null) {
                boolean running = (recordSession != null && recordSession.recording);
                muteListener.onMuteChanged(running, muted);
            }

        } else if ("com.selviro.ai.service.ACTION_STOP".equals(action)) {

            if (recordSession != null && recordSession.recording) {
                recordSession.recording = false;
            }

            stopForeground(true);
            stopSelf();

        }

        return START_NOT_STICKY;
    }
}

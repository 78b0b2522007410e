/*
 * Runs a voice assistant inside a bottom dialog. On each resume it starts speech recognition on a
 * single-thread executor; recognized speech is handled by listeners bound to this fragment, which
 * send questions to a chat API or the LLM session and speak the answers. A 60-second idle timeout
 * runs on a private HandlerThread and restarts on resume and after answers. onDestroyed cancels
 * pending work, stops recognition, and queues a teardown task behind any start task on the same
 * executor.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garnelix.audio.R;
import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.iflytek.sparkchain.core.rtasr.RTASR;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners2.AIHomeMenuListener;
import app.listeners2.AuthPayCallback;
import app.audio.AudioRecorder;
import app.audio.AudioFocusUtil;
import app.config.AudioPlayerManager;
import databinding.AiHomeBinding;
import app.work.ToastHelper;
import viewbinding.ConnectionHost;

public class VoiceAssistantDialogFragment extends androidx.fragment.app.m_2 {
    public static final int DEFAULT_MODE = 0;
    public AIHomeMenuListener homeMenuListener;
    public RTASR rtasr;
    /**
     * Volatile so that writes from recognizer callbacks and from stopListening are visible to
     * other threads.
     */
    public volatile boolean isRecording = false;
    public volatile boolean isListening = false;
    /** Recognition language of the assistant's RTASR. */
    public String lang = "cn";
    /** LLM session that recognized questions go to. */
    public LLM llmSession;
    /** Tag of the latest LLM request. */
    public int requestId;
    /** The answer text received so far for the current request. */
    public final StringBuilder answerBuffer = new StringBuilder();
    /**
     * When true, each onResumed speaks the welcome word; within this class only onDestroyed clears
     * it.
     */
    public boolean welcomePending;
    /**
     * Main-thread handler for UI posts, such as resetChat's text clear and the delayed task
     * handling in VoiceResultListener.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so the start (0) and teardown (1) AssistantRunnables run strictly in
     * the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by createDialog and null until then, which is why resetChat checks it.
     */
    public ConnectionHost binding;
    /**
     * True while a chat request is pending; VoiceResultListener sets it before sending and
     * ChatCompletionListener clears it on any outcome.
     */
    public boolean chatInProgress = false;
    /**
     * Runs on the HandlerThread started in the constructor and carries only the idle timeout.
     */
    public final Handler workerHandler;
    public final AssistantRunnable idleTimeoutTask = new AssistantRunnable(this, 2);
    /**
     * Removed from mainHandler in onDestroyed so it cannot run after teardown.
     */
    public final AssistantRunnable stopTask =
            new AssistantRunnable(this, 3);
    public final AudioRecorder audioRecorder = new AudioRecorder();

    public VoiceAssistantDialogFragment() {
        this.audioRecorder.listener = new AuthPayCallback(3, this);
        // The questions' text-generation session; its answers come to this dialog to be spoken.
        this.llmSession = LLMFactory.textGeneration(LLMConfig.builder().domain("generalv3.5")
                .url("ws(s)://spark-api.xf-yun.com/v3.5/chat"), Memory.windowMemory(5));
        // LLM results go to a CallbackDispatcher bound to this dialog.
        this.llmSession.registerLLMCallbacks(new app.listeners2.CallbackDispatcher(25, this));
        HandlerThread handlerThread = new HandlerThread("VoiceAssistantOverseaDialogFragment");
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that was never started.
        handlerThread.start();
        this.workerHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public final void onDestroyed() {
        super.onDestroyed();
        // With homeMenuListener null, a later onDismiss leaves the entry view and audio focus
        // untouched.
        this.homeMenuListener = null;
        welcomePending = false;
        // Cancels a pending idle timeout so it cannot fire on a destroyed dialog.
        this.workerHandler.removeCallbacks(this.idleTimeoutTask);
        // The microphone and recognition end with the dialog, and a pending restart is dropped.
        stopListening();
        this.mainHandler.removeCallbacks(this.stopTask);
        AssistantRunnable task = new AssistantRunnable(this, 1);
        // Teardown is queued on the same single-thread executor, so it runs after any start task
        // submitted by onResumed.
        this.executor.execute(task);
    }

    @Override
    public final void onResumed() {
        this.resumed = true;
        if (welcomePending) {
            String r = getString(R.string.ivw_welcome_word);
            // The welcome is spoken with id 50 and always in "cn", regardless of the lang field.
            AudioPlayerManager.INSTANCE.speakWithId(50, "VoiceAssistantOverseaDialogFragment", r, "cn");
        }
        AssistantRunnable task = new AssistantRunnable(this, 0);
        // Recognition starts off the main thread, on the executor.
        this.executor.execute(task);
        // Each resume begins a fresh 60-second idle countdown.
        resetIdleTimer();
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        if (this.shownDialog == null) {
            return;
        }
        Window window = this.shownDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 81 is BOTTOM | CENTER_HORIZONTAL (80 + 1); with zero offsets, MATCH_PARENT width and
        // WRAP_CONTENT height, the dialog spans the bottom edge.
        attributes.gravity = 81;
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        com.google.android.material.textfield.l_2.L(window, true);
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        ConnectionHost connectionHost = ConnectionHost.inflate(requireActivity().getLayoutInflater());
        this.binding = connectionHost;
        builder.setView(connectionHost.getRoot());
        ((TextView) connectionHost.firstButton).setOnClickListener(new AssistantClickListener(this, 0));
        ((TextView) connectionHost.secondButton).setOnClickListener(new AssistantClickListener(this, 1));
        ((TextView) connectionHost.thirdButton).setOnClickListener(new AssistantClickListener(this, 2));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow()
                .setDimAmount(0.4f);
        return dialog;
    }

    // restarts the 60 second idle timeout
    public final void resetIdleTimer() {
        Handler handler = this.workerHandler;
        AssistantRunnable idleTimeoutTask = this.idleTimeoutTask;
        // Removing before posting keeps at most one timeout pending; 60000 ms is 60 seconds after
        // the latest call.
        handler.removeCallbacks(idleTimeoutTask);
        handler.postDelayed(idleTimeoutTask, 60000L);
    }

    // ends the running recognition and recording; the next start (AssistantRunnable 0) opens a
    // new RTASR
    public final void stopListening() {
        // The recorder's flag is cleared before rtasr is stopped.
        audioRecorder.recording = false;
        // rtasr stays null until a start creates one, so calling this before any start only clears
        // the flags.
        if (rtasr != null) {
            rtasr.stop();
        }
        isRecording = false;
        isListening = false;
    }

    // drops the last answer and clears the shown result text
    public final void resetChat() {
        answerBuffer.setLength(0);
        ConnectionHost host = this.binding;
        if (host != null) {
            // The binding is captured in a local and cleared through mainHandler, so the view is
            // touched on the main thread whichever thread calls resetChat.
            mainHandler.post(() -> host.resultView.setText(""));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        AIHomeMenuListener listener = this.homeMenuListener;
        if (listener != null) {
            ((AiHomeBinding) listener.activity.binding).entryView.setVisibility(0);
            AudioFocusUtil.abandonFocus(ToastHelper.context);
        }
    }
}

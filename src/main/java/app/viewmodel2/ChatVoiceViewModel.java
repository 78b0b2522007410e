/*
 * Holds the speech recognizer and the chat service for the voice chat screen and picks their
 * implementations from the overseas setting at construction. Results reach listLiveData and
 * asrLiveData through AsrCallback. onCleared shuts down the recognizer's workers first and stops
 * the chat service last.
 */
package app.viewmodel2;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ai.AiDrawModelImpl;
import app.ai.ChatService;
import app.ai.DrawModelImpl;
import app.ai.SpeechRecognizer;
import app.ai.TaskRunnable;
import app.config.SettingsHolder;

public final class ChatVoiceViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.c0_2 listLiveData;
    public androidx.lifecycle.c0_2 asrLiveData;
    public final SpeechRecognizer primaryExecutor;
    public final ChatService secondaryExecutor;

    public ChatVoiceViewModel() {
        // Overseas builds SpeechRecognizer(1) with AiDrawModelImpl, otherwise SpeechRecognizer(0)
        // with DrawModelImpl. The setting is read only here, so a later change applies only to new
        // instances.
        if (SettingsHolder.instance.overseas) {
            this.primaryExecutor = new SpeechRecognizer(1);
            this.secondaryExecutor = new AiDrawModelImpl();
        } else {
            this.primaryExecutor = new SpeechRecognizer(0);
            this.secondaryExecutor = new DrawModelImpl();
        }
    }

    @Override
    public final void onCleared() {
        SpeechRecognizer recognizer = this.primaryExecutor;
        // Shuts down the recognizer's workers according to its mode
        switch (recognizer.mode) {
            case 0:
                if (recognizer.running) {
                    recognizer.stop();
                }
                // Graceful shutdown with a one-second grace period, then a forced shutdownNow. An
                // executor that is already shut down is skipped, so a second clear does nothing in
                // this branch.
                if (!((ExecutorService) recognizer.executor).isShutdown()) {
                    try {
                        ((ExecutorService) recognizer.executor).shutdown();
                        if (!((ExecutorService) recognizer.executor).awaitTermination(1L, TimeUnit.SECONDS)) {
                            ((ExecutorService) recognizer.executor).shutdownNow();
                        }
                    } catch (InterruptedException e) {
                        ((ExecutorService) recognizer.executor).shutdownNow();
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so code up the stack can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
                break;
            // This mode only requests shutdown and does not wait for running tasks to finish.
            case 1:
                ((ExecutorService) recognizer.executor).shutdown();
                break;
            default:
                {
                    ScheduledExecutorService scheduler = recognizer.scheduler;
                    if (scheduler != null && !scheduler.isShutdown()) {
                        // The task is queued before the scheduler is shut down, and shutdown still
                        // lets already submitted tasks run, so it is executed.
                        scheduler.execute(new TaskRunnable(1, recognizer));
                    }
                    recognizer.scheduler.shutdown();
                    ((Queue) recognizer.executor).clear();
                    ((Set) recognizer.session).clear();
                    break;
                }
        }
        this.secondaryExecutor.stop();
    }
}

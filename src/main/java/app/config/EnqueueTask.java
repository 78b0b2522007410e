/*
 * Runnable that hands three strings to a TtsManager. Kind 0 appends a PendingTask to the manager's
 * queue and calls playNext, and any other kind calls playTts at once. Both read
 * SettingsHolder.instance.appMode at run time, in the same string order.
 */
package app.config;

public final class EnqueueTask implements Runnable {
    public final int kind;
    public final TtsManager manager;
    public final String first;
    public final String second;
    public final String third;

    public EnqueueTask(TtsManager ttsManager, String str, String str2, String str3, int i) {
        this.kind = i;
        this.manager = ttsManager;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public void run() {
        int i = this.kind;
        String str = this.third;
        String str2 = this.second;
        String str3 = this.first;
        TtsManager ttsManager = this.manager;
        switch (i) {
            case 0:
                // Throws NullPointerException here if no manager was given.
                ttsManager.getClass();
                ttsManager.queue.add(new PendingTask(str3, str2, str, SettingsHolder.instance.appMode));
                ttsManager.playNext();
                return;
            default:
                ttsManager.getClass();
                ttsManager.playTts(SettingsHolder.instance.appMode, str3, str2, str);
                return;
        }
    }
}

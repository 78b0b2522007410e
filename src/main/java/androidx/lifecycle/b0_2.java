package androidx.lifecycle;

import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.SimulInterpActivity;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import assistant.VoiceAssistantTaskType;

/**
 * A registry of result listeners, each kept under its owner's tag (a_5); kind names the registry.
 * Kind 4 (LifecycleHolder.INSTANCE) also turns the voice assistant's recognized sentences into tasks.
 */
public final class b0_2 {
    public final int kind;
    // Raw: each registry holds its own listener type, which callers cast the values to.
    @SuppressWarnings("rawtypes")
    public final ConcurrentHashMap a_5 = new ConcurrentHashMap();
    /** The same map, under the name the pay result listener uses. */
    public final java.util.Map listeners = a_5;

    public b0_2(int kind) {
        this.kind = kind;
    }

    /** Screens the assistant opens by voice: the phrases, then the screen. */
    private static final Object[][] JUMPS = {
            {new String[]{"同声传译", "simultaneous interpretation"}, SimulInterpActivity.class},
            {new String[]{"对话翻译", "conversation translation"}, ConvTranslationActivity.class},
            {new String[]{"机器翻译", "文本翻译", "machine translation", "text translation"}, MachineTranslationActivity.class},
            {new String[]{"录音", "start recording"}, RecordActivity.class},
            {new String[]{"识图", "image understanding"}, AIImageUnderstandingActivity.class},
    };

    /**
     * Common tasks by code, as AIHomeActivity.executeTask runs them (5 closes the assistant): the
     * phrases, then the code. Earlier rows win.
     */
    private static final Object[][] COMMONS = {
            {new String[]{"退出", "关闭助手", "再见", "goodbye", "exit", "close the assistant"}, 5},
            {new String[]{"上一首", "上一曲", "previous song", "previous track"}, 21},
            {new String[]{"下一首", "下一曲", "next song", "next track"}, 22},
            {new String[]{"暂停", "停止播放", "pause"}, 24},
            {new String[]{"播放音乐", "继续播放", "play music", "resume"}, 23},
            {new String[]{"音量加", "调大音量", "大声点", "volume up", "louder"}, 25},
            {new String[]{"音量减", "调小音量", "小声点", "volume down", "quieter"}, 26},
            {new String[]{"打电话", "拨打", "call "}, 27},
            {new String[]{"聊天", "open chat"}, 1},
            {new String[]{"画一", "画个", "绘画", "draw "}, 3},
    };

    /** The task that text asks for, or null when it is no command (then it goes to the chat). */
    public VoiceAssistantTask parseTask(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) {
            return null;
        }
        for (Object[] row : JUMPS) {
            if (matches(t, (String[]) row[0])) {
                return new VoiceAssistantTask(VoiceAssistantTaskType.JUMP_ACTIVITY, (Class<?>) row[1], 0);
            }
        }
        for (Object[] row : COMMONS) {
            if (matches(t, (String[]) row[0])) {
                return new VoiceAssistantTask(VoiceAssistantTaskType.COMMON, null, (Integer) row[1]);
            }
        }
        return null;
    }

    private static boolean matches(String text, String[] phrases) {
        for (String phrase : phrases) {
            if (text.contains(phrase)) {
                return true;
            }
        }
        return false;
    }
}

package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A finished recording turned into MP3. The app's own callers (com.jieli.bluetooth.tool.handler.a_2 kinds 8-11)
 * run only after cloud recognition produced text, so the conversion is tested on the PCM file the
 * recorder leaves in the cache dir.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LanguageCodesTest {

    @Test
    public void aMonoRecordingBecomesA16kHzMonoMp3AndAMissingRecordingGivesFalse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pcm = new File(context.getCacheDir(), "temp_record_audio.pcm");
        byte[] samples = new byte[16000 * 2];
        for (int i = 0; i < 16000; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            samples[2 * i] = (byte) s;
            samples[2 * i + 1] = (byte) (s >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(samples);
        }
        File mp3 = new File(context.getFilesDir(), "rec.mp3");

        assertTrue(LanguageCodes.pcmToMp3(pcm.getPath(), mp3.getPath(), (short) 1));
        byte[] b = Files.readAllBytes(mp3.toPath());
        assertTrue("mp3 of " + b.length + " bytes", b.length > 2000);
        assertEquals(0xFF, b[0] & 0xFF);                 // frame sync
        assertEquals(0xE0, b[1] & 0xE0);
        assertEquals(0x10, b[1] & 0x18);                 // MPEG-2
        assertEquals(0x02, b[1] & 0x06);                 // Layer III
        assertEquals(2, (b[2] >> 2) & 3);                // 16000 Hz
        assertEquals(3, (b[3] >> 6) & 3);                // mono

        File none = new File(context.getFilesDir(), "none.mp3");
        assertFalse(LanguageCodes.pcmToMp3(new File(context.getCacheDir(), "absent.pcm").getPath(), none.getPath(), (short) 1));
        assertFalse(none.exists());
    }
}

package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WavHeaderWriterTest {

    @Test
    public void headerOfAMonoRecordingIsTheLittleEndianRiffLayout() throws Exception {
        WavHeaderWriter header = new WavHeaderWriter();
        int dataSize = 32000 * 3;
        header.riffSize = dataSize + 36;
        header.fmtSize = 16;
        header.audioFormat = 1;
        header.numChannels = 1;
        header.sampleRate = 16000;
        header.byteRate = 32000;
        header.blockAlign = 2;
        header.bitsPerSample = 16;
        header.dataSize = dataSize;

        byte[] bytes = header.toByteArray();

        assertEquals(44, bytes.length);
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertArrayEquals("RIFF".getBytes("US-ASCII"), slice(bytes, 0, 4));
        assertEquals(dataSize + 36, b.getInt(4));
        assertArrayEquals("WAVEfmt ".getBytes("US-ASCII"), slice(bytes, 8, 16));
        assertEquals(16, b.getInt(16));
        assertEquals(1, b.getShort(20));
        assertEquals(1, b.getShort(22));
        assertEquals(16000, b.getInt(24));
        assertEquals(32000, b.getInt(28));
        assertEquals(2, b.getShort(32));
        assertEquals(16, b.getShort(34));
        assertArrayEquals("data".getBytes("US-ASCII"), slice(bytes, 36, 40));
        assertEquals(dataSize, b.getInt(40));
    }

    private static byte[] slice(byte[] bytes, int from, int to) {
        byte[] out = new byte[to - from];
        System.arraycopy(bytes, from, out, 0, out.length);
        return out;
    }
}

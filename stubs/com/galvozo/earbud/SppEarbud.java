// Stand-in for the plain SPP earbuds (product 2, "Earbuds"; the device at the other end of the app's com.galvozo.devicemanager frames, not to be had here): it reads the app's frames from the RFCOMM socket's output and answers on its input, keeping the earbuds' state.
package com.galvozo.earbud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * A pair of plain SPP earbuds. join(fromApp, toApp) starts them on the two streams of the socket
 * the app opens (under Robolectric: ShadowBluetoothSocket's getOutputStreamSink() and
 * getInputStreamFeeder()); a thread of theirs reads the app's frames and writes the answers.
 *
 * Frame: 0xAB, type (0 request, 1 response, 2 notification), command, sequence (a response echoes
 * the request's), payload length (2 bytes, little-endian), payload. Commands:
 * 01 info request (payload: item types) answered with TLV items: FF MTU (2 bytes LE), 01 firmware
 * version (3 bytes), 02 power left/right/case (bit 7 charging), 03 name (UTF-8), 04 EQ (index and
 * 10 signed gains), 05 key map ([key code, function] pairs), 06 noise mode, 07 work mode, 08 two
 * phones, 09 noise cancelling level [level, levels], 0A transparency level [level, levels], 0B
 * prompt-tone level; 20 set EQ, 22 set key [code, function], 23 rename, 24 noise mode, 25 noise
 * cancelling level, 26 transparency level, 27 work mode, 28 two phones, 29 prompt-tone level:
 * each changes the state and is answered with the item it changed; 24 to 28 also notify it (a 01
 * notification, as the battery is notified).
 * Upgrade: A0 [size, crc32] (4 bytes LE each) answered [1, offset held]; A2 [offset, data]
 * stored and acknowledged; A4 checks size and CRC and notifies A3 [2, 0] (done: the image becomes
 * the firmware) or [3, 1] (bad image).
 */
public final class SppEarbud {
    public static final int MTU = 256;
    private static final byte MAGIC = (byte) 0xAB;
    private static final int LEVELS = 5;

    private final InputStream fromApp;
    private final OutputStream toApp;
    private final Thread thread;
    private volatile boolean closed;

    public String name = "Earbuds";
    public int[] firmwareVersion = {1, 0, 0};
    public int leftPower = 90;
    public int rightPower = 90;
    public int casePower = 80;
    public boolean leftCharging;
    public boolean rightCharging;
    public boolean caseCharging;
    public int eqIndex;
    public final byte[] eqGains = new byte[10];
    /** Key code (1..12: odd left, even right; click, double, triple, long, four, five) to function. */
    public final Map<Integer, Integer> keys = new LinkedHashMap<>();
    public int noiseMode;
    public int workMode;
    public int oneDragTwo;
    public int noiseLevel;
    public int transparencyLevel;
    /** Prompt-tone level, 0..100. */
    public int promptToneLevel = 0x42;
    /** The last image the upgrade completed, all of its bytes; null before any. */
    public byte[] firmware;
    private byte[] upgrade;
    private int upgradeSize;
    private long upgradeCrc;
    private int upgradeHeld;
    /** Frames the earbuds have handled, for a test that waits for them. */
    private int handled;

    private SppEarbud(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
        factoryKeys();
        thread = new Thread(this::run, "spp-earbud");
        thread.setDaemon(true);
    }

    /** Earbuds on the socket's two streams: they read what the app writes and answer on toApp. */
    public static SppEarbud join(InputStream fromApp, OutputStream toApp) {
        SppEarbud earbud = new SppEarbud(fromApp, toApp);
        earbud.thread.start();
        return earbud;
    }

    private void factoryKeys() {
        keys.clear();
        keys.put(3, 1);
        keys.put(4, 1);
        keys.put(7, 9);
        keys.put(8, 9);
    }

    /** Frames handled so far. */
    public synchronized int handledFrames() {
        return handled;
    }

    /** The earbuds switch off: their thread stops and the link closes (the app reads its end). */
    public void close() {
        closed = true;
        thread.interrupt();
        synchronized (toApp) {
            try {
                toApp.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    /** New battery state, notified to the app at once (item 02 of a 01 notification). */
    public void setPower(int left, int right, int chargingCase) {
        synchronized (this) {
            leftPower = left;
            rightPower = right;
            casePower = chargingCase;
        }
        write(2, 0x01, 0, item(0x02));
    }

    private void run() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        while (!closed) {
            int n;
            try {
                n = fromApp.read(chunk);
            } catch (IOException e) {
                // A piped stream whose last writer thread ended says so until the next write.
                if ("Pipe closed".equals(e.getMessage())) return;
                pause();
                continue;
            }
            if (n < 0) return;
            buffer.write(chunk, 0, n);
            byte[] bytes = buffer.toByteArray();
            int pos = 0;
            while (true) {
                while (pos < bytes.length && bytes[pos] != MAGIC) pos++;
                if (bytes.length - pos < 6) break;
                int len = (bytes[pos + 4] & 0xFF) | ((bytes[pos + 5] & 0xFF) << 8);
                if (bytes.length - pos < 6 + len) break;
                int type = bytes[pos + 1];
                int cmd = bytes[pos + 2] & 0xFF;
                int seq = bytes[pos + 3] & 0xFF;
                byte[] payload = Arrays.copyOfRange(bytes, pos + 6, pos + 6 + len);
                pos += 6 + len;
                if (type == 0) handle(cmd, seq, payload);
                synchronized (this) {
                    handled++;
                }
            }
            buffer.reset();
            buffer.write(bytes, pos, bytes.length - pos);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(int cmd, int seq, byte[] p) {
        byte[] answer;
        synchronized (this) {
            switch (cmd) {
                case 0x01: {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    for (byte type : p) out.writeBytes(item(type & 0xFF));
                    answer = out.toByteArray();
                    break;
                }
                case 0x20:
                    if (p.length > 0) eqIndex = p[0];
                    Arrays.fill(eqGains, (byte) 0);
                    System.arraycopy(p, Math.min(1, p.length), eqGains, 0, Math.min(eqGains.length, Math.max(0, p.length - 1)));
                    answer = item(0x04);
                    break;
                case 0x22:
                    if (p.length >= 2 && p[0] >= 1 && p[0] <= 12) keys.put((int) p[0], p[1] & 0xFF);
                    answer = item(0x05);
                    break;
                case 0x23: {
                    String newName = new String(p, StandardCharsets.UTF_8);
                    if (!newName.isEmpty()) name = newName;
                    answer = item(0x03);
                    break;
                }
                case 0x24:
                    noiseMode = first(p, noiseMode);
                    answer = item(0x06);
                    break;
                case 0x25:
                    noiseLevel = first(p, noiseLevel);
                    answer = item(0x09);
                    break;
                case 0x26:
                    transparencyLevel = first(p, transparencyLevel);
                    answer = item(0x0A);
                    break;
                case 0x27:
                    workMode = first(p, workMode);
                    answer = item(0x07);
                    break;
                case 0x28:
                    oneDragTwo = first(p, oneDragTwo);
                    answer = item(0x08);
                    break;
                case 0x29:
                    promptToneLevel = first(p, promptToneLevel);
                    answer = item(0x0B);
                    break;
                case 0xA0: {
                    int size = p.length >= 4 ? readInt(p, 0) : 0;
                    long crc = p.length >= 8 ? readInt(p, 4) & 0xFFFFFFFFL : 0;
                    if (upgrade == null || size != upgradeSize || crc != upgradeCrc) {
                        upgrade = new byte[Math.max(0, size)];
                        upgradeSize = size;
                        upgradeCrc = crc;
                        upgradeHeld = 0;
                    }
                    answer = new byte[5];
                    answer[0] = (byte) (size > 0 ? 1 : 0);
                    putInt(answer, 1, upgradeHeld);
                    break;
                }
                case 0xA2: {
                    int offset = p.length >= 4 ? readInt(p, 0) : -1;
                    int n = p.length - 4;
                    boolean ok = upgrade != null && offset >= 0 && n >= 0 && offset + n <= upgrade.length;
                    if (ok) {
                        System.arraycopy(p, 4, upgrade, offset, n);
                        upgradeHeld = Math.max(upgradeHeld, offset + n);
                    }
                    answer = new byte[]{(byte) (ok ? 0 : 1)};
                    break;
                }
                case 0xA4: {
                    boolean ok = upgrade != null && upgradeHeld == upgradeSize;
                    if (ok) {
                        CRC32 crc = new CRC32();
                        crc.update(upgrade);
                        ok = crc.getValue() == upgradeCrc;
                    }
                    if (ok) firmware = upgrade;
                    upgrade = null;
                    upgradeHeld = 0;
                    write(1, cmd, seq, new byte[]{(byte) (ok ? 0 : 1)});
                    write(2, 0xA3, 0, ok ? new byte[]{2, 0} : new byte[]{3, 1});
                    return;
                }
                default:
                    answer = new byte[]{1};
                    break;
            }
        }
        write(1, cmd, seq, answer);
        // Noise mode and levels, work mode and two phones: the new state is also notified.
        if (cmd >= 0x24 && cmd <= 0x28) write(2, 0x01, 0, answer);
    }

    private static int first(byte[] p, int old) {
        return p.length > 0 ? p[0] & 0xFF : old;
    }

    /** One TLV item of the earbuds' state. */
    private synchronized byte[] item(int type) {
        byte[] v;
        switch (type) {
            case 0xFF:
                v = new byte[]{(byte) MTU, (byte) (MTU >> 8)};
                break;
            case 0x01:
                v = new byte[]{(byte) firmwareVersion[0], (byte) firmwareVersion[1], (byte) firmwareVersion[2]};
                break;
            case 0x02:
                v = new byte[]{power(leftPower, leftCharging), power(rightPower, rightCharging), power(casePower, caseCharging)};
                break;
            case 0x03:
                v = name.getBytes(StandardCharsets.UTF_8);
                break;
            case 0x04:
                v = new byte[1 + eqGains.length];
                v[0] = (byte) eqIndex;
                System.arraycopy(eqGains, 0, v, 1, eqGains.length);
                break;
            case 0x05: {
                v = new byte[keys.size() * 2];
                int i = 0;
                for (Map.Entry<Integer, Integer> e : keys.entrySet()) {
                    v[i++] = (byte) (int) e.getKey();
                    v[i++] = (byte) (int) e.getValue();
                }
                break;
            }
            case 0x06:
                v = new byte[]{(byte) noiseMode};
                break;
            case 0x07:
                v = new byte[]{(byte) workMode};
                break;
            case 0x08:
                v = new byte[]{(byte) oneDragTwo};
                break;
            case 0x09:
                v = new byte[]{(byte) noiseLevel, LEVELS};
                break;
            case 0x0A:
                v = new byte[]{(byte) transparencyLevel, LEVELS};
                break;
            case 0x0B:
                v = new byte[]{(byte) promptToneLevel};
                break;
            default:
                return new byte[0];
        }
        byte[] out = new byte[2 + v.length];
        out[0] = (byte) type;
        out[1] = (byte) v.length;
        System.arraycopy(v, 0, out, 2, v.length);
        return out;
    }

    private static byte power(int level, boolean charging) {
        return (byte) ((Math.max(0, Math.min(100, level)) & 0x7F) | (charging ? 0x80 : 0));
    }

    private void write(int type, int cmd, int seq, byte[] payload) {
        byte[] frame = new byte[6 + payload.length];
        frame[0] = MAGIC;
        frame[1] = (byte) type;
        frame[2] = (byte) cmd;
        frame[3] = (byte) seq;
        frame[4] = (byte) payload.length;
        frame[5] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, frame, 6, payload.length);
        synchronized (toApp) {
            try {
                toApp.write(frame);
                toApp.flush();
            } catch (IOException e) {
                closed = true;
            }
        }
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xFF) | ((b[at + 1] & 0xFF) << 8) | ((b[at + 2] & 0xFF) << 16) | ((b[at + 3] & 0xFF) << 24);
    }

    private static void putInt(byte[] out, int at, int value) {
        out[at] = (byte) value;
        out[at + 1] = (byte) (value >> 8);
        out[at + 2] = (byte) (value >> 16);
        out[at + 3] = (byte) (value >> 24);
    }
}

package app.media;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Converts finished recordings (raw 16-bit little-endian PCM) to MP3 with jump3r's low-level LAME
// API, which needs no javax.sound classes.
public final class LanguageCodes {
    // The recorders (app.audio.AudioRecorder) capture at 16000 Hz.
    private static final int SAMPLE_RATE = 16000;
    private static final int BLOCK = 4608;

    private LanguageCodes() {
    }

    // Encodes pcmPath (interleaved when channels is 2) into mp3Path; true when the MP3 was written.
    public static boolean pcmToMp3(String pcmPath, String mp3Path, short channels) {
        File pcm = new File(pcmPath);
        if (channels < 1 || channels > 2 || !pcm.isFile()) {
            return false;
        }
        Lame lame = newLame();
        LameGlobalFlags gfp = lame.lame_init();
        gfp.num_channels = channels;
        gfp.in_samplerate = SAMPLE_RATE;
        gfp.mode = channels == 1 ? MPEGMode.MONO : MPEGMode.JOINT_STEREO;
        gfp.write_id3tag_automatic = false;
        // The tag frame is filled in only by a file-aware writer; unfilled it would start the file with zeros.
        gfp.bWriteVbrTag = false;
        if (lame.lame_init_params(gfp) < 0) {
            return false;
        }
        int frameBytes = 2 * channels;
        byte[] in = new byte[BLOCK * frameBytes];
        int[] left = new int[BLOCK];
        int[] right = new int[BLOCK];
        byte[] out = new byte[BLOCK * 5 / 4 + 7200];
        File mp3 = new File(mp3Path);
        boolean written = false;
        try (InputStream input = new FileInputStream(pcm); OutputStream output = new FileOutputStream(mp3)) {
            int pending = 0;
            for (int n; (n = input.read(in, pending, in.length - pending)) != -1; ) {
                int available = pending + n;
                int samples = available / frameBytes;
                for (int i = 0; i < samples; i++) {
                    int p = i * frameBytes;
                    left[i] = sample(in, p);
                    right[i] = channels == 2 ? sample(in, p + 2) : left[i];
                }
                int len = lame.lame_encode_buffer_int(gfp, left, right, samples, out, 0, out.length);
                if (len < 0) {
                    throw new IOException("lame_encode_buffer_int " + len);
                }
                output.write(out, 0, len);
                pending = available - samples * frameBytes;
                System.arraycopy(in, samples * frameBytes, in, 0, pending);
            }
            int len = lame.lame_encode_flush(gfp, out, 0, out.length);
            if (len < 0) {
                throw new IOException("lame_encode_flush " + len);
            }
            output.write(out, 0, len);
            written = true;
        } catch (IOException | RuntimeException e) {
            written = false;
        } finally {
            lame.lame_close(gfp);
        }
        if (!written) {
            mp3.delete();
        }
        return written;
    }

    // A 16-bit little-endian sample scaled to LAME's full-range int.
    private static int sample(byte[] b, int p) {
        return ((b[p] & 0xFF) << 16) | (b[p + 1] << 24);
    }

    // Wires LAME's modules the way jump3r's own encoder does.
    private static Lame newLame() {
        Lame lame = new Lame();
        GainAnalysis ga = new GainAnalysis();
        BitStream bs = new BitStream();
        Presets presets = new Presets();
        QuantizePVT qupvt = new QuantizePVT();
        Quantize qu = new Quantize();
        VBRTag vbr = new VBRTag();
        Version ver = new Version();
        ID3Tag id3 = new ID3Tag();
        Reservoir rv = new Reservoir();
        Takehiro tak = new Takehiro();
        MPGLib mpg = new MPGLib();
        Interface intf = new Interface();
        Common common = new Common();
        lame.setModules(ga, bs, presets, qupvt, qu, vbr, ver, id3, mpg);
        bs.setModules(ga, mpg, ver, vbr);
        id3.setModules(bs, ver);
        presets.setModules(lame);
        qu.setModules(bs, rv, qupvt, tak);
        qupvt.setModules(tak, rv, lame.enc.psy);
        rv.setModules(bs);
        tak.setModules(qupvt);
        vbr.setModules(lame, bs, ver);
        mpg.setModules(intf, common);
        intf.setModules(vbr, common);
        return lame;
    }
}

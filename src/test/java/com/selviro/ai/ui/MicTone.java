package com.selviro.ai.ui;

import org.robolectric.shadows.ShadowAudioRecord;

/** The microphone as the host plays it: a 440 Hz tone for a while, then silence, as 16 kHz PCM. */
final class MicTone implements ShadowAudioRecord.AudioRecordSource {
    private final long toneSamples;
    private long sample;

    private MicTone(int toneMillis) {
        this.toneSamples = toneMillis * 16L;
    }

    /** From now on the microphone hears a tone of this length, then silence. */
    static void play(int toneMillis) {
        ShadowAudioRecord.setSource(new MicTone(toneMillis));
    }

    @Override
    public synchronized int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
        for (int i = 0; i < sizeInShorts; i++, sample++) {
            audioData[offsetInShorts + i] = sample < toneSamples
                    ? (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000.0)) : 0;
        }
        if (sample > toneSamples + 48000) {
            try {
                Thread.sleep(2); // a quiet microphone after the sentence: no need to hurry
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return sizeInShorts;
    }
}

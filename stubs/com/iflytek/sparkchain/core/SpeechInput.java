// Stand-in for the iFlytek SDKs' speech recognition (cloud service, not served by Maven Central): the words that the
// sound written to the recognition stand-ins carries. No speech recogniser runs here, so a test that plays the part of
// the user says what the next stretches of sound hold (one sentence per stretch, in order); a stretch without words is
// reported as text derived from the audio (its number, length and level).
package com.iflytek.sparkchain.core;

import java.util.ArrayDeque;

public final class SpeechInput {
    /** One sentence and its language (an ASR result language code such as "cn" or "en"). */
    public static final class Heard {
        public final String lang;
        public final String text;

        Heard(String lang, String text) {
            this.lang = lang;
            this.text = text;
        }
    }

    private static final ArrayDeque<Heard> QUEUE = new ArrayDeque<>();

    private SpeechInput() {
    }

    /** The next stretches of sound carry these sentences; each one's language is read from its script. */
    public static synchronized void say(String... sentences) {
        for (String s : sentences) {
            QUEUE.add(new Heard(StandIn.guessLang(s), s));
        }
    }

    /** The next stretches of sound carry these sentences, spoken in lang. */
    public static synchronized void sayIn(String lang, String... sentences) {
        for (String s : sentences) {
            QUEUE.add(new Heard(lang, s));
        }
    }

    /** Forgets the sentences not heard yet. */
    public static synchronized void clear() {
        QUEUE.clear();
    }

    /** How many given sentences are not heard yet. */
    public static synchronized int pending() {
        return QUEUE.size();
    }

    /** The sentence the stretch now sounding carries, or null; it stays queued until the stretch ends. */
    public static synchronized Heard peek() {
        return QUEUE.peek();
    }

    /** Takes the sentence of a stretch that ended, or null when none was given. */
    public static synchronized Heard take() {
        return QUEUE.poll();
    }
}

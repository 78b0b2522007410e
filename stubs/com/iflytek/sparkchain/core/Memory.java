// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): the chat history kept by an LLM
// session (the last `window` rounds of question and answer).
package com.iflytek.sparkchain.core;

import java.util.ArrayList;
import java.util.List;

public class Memory {
    public final int window;
    public final List<String> history = new ArrayList<>();
    /** Rounds asked since the history was last cleared. */
    public int rounds;

    private Memory(int window) {
        this.window = window;
    }

    public static Memory windowMemory(int window) {
        return new Memory(window);
    }

    synchronized void remember(String question, String answer) {
        history.add(question);
        history.add(answer);
        while (history.size() > 2 * Math.max(1, window)) history.remove(0);
        rounds++;
    }

    /** Characters held, counted into the prompt tokens. */
    synchronized int length() {
        int n = 0;
        for (String s : history) n += s.length();
        return n;
    }

    synchronized void clear() {
        history.clear();
        rounds = 0;
    }
}

// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): the chat history kept by an LLM session.
package com.iflytek.sparkchain.core;

import java.util.ArrayList;
import java.util.List;

public class Memory {
    public final int window;
    public final List<String> history = new ArrayList<>();

    private Memory(int window) {
        this.window = window;
    }

    public static Memory windowMemory(int window) {
        return new Memory(window);
    }

    void clear() {
        history.clear();
    }
}

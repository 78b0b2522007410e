package com.selviro.ai.data.response;

import com.selviro.ai.data.ChatGptMessages;
import java.util.List;

/** Chat-completions reply. */
public class ChatGptCompletionsResponse {
    private List<Choices> choices;

    public List<Choices> getChoices() {
        return choices;
    }

    public static class Choices {
        private int index;
        private ChatGptMessages message;

        public ChatGptMessages getMessage() {
            return message;
        }
    }
}

package com.selviro.ai.data.request;

import com.selviro.ai.data.ChatGptMessages;
import java.util.ArrayList;

/** Body of an Azure OpenAI chat-completions request. */
public class ChatCompletionsAzureRequestBody {
    private ArrayList<ChatGptMessages> messages;

    public void setMessages(ArrayList<ChatGptMessages> messages) {
        this.messages = messages;
    }
}

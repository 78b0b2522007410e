package com.selviro.ai.data.request;

/** Body of an Azure OpenAI image generation request: one image per prompt. */
public class ImageGenerationAzureRequestBody {
    private String prompt;

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    private int n = 1;
    private String size = "1024x1024";
}

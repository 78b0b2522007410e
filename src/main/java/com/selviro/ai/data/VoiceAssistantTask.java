package com.selviro.ai.data;

import assistant.VoiceAssistantTaskType;

/** A voice command parsed into a task: open a screen, or a common task by code. */
public class VoiceAssistantTask {
    private VoiceAssistantTaskType voiceAssistantTaskType;
    private Class<?> targetActivityClass;
    private int taskCode;
    private String content;

    public VoiceAssistantTask(VoiceAssistantTaskType voiceAssistantTaskType, Class<?> targetActivityClass, int taskCode) {
        this.voiceAssistantTaskType = voiceAssistantTaskType;
        this.targetActivityClass = targetActivityClass;
        this.taskCode = taskCode;
    }

    public VoiceAssistantTaskType getVoiceAssistantTaskType() {
        return voiceAssistantTaskType;
    }

    public Class<?> getTargetActivityClass() {
        return targetActivityClass;
    }

    public int getTaskCode() {
        return taskCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package assistant;

/** What a voice assistant command does: open a screen, or an ordinary (spoken) task. */
public enum VoiceAssistantTaskType {
    JUMP_ACTIVITY,
    COMMON
}

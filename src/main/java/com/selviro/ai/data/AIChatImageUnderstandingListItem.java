package com.selviro.ai.data;

/** One image-understanding message: role 0 user, 1 assistant; type 0 text, 1 image; status 0 ok, else an error code. */
public class AIChatImageUnderstandingListItem {
    private String sid;
    private int role;
    private int type;
    private String msg;
    private String filePath;
    private int status;
    private boolean playing;

    public String getSid() {
        return sid;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Status the server gives when the conversation has reached its maximum number of rounds. */
    public static final int STATUS_MAX_CHAT_LIMIT = 2;

    public boolean isMaxChatLimitError() {
        return status == STATUS_MAX_CHAT_LIMIT;
    }

    /** A text-only follow-up fits after a finished assistant answer about the current image. */
    public boolean canSendText() {
        return role == 1 && status == 0;
    }
}

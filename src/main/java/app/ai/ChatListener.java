package app.ai;

/** Type of AiChatModel's result and state listener fields; viewmodel.ResultCallback is the one used. */
public interface ChatListener extends ResultListener {
}

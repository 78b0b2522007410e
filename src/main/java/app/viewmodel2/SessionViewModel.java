package app.viewmodel2;

import app.ai.AiChatCallModel;
import app.ai.ChatCallModelImpl;
import app.ai.ChatModelApi;
import app.config.SettingsHolder;

/**
 * Holds the chat-call model for its screen, choosing AiChatCallModel when the overseas setting is
 * on and ChatCallModelImpl otherwise, and stops it in onCleared. ChatListObserver writes into
 * stateLiveData and listLiveData.
 */
public final class SessionViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.c0_2 listLiveData;
    public androidx.lifecycle.c0_2 sessionLiveData;
    public androidx.lifecycle.c0_2 stateLiveData;
    public androidx.lifecycle.c0_2 errorLiveData;
    public final ChatModelApi session;

    public SessionViewModel() {
        if (SettingsHolder.instance.overseas) {
            this.session = new AiChatCallModel();
        } else {
            this.session = new ChatCallModelImpl();
        }
    }

    @Override
    public final void onCleared() {
        this.session.stop();
    }
}

package app.viewmodel2;

import java.util.List;

/**
 * Results of the AI chat model for its view model. Kind 0 (the model's TTS callback) posts the
 * updated message list; kind 1 (the finish callback) posts the id of a finished answer, which
 * the screen then speaks.
 */
public final class ResultCallback implements app.ai.ResultListener, viewmodel.ResultCallback, ChatViewModel {
    public final AIChatViewModel viewModel;
    public final int kind;

    public ResultCallback(AIChatViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /** The chat's messages changed. */
    public final void onResult(List items) {
        if (viewModel.ttsResultLiveData != null) {
            viewModel.ttsResultLiveData.setOrPostValue(items);
        }
    }

    /** AiChatModelImpl's listener call: the updated message list. */
    @Override
    public final void onResult(Object items) {
        onResult((List) items);
    }

    /** AiChatModel's listener call: the updated message list. */
    @Override
    public final void onChatList(List items) {
        onResult(items);
    }

    /** The chat model's state listener call: the answer with this id is complete. */
    @Override
    public final void onReplyDone(String id) {
        onAnswered(id);
    }

    /** The answer with this id is complete. */
    public final void onAnswered(String id) {
        if (kind == 1 && viewModel.isFinishLiveData != null) {
            viewModel.isFinishLiveData.setOrPostValue(id);
        }
    }
}

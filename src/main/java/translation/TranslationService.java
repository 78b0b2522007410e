package translation;

import callback.ValueCallback;
import app.ai.ResultCallback3;

/**
 * The machine translation engine a screen's view model uses (type 0 or 1 picks the engine) and
 * where its translations and errors go.
 */
public final class TranslationService {
    public final int type;
    public ValueCallback resultCallback;
    public ResultCallback3 errorCallback;

    public TranslationService(int type) {
        this.type = type;
    }
}

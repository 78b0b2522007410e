package app.viewmodel2;

import androidx.lifecycle.c0_2;

import app.ai.TranslateModel;
import app.config.SettingsHolder;
import translation.TranslationService;

/**
 * The machine translation screen's model. worker translates (TranslateModel mode 1 overseas, else
 * 0); its translations and errors are handed to service's callbacks, which the screen points at
 * resultLiveData and errorLiveData. statusLive carries translations reported by other handlers.
 */
public final class TaskViewModel extends androidx.lifecycle.ViewModel {
    public final TranslateModel worker;
    public final TranslationService service;
    public c0_2 resultLiveData;
    public c0_2 errorLiveData;
    public final c0_2 statusLive = new c0_2();

    public TaskViewModel() {
        worker = new TranslateModel(SettingsHolder.instance.overseas ? 1 : 0);
        service = new TranslationService(worker.mode);
        worker.successCallback = data -> {
            if (service.resultCallback != null) {
                service.resultCallback.onResult(data);
            }
        };
        worker.errorCallback = error -> {
            if (service.errorCallback != null) {
                service.errorCallback.onResult(error);
            }
        };
    }
}

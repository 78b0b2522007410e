/*
 * Backs the simultaneous-interpretation screen. It uses RtasrAstModel when overseas and
 * RtAsrModelImpl(0) otherwise. Its live-data holders are created lazily, and the first access to
 * each registers the engine's data or interp callback. items is the ordered SimulInterpListItem
 * list: persistCache writes it as JSON under "simul_interp_cache", restoreCache reads it back and
 * resets nextId, and saveInterpRecord packs it into an entity written on the repository executor.
 * onCleared saves the last interp value as "si_record_time" and then releases the engine.
 */
package app.viewmodel2;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.ai.RtAsrModelImpl;
import app.ai.RtasrAstModel;
import app.ai.SpeechController;
import app.audio.JsonUtil;
import app.config.RecordRepository;
import app.config.SettingsHolder;
import app.config.TaskRunner;
import app.core.DatabaseTask;
import app.listeners2.AuthPayCallback;
import app.listeners2.CallbackDispatcher;
import app.listeners2.SimulInterpResultHandler;
import app.prefs.ConfigHolder;
import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SimulInterpViewModel extends ViewModel {
    public final ArrayList items = new ArrayList();

    public final HashMap itemMap = new HashMap();

    public final SpeechController engine;

    /**
     * After restoreCache this is the item count plus one. For example, four restored items give 5.
     */
    public int nextId = 1;

    public c0_2 listLive;
    public c0_2 interpLive;
    public c0_2 errorLive;

    public boolean recording;
    public boolean speakerOn;
    public long recordTime;

    public c0_2 getListLive() {
        if (listLive == null) {
            listLive = new c0_2();
            // The data listener is registered only once, when the holder is first created.
            engine.setDataListener(new SimulInterpResultHandler(12, this));
        }
        return listLive;
    }

    public SimulInterpViewModel() {
        engine = SettingsHolder.instance.overseas
                ? new RtasrAstModel()
                : new RtAsrModelImpl(0);
    }

    public c0_2 getInterpLive() {
        if (interpLive == null) {
            interpLive = new c0_2();
            // The interp callback is registered only once, when the holder is first created.
            engine.setInterpCallback(new AuthPayCallback(5, this));
        }
        return interpLive;
    }

    @Override
    public final void onCleared() {

        // If no value was ever posted, the stored time is "0". Calling the getter here can also
        // register the interp callback just before the engine is released.
        Long interpTime = (Long) getInterpLive().getValue();
        recordTime = interpTime == null ? 0L : interpTime;
        ConfigHolder.getInstance().putString2("si_record_time", String.valueOf(recordTime));

        engine.release();
    }

    public void persistCache() {
        // An empty list writes nothing, so any cache saved earlier stays in ConfigHolder.
        if (items.isEmpty()) {
            return;
        }
        ConfigHolder.getInstance().putString2("simul_interp_cache", JsonUtil.toJson(items, new SimulInterpCacheWriteToken().getType()));
    }

    public void restoreCache() {
        final String cache = ConfigHolder.getInstance().getString("simul_interp_cache", "");
        if (TextUtils.isEmpty(cache)) {
            return;
        }
        final List<SimulInterpListItem> list = (List<SimulInterpListItem>) JsonUtil.fromJson(cache, new SimulInterpCacheReadToken().getType());
        // Restored items are appended to whatever items already holds, and nextId counts them all.
        items.addAll(list);
        nextId = items.size() + 1;
        // Only the restored list is posted, not the whole items list.
        getListLive().setOrPostValue(new ArrayList(list));
    }

    public void saveInterpRecord() {
        if (items.isEmpty()) {
            return;
        }

        SimulInterpListItem firstItem = (SimulInterpListItem) items.get(0);
        SimulInterpListItem lastItem = (SimulInterpListItem) items.get(items.size() - 1);

        SimulInterpInfoEntity simulInterpInfo = new SimulInterpInfoEntity();
        simulInterpInfo.title = "";
        // The record spans from the first item's time to the last item's time. Both languages come
        // from the last item only.
        simulInterpInfo.startTime = firstItem.getTime();
        simulInterpInfo.endTime = lastItem.getTime();

        simulInterpInfo.srcLanguage = lastItem.getSrcLang();
        simulInterpInfo.tranLanguage = lastItem.getTranLang();

        simulInterpInfo.data = JsonUtil.toJson(items, new SimulInterpEntityWriteToken().getType());

        RecordRepository repository = TaskRunner.repository;
        // The outcome of the write is delivered to a CallbackDispatcher that holds this model.
        DatabaseTask task = new DatabaseTask(repository, new CallbackDispatcher(23, this), simulInterpInfo, 25);
        RecordRepository.executor.execute(task);
    }
}

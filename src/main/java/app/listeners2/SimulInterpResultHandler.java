/*
 * Dispatches asynchronous results to view models, and the type set at construction decides how
 * both target and data are cast. Types 4, 8 and 11 pass an entity to a static loader. Types 5, 7
 * and 9 pass a Long to the target's a method. Type 6 posts a TranslateData to statusLive. Type 10
 * turns interpretation records into list items for summaryLiveData. Any other type merges
 * streaming recognition and translation results into SimulInterpViewModel's item list using nextId
 * and itemMap, and may speak translations. onStatus sends status values through the same dispatch.
 */
package app.listeners2;

import android.text.TextUtils;

import app.ai.ResultCallback3;
import app.ai.RtasrAstModel;
import app.ai.StatusCallback;
import app.audio.FeatureLogger;
import app.audio.JsonUtil;
import app.config.AudioPlayerManager;
import app.config.ResultCallback;
import app.viewmodel.ViewEventHandler;
import app.viewmodel2.CallTransSummaryViewModel;
import app.viewmodel2.RecordSummaryViewModel;
import app.viewmodel2.SimulInterpInfoViewModel;
import app.viewmodel2.SimulInterpViewModel;
import app.viewmodel2.SummaryStateViewModel;
import app.viewmodel2.TaskViewModel;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SimulInterpResultHandler
        implements ResultCallback,
        ResultCallback3,
        StatusCallback {
    /**
     * type picks the branch in onResult, and target is cast to the view model that branch expects,
     * so a mismatched pair fails with a ClassCastException.
     */
    public final int type;
    public final Object target;

    public SimulInterpResultHandler(int type, Object target) {
        this.type = type;
        this.target = target;

    }

    @Override
    public final void onResult(Object data) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 4:
                CallTransSummaryViewModel.loadRecordInfo((CallTransSummaryViewModel) target, (CallTransInfoEntity) data);
                break;
            case 5:
                ((ViewEventHandler) target).a((Long) data);
                break;
            case 6:
                TaskViewModel taskModel = (TaskViewModel) target;
                TranslateData translation = (TranslateData) data;
                taskModel.statusLive.setOrPostValue(translation);
                break;
            case 7:
                ((ViewEventHandler) target).a((Long) data);
                break;
            case 8:
                RecordSummaryViewModel.populateFromEntity((RecordSummaryViewModel) target, (RecordInfoEntity) data);
                break;
            case 9:
                ((ViewEventHandler) target).a((Long) data);
                break;
            case 10:
                final SummaryStateViewModel vm1 = (SummaryStateViewModel) target;
                final List<SimulInterpInfoEntity> rowList =
                        (List<SimulInterpInfoEntity>) data;

                List<SimulInterpInfoListItem> itemList =
                        new ArrayList<SimulInterpInfoListItem>();

                // Each entity becomes one list item with its id, title, both languages and its
                // start and end times. An empty list posts an empty item list.
                for (SimulInterpInfoEntity row : rowList) {
                    SimulInterpInfoListItem item = new SimulInterpInfoListItem();
                    item.setId(row.id);
                    item.setTitle(row.title);
                    item.setSrcLanguage(row.srcLanguage);
                    item.setTranLanguage(row.tranLanguage);
                    item.setStartTime(row.startTime);
                    item.setEndTime(row.endTime);
                    itemList.add(item);
                }

                // summaryLiveData is created on first use, so later results post to the same live
                // data.
                if (vm1.summaryLiveData == null) {
                    vm1.summaryLiveData =
                            new androidx.lifecycle.c0_2();
                }

                vm1.summaryLiveData.setOrPostValue(itemList);
                break;
            case 11:
                SimulInterpInfoViewModel.loadSimulInterpInfo((SimulInterpInfoViewModel) target, (SimulInterpInfoEntity) data);
                break;
            default:
                SimulInterpViewModel viewModel = (SimulInterpViewModel) target;
                RTASRData result = (RTASRData) data;
                // Results that arrive while not recording are dropped completely, including both
                // source text and translation.
                if (!viewModel.recording) {
                    break;
                }
                // Source text is handled when the data state is at least 1, and translation when
                // the translation state is above 1. One result can carry both, and the two parts
                // run in that order.
                if (result.getDataState() >= 1) {
                    FeatureLogger.logDebug("SimulInterpViewModel", "SI=1 " + result);
                    HashMap<String, Integer> itemMap = viewModel.itemMap;
                    FeatureLogger.logDebug("SimulInterpViewModel", "SI=2 " + JsonUtil.gson.g(itemMap));
                    // Both blocks lock on the view model while they read and change items, nextId
                    // and itemMap.
                    synchronized (viewModel) {
                        String id = result.getSid();
                        String text = result.getData();
                        String lang = result.getSrcLang();
                        String pid = result.getPid();
                        int state = result.getDataState();
                        boolean valid = !TextUtils.isEmpty(id);
                        // A result with an empty sid or empty text changes nothing in this block.
                        if (valid && state != 0 && !TextUtils.isEmpty(text)) {
                            SimulInterpListItem targetItem;
                            SimulInterpListItem item = null;
                            int size = viewModel.items.size();
                            FeatureLogger.logDebug("SimulInterpViewModel", "size = " + size + " currentIndex " + viewModel.nextId);
                            // State 1 overwrites the source of the item at index nextId - 1 when
                            // it exists, and otherwise appends a new item with id nextId; nextId
                            // does not advance. For example, with nextId 3 and 3 items, index 2 is
                            // updated, but with nextId 3 and 2 items a new item with id 3 is
                            // added.
                            if (state == 1) {
                                if (viewModel.nextId > 0 && size >= viewModel.nextId) {
                                    targetItem = (SimulInterpListItem) viewModel.items.get(viewModel.nextId - 1);
                                    item = targetItem;
                                }
                                if (item == null) {
                                    // The new item gets the current clock time together with the
                                    // interpretation start from getInterpLive, which is 0 when
                                    // unset.
                                    Long startTime = (Long) viewModel.getInterpLive().getValue();
                                    long time = startTime == null ? 0L : startTime.longValue();
                                    long currentTime = System.currentTimeMillis();
                                    SimulInterpListItem tmp = new SimulInterpListItem(viewModel.nextId, id, text, "", lang, "", currentTime, time);
                                    viewModel.items.add(tmp);
                                } else {
                                    item.setSrc(text);
                                }
                                final var listLive = viewModel.getListLive();
                                // Observers receive a copy of items, not the list that later
                                // results keep changing.
                                final var snapshot = new ArrayList<SimulInterpListItem>(viewModel.items);
                                listLive.setOrPostValue(snapshot);
                            }
                            // State 2 strips leading punctuation first. If e_2.L is false for the
                            // rest, it sets or appends the item as state 1 does but with the
                            // stripped text, maps pid to the current nextId, and then advances
                            // nextId. For example, with nextId 3 the item at index 2 is set, pid
                            // maps to 3, nextId becomes 4, and the next state 1 result starts a
                            // new item.
                            if (state == 2) {
                                text = com.google.android.material.textfield.e_2.stripLeadingPunctuation(text);
                                if (!com.google.android.material.textfield.e_2.L(text)) {
                                    if (viewModel.nextId > 0 && size >= viewModel.nextId) {
                                        targetItem = (SimulInterpListItem) viewModel.items.get(viewModel.nextId - 1);
                                        targetItem.setSrc(text);
                                        item = targetItem;
                                    }
                                    if (item == null) {
                                        Long startTime = (Long) viewModel.getInterpLive().getValue();
                                        long time = startTime == null ? 0L : startTime.longValue();
                                        long currentTime = System.currentTimeMillis();
                                        SimulInterpListItem tmp = new SimulInterpListItem(viewModel.nextId, id, text, "", lang, "", currentTime, time);
                                        viewModel.items.add(tmp);
                                    }
                                    // With no pid, no mapping is stored, so a later translation
                                    // for this item finds no entry and is dropped.
                                    if (pid != null) {
                                        viewModel.itemMap.put(pid, viewModel.nextId);
                                    }
                                    viewModel.nextId = viewModel.nextId + 1;
                                    final var listLive = viewModel.getListLive();
                                    final var snapshot = new ArrayList<SimulInterpListItem>(viewModel.items);
                                    listLive.setOrPostValue(snapshot);

                                }
                            }
                        }
                    }

                }
                if (result.getTranState() > 1) {
                    FeatureLogger.logDebug("SimulInterpViewModel", "SI=1 " + result);
                    HashMap<String, Integer> itemMap = viewModel.itemMap;
                    FeatureLogger.logDebug("SimulInterpViewModel", "SI=2 " + JsonUtil.gson.g(itemMap));
                    synchronized (viewModel) {
                        String id = result.getSid();
                        String text = result.getTransData();
                        String lang = result.getTransLang();
                        String pid = result.getPid();
                        int state = result.getTranState();
                        boolean valid = !TextUtils.isEmpty(id);
                        if (valid && state != 0 && !TextUtils.isEmpty(text)) {
                            // A translation is placed by looking up its pid in itemMap and turning
                            // the stored id into index id - 1, so a pid mapped to 4 updates
                            // items.get(3). The mapping is removed after use, so a second
                            // translation for the same pid is dropped.
                            if (state >= 1) {
                                String cleaned = com.google.android.material.textfield.e_2.stripLeadingPunctuation(text);
                                // A translation that is empty after stripping leading punctuation,
                                // or whose pid is not mapped, returns from onResult, which also
                                // skips the playback step below.
                                if (com.google.android.material.textfield.e_2.L(cleaned)) {
                                    return;
                                }
                                Integer keyId = (Integer) viewModel.itemMap.get(pid);
                                if (pid == null || keyId == null) {
                                    return;
                                }
                                SimulInterpListItem item = (SimulInterpListItem) viewModel.items.get(keyId.intValue() - 1);
                                viewModel.itemMap.remove(pid);
                                item.setTranLang(lang);
                                item.setTran(cleaned);
                                final var listLive = viewModel.getListLive();
                                final var snapshot = new ArrayList<SimulInterpListItem>(viewModel.items);
                                listLive.setOrPostValue(snapshot);
                            }
                            // Playback happens only for state 2, only while speakerOn is set, and
                            // never with an RtasrAstModel engine. It plays the uncleaned text.
                            if (state == 2 && !(viewModel.engine instanceof RtasrAstModel)) {
                                if (viewModel.speakerOn) {
                                    AudioPlayerManager.TransService.speak("SimulInterpViewModel", text, lang);
                                }
                            }
                        }
                    }
                }

                break;

        }
    }

    /** A status value from a speech engine is handled as a result. */
    @Override // app.ai.StatusCallback
    public final void onStatus(Object status) {
        onResult(status);
    }
}

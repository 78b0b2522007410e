/*
 * Chains record-repository tasks for CallTransInfoListViewModel, with kind picking the step. Kind
 * 1 takes an entity and runs an EntityLoadTask for its id, whose result comes back to a kind-2
 * callback. Kind 2 reloads the list through a ListLoadTask with a kind-0 callback when that result
 * is true. Kind 0 turns the loaded entities into list items and posts them to itemsLiveData, so
 * the three kinds form one pass from entity to refreshed list.
 */
package app.viewmodel2;

import android.text.TextUtils;

import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.database.entity.CallTransInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.config.EntityLoadTask;
import app.config.ListLoadTask;
import app.config.RecordRepository;
import app.config.ResultCallback;
import app.config.TaskRunner;

public final class CallTransListCallback implements ResultCallback {
    public final int kind;
    public final CallTransInfoListViewModel viewModel;

    /**
     * All branches store the same view model; kind alone decides how onResult casts its argument.
     */
    public CallTransListCallback(CallTransInfoListViewModel callTransInfoListViewModel, int i0) {
        this.kind = i0;

        switch (i0) {
            case 0: {
                this.viewModel = callTransInfoListViewModel;
                return;
            }
            case 1: {
                this.viewModel = callTransInfoListViewModel;
                return;
            }
            default: {
                this.viewModel = callTransInfoListViewModel;
                return;
            }
        }
    }

    @Override  // app.config.ResultCallback
    public final void onResult(Object object) {
        switch (this.kind) {
            case 0: {
                List<CallTransInfoEntity> entityList = (List<CallTransInfoEntity>) object;
                ArrayList<CallTransInfoListItem> items = new ArrayList<>();

                // An empty entity list still posts an empty ArrayList, replacing the previous list
                // value.
                for (CallTransInfoEntity item : entityList) {
                    CallTransInfoListItem transInfoListItem = new CallTransInfoListItem();
                    transInfoListItem.setId(item.id);
                    transInfoListItem.setAddTime(item.addTime);
                    transInfoListItem.setDuration(item.duration);

                    String title = item.title;
                    // TextUtils.isEmpty covers both null and "", so an untitled entry gets its add
                    // time formatted by CommonUtils.formatDateTime instead.
                    if (TextUtils.isEmpty(title)) {
                        title = CommonUtils.formatDateTime(transInfoListItem.getAddTime());
                    }
                    transInfoListItem.setTitle(title);

                    items.add(transInfoListItem);
                }

                if (this.viewModel.itemsLiveData == null) {
                    this.viewModel.itemsLiveData = new androidx.lifecycle.c0_2();
                }
                this.viewModel.itemsLiveData.setOrPostValue(items);
                break;
            }
            case 1: {
                CallTransInfoEntity entity = (CallTransInfoEntity) object;
                ExecutorService executor = RecordRepository.executor;
                RecordRepository repository0 = TaskRunner.repository;
                long id = entity.id;
                // The kind-2 callback closes the loop: its Boolean outcome decides whether the
                // list is reloaded.
                CallTransListCallback deleteCallback = new CallTransListCallback(this.viewModel, 2);
                EntityLoadTask task = new EntityLoadTask(repository0, id, deleteCallback, 5);
                RecordRepository.executor.execute(task);
                break;
            }
            default: {
                // The value is unboxed by the if below, so the task must deliver a non-null
                // Boolean.
                Boolean result = (Boolean) object;
                FeatureLogger.logDebug("CallTransInfoListViewModel", "deleteRecord result " + result);

                // Only a true result triggers a reload; on false the list is left as it was and
                // only the debug log records it.
                if (result) {
                    ExecutorService executor = RecordRepository.executor;
                    RecordRepository repository1 = TaskRunner.repository;
                    CallTransListCallback listCallback = new CallTransListCallback(this.viewModel, 0);
                    ListLoadTask task = new ListLoadTask(repository1, listCallback, 1);
                    RecordRepository.executor.execute(task);
                }
                break;
            }
        }
    }
}

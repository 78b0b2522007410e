package viewmodel;

import app.config.ResultCallback;
import app.viewmodel2.RecordSaveViewModel;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the records loaded by ListLoadTask and posts them to the list screen (kind 0) as
 * AudioRecordListItem rows.
 */
public final class RecordListLoader implements ResultCallback {
    public final RecordSaveViewModel viewModel;
    public final int kind;

    public RecordListLoader(RecordSaveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResult(Object records) {
        List<AudioRecordListItem> items = new ArrayList<>();
        for (Object entry : (List<?>) records) {
            RecordInfoEntity entity = (RecordInfoEntity) entry;
            AudioRecordListItem item = new AudioRecordListItem();
            item.setId(entity.id);
            item.setTitle(entity.title);
            item.setDuration(entity.duration);
            item.setAddTime(entity.addTime);
            items.add(item);
        }
        viewModel.summaryRecords.setOrPostValue(items);
    }
}

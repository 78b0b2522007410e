package app.config;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;

/**
 * Sets one text field on an entity loaded by id and writes it back through the DAO. result must
 * not be null. Kind 0 expects a RecordInfoEntity (its title), kind 10 a CallTransInfoEntity (its
 * title), and any other kind a CallTransInfoEntity (its summary).
 */
public final class TitleUpdateCallback implements ResultCallback {
    public final int kind;
    public final RecordRepository repository;
    public final String title;

    public TitleUpdateCallback(RecordRepository repo, String title, int kind) {
        this.kind = kind;
        this.repository = repo;
        this.title = title;
    }

    @Override
    public void onResult(Object result) {
        int what = this.kind;
        RecordRepository repository = this.repository;
        String title = this.title;
        switch (what) {
            case 0:
                RecordInfoEntity recordInfoEntity = (RecordInfoEntity) result;
                recordInfoEntity.title = title;
                repository.database.recordInfoDao().insertRecord(recordInfoEntity);
                return;
            case 10:
                // A call renamed on its summary page.
                CallTransInfoEntity renamed = (CallTransInfoEntity) result;
                renamed.title = title;
                repository.database.callTransInfoDao().insertCallTransInfo(renamed);
                return;
            default:
                CallTransInfoEntity callTransInfoEntity = (CallTransInfoEntity) result;
                callTransInfoEntity.summaryData = title;
                repository.database.callTransInfoDao().insertCallTransInfo(callTransInfoEntity);
                return;
        }
    }
}

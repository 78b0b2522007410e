package app.bluetooth.upgrade;

import com.garnelix.audio.database.entity.EqInfoEntity;

/**
 * Result of loading one stored EQ slot: the entity, or onFail when none is stored.
 */
public interface EqInfoCallback {
    void onSuccess(EqInfoEntity eqInfo);

    void onFail();
}

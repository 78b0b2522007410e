package com.garnelix.audio.database.dao;

import com.garnelix.audio.database.entity.EqInfoEntity;

/** Custom EQ settings, one row per device tag and slot index. */
public interface EqInfoDao {
    /** Saves the setting, replacing the one in the same slot. */
    void addEqInfo(EqInfoEntity entity);

    /** The setting of that device and slot, or null. */
    EqInfoEntity getEqInfo(String deviceTag, int customIndex);
}

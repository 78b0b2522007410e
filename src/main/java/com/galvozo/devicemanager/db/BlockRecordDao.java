package com.galvozo.devicemanager.db;

/** DAO of the block_record table; the app reads nothing from it directly. */
public interface BlockRecordDao {
}

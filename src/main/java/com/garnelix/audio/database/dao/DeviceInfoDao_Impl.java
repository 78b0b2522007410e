package com.garnelix.audio.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnelix.audio.database.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.List;

/** Room DAO implementation for device_info, written by hand; all values are bound as parameters. */
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
    private final RoomDatabase db;

    public DeviceInfoDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    private static void bindText(SupportSQLiteStatement st, int index, String value) {
        if (value == null) st.bindNull(index);
        else st.bindString(index, value);
    }

    private static void closeStatement(SupportSQLiteStatement st) {
        try {
            st.close();
        } catch (Exception ignored) {
            // nothing more to release
        }
    }

    @Override
    public void addDevice(DeviceInfoEntity e) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement st = db.compileStatement("INSERT OR REPLACE INTO `device_info` (`mac`,`ble_mac`,`device_name`,`product_id`,`brand_id`,`license`,`last_record_time`,`location`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?)");
        bindText(st, 1, e.getMac());
        bindText(st, 2, e.getBleMac());
        bindText(st, 3, e.getDeviceName());
        st.bindLong(4, e.getProductId());
        st.bindLong(5, e.getBrandId());
        bindText(st, 6, e.getLicense());
        st.bindLong(7, e.getLastRecordTime());
        bindText(st, 8, e.getLocation());
        bindText(st, 9, e.getLongitude());
        bindText(st, 10, e.getLatitude());
        db.beginTransaction();
        try {
            st.executeInsert();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeStatement(st);
        }
    }

    @Override
    public void removeDevice(DeviceInfoEntity e) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement st = db.compileStatement("DELETE FROM `device_info` WHERE `mac` = ?");
        bindText(st, 1, e.getMac());
        db.beginTransaction();
        try {
            st.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeStatement(st);
        }
    }

    @Override
    public List<DeviceInfoEntity> getDeviceInfoList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `device_info` ORDER BY `last_record_time` DESC", 0);
        db.assertNotSuspendingTransaction();
        Cursor c = db.query(query, null);
        try {
            List<DeviceInfoEntity> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                DeviceInfoEntity e = new DeviceInfoEntity();
                e.setMac(c.getString(c.getColumnIndexOrThrow("mac")));
                e.setBleMac(c.getString(c.getColumnIndexOrThrow("ble_mac")));
                e.setDeviceName(c.getString(c.getColumnIndexOrThrow("device_name")));
                e.setProductId(c.getInt(c.getColumnIndexOrThrow("product_id")));
                e.setBrandId(c.getInt(c.getColumnIndexOrThrow("brand_id")));
                e.setLicense(c.getString(c.getColumnIndexOrThrow("license")));
                e.setLastRecordTime(c.getLong(c.getColumnIndexOrThrow("last_record_time")));
                e.setLocation(c.getString(c.getColumnIndexOrThrow("location")));
                e.setLongitude(c.getString(c.getColumnIndexOrThrow("longitude")));
                e.setLatitude(c.getString(c.getColumnIndexOrThrow("latitude")));
                list.add(e);
            }
            return list;
        } finally {
            c.close();
            query.release();
        }
    }
}

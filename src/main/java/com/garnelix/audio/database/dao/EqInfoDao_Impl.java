package com.garnelix.audio.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnelix.audio.database.entity.EqInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Room DAO implementation for eq_info, written by hand; band lists are stored as JSON text. */
public final class EqInfoDao_Impl implements EqInfoDao {
    private static final Gson GSON = new Gson();
    private final RoomDatabase db;

    public EqInfoDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public void addEqInfo(EqInfoEntity e) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement st = db.compileStatement("INSERT OR REPLACE INTO `eq_info` (`device_tag`,`custom_index`,`name`,`freq`,`gain`) VALUES (?,?,?,?,?)");
        st.bindString(1, e.getDeviceTag());
        st.bindLong(2, e.getCustomIndex());
        if (e.getName() == null) st.bindNull(3);
        else st.bindString(3, e.getName());
        st.bindString(4, GSON.toJson(e.getFreq()));
        st.bindString(5, GSON.toJson(e.getGain()));
        db.beginTransaction();
        try {
            st.executeInsert();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeQuietly(st);
        }
    }

    private static void closeQuietly(SupportSQLiteStatement st) {
        try {
            st.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public EqInfoEntity getEqInfo(String deviceTag, int customIndex) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `eq_info` WHERE `device_tag` = ? AND `custom_index` = ?", 2);
        query.bindString(1, deviceTag);
        query.bindLong(2, customIndex);
        db.assertNotSuspendingTransaction();
        Cursor c = db.query(query, null);
        try {
            if (!c.moveToFirst()) return null;
            EqInfoEntity e = new EqInfoEntity();
            e.setDeviceTag(c.getString(c.getColumnIndexOrThrow("device_tag")));
            e.setCustomIndex(c.getInt(c.getColumnIndexOrThrow("custom_index")));
            e.setName(c.getString(c.getColumnIndexOrThrow("name")));
            List<Integer> freq = GSON.fromJson(c.getString(c.getColumnIndexOrThrow("freq")), new TypeToken<List<Integer>>() {}.getType());
            ArrayList<Float> gain = GSON.fromJson(c.getString(c.getColumnIndexOrThrow("gain")), new TypeToken<ArrayList<Float>>() {}.getType());
            e.setFreq(freq);
            e.setGain(gain);
            return e;
        } finally {
            c.close();
            query.release();
        }
    }
}
